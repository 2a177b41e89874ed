/*
 * Exercises the home page of MainActivity against the local test server. Favourites groups arrive
 * as tabs, each tab hosts a child page whose list loads items 20 at a time, and taps on banners,
 * shortcuts, search and items start other activities or record a URL in AlibcTrade.lastUrl. setUp
 * starts the server, clears lastUrl and then builds the activity, so every test begins with an
 * empty lastUrl and a page that can reach the server. The static list and count helpers find a
 * child page by its favourites id and are reused by RushTest.
 */
package com.norsatra.rebate.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.activity.HdkSearchActivity;
import com.norsatra.rebate.activity.WebActivity;
import com.norsatra.rebate.adapter.TbkHomeAdapter;
import com.norsatra.rebate.network.tbk.FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HttpServer server;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        TestServer.enableClicks();
        server = TestServer.start();
        // Cleared before the activity is built, so a URL left by an earlier test can't satisfy the
        // assertions on it.
        AlibcTrade.lastUrl = null;
        start();
    }

    /**
     * Kept apart from setUp so a test can rebuild the activity after stopping the server.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private RecyclerView list() {
        // 20181001 is the group of the first home tab, whose page holds 20 rows after its first
        // load.
        return list(home, 20181001);
    }

    private int count() {
        return count(home, 20181001);
    }

    /** The list of the page that shows the given favourites group in a home or rush tab, or null. */
    static RecyclerView list(Fragment host, int favoritesId) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("item.favorites.id") == favoritesId && f.getView() != null)
                return f.getView().findViewById(R.id.fhi_recycler_view);
        }
        return null;
    }

    static int count(Fragment host, int favoritesId) {
        RecyclerView list = list(host, favoritesId);
        // A page without a view counts as 0 rows, so a wait on this count keeps polling until both
        // the page and its first load exist.
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * First asserts that the pull was accepted, then idles the looper in 100 ms steps until the
     * refresh layout is back in the None state and the page holds the expected count. Requiring
     * both conditions keeps an old count from passing before the load has ended.
     */
    private void settle(BooleanSupplier pull, int favoritesId, int expected) {
        assertEquals(true, pull.getAsBoolean());
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return home.smartRefreshLayout.getState() == RefreshState.None && count(home, favoritesId) == expected;
        });
    }

    private Intent started(Class<?> cls) {
        // Taking the intent consumes it, so a later call sees the next started activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // Job 3: favourites groups become tabs, untitled and "hot" ones left out.
    @Test
    public void groupsBecomeTabs() {
        ViewGroup tabs = (ViewGroup) home.scrollIndicatorView.getChildAt(0);
        // Tab views are added only after the groups reply, hence the wait.
        TestServer.waitFor(() -> tabs.getChildCount() > 0);
        String titles = "";
        for (int i = 0; i < tabs.getChildCount(); i++) titles += ((TextView) tabs.getChildAt(i)).getText() + ";";
        // Four titles: untitled groups and groups marked hot are left out, and the hot ones appear
        // on the rush page instead.
        assertEquals("女装精选;居家好物;美食零食;数码配件;", titles);
    }

    // Job 3: a group's page lists 20 items a page; right after start, with every page's first load
    // answered (a one-page group among them), load more appends until no more data, refresh reloads
    // page 1, and the one-page group ends after one pull-up.
    @Test
    public void pageRefreshAndLoadMore() {
        // All four pages load at start, and group 20181007 holds only 5 items, less than one page
        // of 20.
        TestServer.waitFor(() -> count() == 20 && count(home, 20181003) == 20 && count(home, 20181005) == 20 && count(home, 20181007) == 5);
        TextView footer = ((View) home.smartRefreshLayout.getRefreshFooter()).findViewById(R.id.srl_classics_title);
        // Worked: the first pull-up adds page 2, taking 20 to 40, and the footer keeps its pulling
        // text because a full page came back.
        settle(home.smartRefreshLayout::autoLoadMore, 20181001, 40);
        assertEquals(activity.getString(R.string.srl_footer_pulling), footer.getText().toString());
        // The second pull-up adds only 8, taking 40 to 48, and a short page switches the footer to
        // "nothing".
        settle(home.smartRefreshLayout::autoLoadMore, 20181001, 48);
        assertEquals(activity.getString(R.string.srl_footer_nothing), footer.getText().toString());
        // Refresh reloads page 1 alone, so the count drops back to 20.
        settle(home.smartRefreshLayout::autoRefresh, 20181001, 20);
        // Switching to tab 3 makes the shared refresh layout act on the one-page group, whose
        // pull-up adds nothing and ends with the "nothing" footer.
        home.viewPager.setCurrentItem(3);
        settle(home.smartRefreshLayout::autoLoadMore, 20181007, 5);
        assertEquals(activity.getString(R.string.srl_footer_nothing), footer.getText().toString());
    }

    // Job 3: with no tabs after a failed first load, a pull-down asks for the groups again and ends
    // once they have come.
    @Test
    public void refreshWithoutTabsAsksForGroups() {
        ViewGroup tabs = (ViewGroup) home.scrollIndicatorView.getChildAt(0);
        TestServer.waitFor(() -> tabs.getChildCount() > 0);
        // With the server down and the activity rebuilt, the first group request fails, and the
        // wait watches Robolectric's log for the page's error message.
        server.stop(0);
        start();
        TestServer.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Home-->onError")));
        // Restarted before the pull-down so that the repeated group request can succeed.
        server = TestServer.start();
        ViewGroup none = (ViewGroup) home.scrollIndicatorView.getChildAt(0);
        // The same tab strip view is reused, so the four tabs later appear inside it in place.
        assertEquals(0, none.getChildCount());
        assertTrue(home.smartRefreshLayout.autoRefresh());
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return home.smartRefreshLayout.getState() == RefreshState.None && none.getChildCount() == 4;
        });
    }

    // Job 3: a banner tap and a shortcut tap open the web page with their title and URL.
    @Test
    public void bannerAndShortcutOpenWebPage() {
        ((ViewGroup) home.bannerLayout.getChildAt(0)).getChildAt(0).performClick();
        Intent intent = started(WebActivity.class);
        assertEquals("020年618-超级让利会场", intent.getStringExtra("WEB_TITLE"));
        // The banner passes its own title and link as the WEB_TITLE and WEB_URL extras.
        assertEquals("https://s.click.taobao.com/Iufmizu", intent.getStringExtra("WEB_URL"));
        // Lets pending main-thread work finish before the next tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.lhi_icon_1).performClick();
        intent = started(WebActivity.class);
        assertEquals("特卖专场", intent.getStringExtra("WEB_TITLE"));
        assertEquals("https://s.click.taobao.com/qvzrUhv", intent.getStringExtra("WEB_URL"));
    }

    // Job 3: search with text opens the search page, an empty search shows search_is_empty.
    @Test
    public void search() {
        // The surrounding spaces are trimmed before the text goes to the search page.
        home.edtSearch.setText(" 零食 ");
        activity.findViewById(R.id.fh_search).performClick();
        assertEquals("零食", started(HdkSearchActivity.class).getStringExtra("search.txt"));
        ShadowLooper.idleMainLooper();
        // Whitespace-only text counts as empty, so it shows a toast and starts nothing.
        home.edtSearch.setText("  ");
        activity.findViewById(R.id.fh_search).performClick();
        assertEquals(activity.getString(R.string.search_is_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 4: a tap on an item asks the trade stand-in to open its coupon URL.
    @Test
    public void itemTapOpensItsUrl() {
        TestServer.waitFor(() -> count() == 20);
        // Lets layout run so that position 0 has a holder to tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        String url = "https://uland.taobao.com/coupon/edetail?itemId=580001001001&pid=YOUR_MM_PID";
        // One tap both records the coupon URL in AlibcTrade.lastUrl and starts an ACTION_VIEW
        // intent for the same URL.
        assertEquals(url, AlibcTrade.lastUrl);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    // Job 4 rules: no coupon URL falls back to click_url; no URL at all shows "URL为空" and opens nothing.
    @Test
    public void itemUrlFallbacks() {
        TestServer.waitFor(() -> count() == 20);
        // An empty coupon URL falls back to the item's click_url.
        tap(item("", "https://uland.taobao.com/item/edetail?id=1"));
        assertEquals("https://uland.taobao.com/item/edetail?id=1", AlibcTrade.lastUrl);
        // Drains the intent started by the first tap, so the assertNull below sees only the second
        // tap.
        shadowOf(activity).getNextStartedActivity();
        AlibcTrade.lastUrl = null;
        // A null coupon URL with an empty click_url leaves no URL at all.
        tap(item(null, ""));
        assertEquals("URL为空", ShadowToast.getTextOfLatestToast());
        assertNull(AlibcTrade.lastUrl);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Only the two URL fields vary; title and price are set so the row can bind.
     */
    private TbkItemEntity item(String couponUrl, String url) {
        TbkItemEntity entity = new TbkItemEntity();
        entity.setTitle("t");
        entity.setZk_final_price("9.90");
        entity.setCoupon_click_url(couponUrl);
        entity.setClick_url(url);
        return entity;
    }

    /**
     * Passes the single entity to the list's adapter, then creates and binds a holder by hand with
     * the real list as parent and taps it, so the click handler uses this entity without waiting
     * for layout.
     */
    private void tap(TbkItemEntity entity) {
        RecyclerView list = list();
        TbkHomeAdapter adapter = (TbkHomeAdapter) list.getAdapter();
        adapter.updateAdapter(Collections.singletonList(entity));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binds the last position, which holds the entity just passed in.
        adapter.bindViewHolder(holder, adapter.getItemCount() - 1);
        holder.itemView.performClick();
    }
}
