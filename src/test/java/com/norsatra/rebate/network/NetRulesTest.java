/*
 * Checks the app's network layer under Robolectric: NetUtils signs TOP requests and builds their
 * query strings, the hdk and favourites models fetch and parse replies from a local HttpServer,
 * and an error reply travels through HomeItemFragment's presenter to its onError log. setUp starts
 * a fresh server from TestServer.start() before every test and tearDown stops it, so each test
 * talks to a server started for it alone. The favourites and error tests depend on that server's
 * data, for example group 20181001 holding 48 items.
 */
package com.norsatra.rebate.network;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.fragment.HomeItemFragment;
import com.norsatra.rebate.network.hdk.home.HdkGoodsModel;
import com.norsatra.rebate.network.hdk.search.HdkSearch;
import com.norsatra.rebate.network.hdk.search.HdkSearchModel;
import com.norsatra.rebate.network.tbk.FavoritesItemBean;
import com.norsatra.rebate.network.tbk.FavoritesModel;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    private HttpServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges, so a test must have read all
        // its replies before it returns.
        server.stop(0);
    }

    /**
     * A LinkedHashMap keeps insertion order, and the expected query string in
     * signAndQueryMatchWorkedExample depends on that order. session is empty and sign is already
     * set, so the test shows how each of them is handled.
     */
    private static Map<String, String> params() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("method", "taobao.tbk.uatm.favorites.get");
        m.put("app_key", "YOUR_APP_KEY");
        m.put("timestamp", "2019-01-01 12:00:00");
        m.put("sign_method", "hmac");
        m.put("q", "女装 & 鞋");
        m.put("session", "");
        m.put("sign", "OLD");
        return m;
    }

    // Rule: TOP signature (hmac, md5, others refused) and query, empty values and "sign" left out as documented.
    @Test
    public void signAndQueryMatchWorkedExample() throws Exception {
        Map<String, String> m = params();
        assertEquals("B77261C29826F92ACF6F0D223C879588", NetUtils.signTopRequest(m, "YOUR_APP_SECRET", "hmac"));
        assertEquals("E40B1D5D3614531CF5F5084668842635", NetUtils.signTopRequest(m, "YOUR_APP_SECRET", "md5"));
        // Any sign method other than hmac or md5 must throw IOException; reaching fail() means the
        // call returned a signature instead.
        try {
            NetUtils.signTopRequest(m, "YOUR_APP_SECRET", "sha1");
            fail();
        } catch (IOException expected) {
        }
        // Worked example: session, whose value is empty, is dropped while sign=OLD stays. The
        // order follows the map. The space in the timestamp and in q becomes '+', ':' becomes %3A
        // and '&' becomes %26, so the value cannot split the query. The Chinese text appears as
        // its UTF-8 bytes.
        assertEquals("method=taobao.tbk.uatm.favorites.get&app_key=YOUR_APP_KEY&timestamp=2019-01-01+12%3A00%3A00"
                + "&sign_method=hmac&q=%E5%A5%B3%E8%A3%85+%26+%E9%9E%8B&sign=OLD", NetUtils.buildQuery(m, "UTF-8"));
    }

    // Rule: each hdk request keeps its own parameters: a list page asked after a search is built
    // leaves the search's keyword alone, and the list's min_id picks its page.
    @Test
    public void hdkRequestsKeepTheirOwnParameters() {
        NetHeader header = new NetHeader(null);
        header.setKeyword("牛肉");
        // The search Observable is built first but only subscribed after the list request below
        // has run. If the two requests shared parameters, the search would go out with the list's
        // values.
        Observable<HdkSearch> search = new HdkSearchModel().hdkSearch(header);
        // Asking for list page 2 must bring back min_id 3, the number of the page after it.
        assertEquals(3, new HdkGoodsModel().hdkGoods(2).blockingFirst().getMin_id());
        // The keyword must still be in force: exactly one item, with this id, matches it.
        List<HdkSearch.Data> found = search.blockingFirst().getData();
        assertEquals(1, found.size());
        assertEquals("601000000003", found.get(0).getItemid());
    }

    // Job: the signed favourites item request reaches the stand-in (via rebate.api.server) and returns the group's page.
    @Test
    public void favoritesItemGetReturnsGroupItems() {
        NetHeader header = new NetHeader(null);
        header.setFavorites_id(20181001);
        header.setPage_no(1);
        header.setPage_size(20);
        // blockingFirst waits for the reply on this thread, so a failed request throws here rather
        // than returning a bean.
        FavoritesItemBean.TbkResponseEntity r = new FavoritesModel().favoritesItemGet(header)
                .blockingFirst().getTbk_uatm_favorites_item_get_response();
        // total_results counts the whole group while the list holds one page, so 48 items at page
        // size 20 give 20 entries here.
        assertEquals(48, r.getTotal_results());
        assertEquals(20, r.getResults().getUatm_tbk_item().size());
        assertEquals("纯棉短袖T恤女 宽松百搭", r.getResults().getUatm_tbk_item().get(0).getTitle());
        assertEquals("580001001001", r.getResults().getUatm_tbk_item().get(0).getNum_iid());
    }

    // Error path: a wrong sign's TOP error reply has no response; via the presenter an error reply reaches HomeItemFragment's onError (logged).
    @Test
    public void errorReplyReachesOnError() throws Exception {
        // The request is built by hand rather than through FavoritesModel, so it can be signed
        // with a wrong secret.
        Map<String, String> m = new LinkedHashMap<>();
        m.put("method", NetConstants.TBK_FAVORITES_ITEM_GET);
        m.put("app_key", NetConstants.TBK_APP_KEY);
        m.put("sign_method", "hmac");
        m.put("favorites_id", "20181001");
        m.put("sign", NetUtils.signTopRequest(m, "WRONG_SECRET", "hmac"));
        // A TOP error reply carries only an error object, so the parsed bean comes back with this
        // response field null instead of the call failing.
        assertNull(Network.getInstance().getFavoritesItemGetApi()
                .favoritesItemGet(NetConstants.TBK_BASE_REST + NetUtils.buildQuery(m, "UTF-8"))
                .blockingFirst().getTbk_uatm_favorites_item_get_response());

        // setup() drives the activity to resumed, so adding the fragment with commitNow takes it
        // through its lifecycle at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        // Favourites id 999 is expected to get an error reply from the server, and that reply is
        // what sends the fragment down its error path.
        args.putInt("item.favorites.id", 999);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The reply arrives asynchronously, so the test waits until ShadowLog has recorded a
        // message starting with HomeItem-->onError.
        TestServer.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("HomeItem-->onError")));
    }
}
