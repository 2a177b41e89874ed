/*
 * Tests HdkSearchActivity against the local API server. It covers the keyword extra, ordering by
 * sales, by price and through the sort popup, filtering by shop type, paging on scroll, empty
 * results, and taps on rows. Each search shows a progress dialog, and done waits until the latest
 * dialog is hidden, so every action that searches is followed by done before rows are read. rows
 * reads the adapter's data, which holds every loaded item, while shown counts only the drawn row
 * views. Popups are reached through the shadow application's latest popup window.
 */
package com.norsatra.rebate.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.adapter.HdkSearchAdapter;
import com.norsatra.rebate.network.hdk.detail.HdkDetail;
import com.norsatra.rebate.network.hdk.search.HdkSearch;
import com.norsatra.rebate.popup.PopupFilter;
import com.norsatra.rebate.popup.PopupComplex;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private HttpServer server;
    private HdkSearchActivity act;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void open(String keyword) {
        act = Robolectric.buildActivity(HdkSearchActivity.class,
                new Intent().putExtra(HdkSearchActivity.SEARCH_TXT, keyword)).setup().get();
        // Waits for the first search, started by the SEARCH_TXT extra, before anything is read.
        done();
    }

    private void done() {
        // Assumes a dialog has already been shown, since getLatestDialog is called without a null
        // check; waitFor fails after 10 s.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        done();
    }

    private RecyclerView rv() {
        return act.findViewById(R.id.ahs_recycler_view);
    }

    private List<HdkSearch.Data> rows() {
        // getOriginAdapter unwraps SwipeRecyclerView's wrapper to reach the HdkSearchAdapter and
        // its data list.
        return ((HdkSearchAdapter) ((SwipeRecyclerView) rv()).getOriginAdapter()).getData();
    }

    private List<String> col(Function<HdkSearch.Data, String> f) {
        List<String> r = new ArrayList<>();
        for (HdkSearch.Data d : rows()) r.add(f.apply(d));
        return r;
    }

    /**
     * Each value is parsed as a double and compared with a sorted copy, reversed for desc, so ties
     * pass in any order, e.g. sales 5, 3, 3 pass as descending; a value that is not a number
     * throws NumberFormatException.
     */
    private void assertOrder(Function<HdkSearch.Data, String> f, boolean desc) {
        List<Double> v = new ArrayList<>();
        for (String s : col(f)) v.add(Double.valueOf(s));
        List<Double> s = new ArrayList<>(v);
        Collections.sort(s);
        if (desc) Collections.reverse(s);
        assertEquals(s, v);
    }

    private View popup(int id) {
        // Idles first so the popup posted by the preceding click exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void keywordAndSaleAndPriceOrder() {
        // job 7: the Intent's keyword is searched; sales and price toggle their order both ways
        open("零食");
        assertEquals("零食", ((EditText) act.findViewById(R.id.ahs_edit_text)).getText().toString());
        assertEquals(7, rows().size());
        for (String t : col(HdkSearch.Data::getItemtitle)) assertTrue(t, t.contains("零食"));
        // The first click on sales orders descending and the second ascending; price toggles the
        // same way.
        click(R.id.ahs_sale);
        assertOrder(HdkSearch.Data::getItemsale, true);
        click(R.id.ahs_sale);
        assertOrder(HdkSearch.Data::getItemsale, false);
        click(R.id.ahs_price);
        assertOrder(HdkSearch.Data::getItemendprice, true);
        click(R.id.ahs_price);
        assertOrder(HdkSearch.Data::getItemendprice, false);
    }

    @Test
    public void sortPopupAndFilterPopup() {
        // job 7: the sort popup's entry and the filter popup's Tmall choice are searched
        open("零食");
        act.findViewById(R.id.ahs_complex).performClick();
        RecyclerView entries = (RecyclerView) popup(R.id.pcl_recycler_view);
        // Choosing the second sort entry renames the sort button and orders the rows by coupon
        // start time, descending.
        entries.getChildAt(1).performClick();
        done();
        assertEquals("最新", ((TextView) act.findViewById(R.id.ahs_complex).findViewById(R.id.lcb_text)).getText().toString());
        assertOrder(HdkSearch.Data::getCouponstarttime, true);
        act.findViewById(R.id.ahs_filter).performClick();
        popup(R.id.pfl_tmall).performClick();
        popup(R.id.pfl_ok).performClick();
        done();
        // Tmall plus OK leaves four rows, every one with shop type "B"; reopening the filter shows
        // Tmall still selected.
        assertEquals(Collections.nCopies(4, "B"), col(HdkSearch.Data::getShoptype));
        act.findViewById(R.id.ahs_filter).performClick();
        assertTrue(popup(R.id.pfl_tmall).isSelected());
        popup(R.id.pfl_tao_bao).performClick();
        popup(R.id.pfl_ok).performClick();
        done();
        assertTrue(col(HdkSearch.Data::getShoptype).contains("C"));
    }

    @Test
    public void loadMoreAppendsByMinId() {
        // job 7: more pages append by min_id (a blank keyword: the stand-in has no word with over 20 coupon items)
        open(" ");
        assertEquals(20, rows().size());
        // The first page holds 20 rows, and two scrolls to the end grow the list to 40 and then
        // 54, so pages come in 20s with 14 on the last; 54 distinct ids show that no page repeats
        // an item.
        for (int n : new int[]{40, 54}) {
            rv().smoothScrollToPosition(rows().size());
            // The scroll is animated, so 2 s of looper time let it reach the end and trigger the
            // next load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestServer.waitFor(() -> rows().size() == n);
        }
        assertEquals(54, new HashSet<>(col(HdkSearch.Data::getItemid)).size());
    }

    @Test
    public void noResultEmptyBoxAndTaps() {
        // job 7: a search without result empties the rows, an empty box is refused, taps open the detail or say no_coupon
        open("零食");
        assertTrue(shown() > 0);
        EditText box = act.findViewById(R.id.ahs_edit_text);
        box.setText("没有这种东西");
        // ahs_menu searches the box text; a keyword with no result leaves zero drawn rows, and an
        // empty box is refused with a toast.
        click(R.id.ahs_menu);
        assertEquals(0, shown());
        box.setText("");
        click(R.id.ahs_menu);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        box.setText("零食");
        click(R.id.ahs_menu);
        rv().getChildAt(0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(HdkDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's item id and coupon URL travel to HdkDetailActivity inside an HdkDetail
        // under "hdk_detail".
        HdkDetail.Data d = ((HdkDetail) next.getSerializableExtra("hdk_detail")).getData();
        assertEquals("557787124271", d.getItemid());
        assertEquals(rows().get(0).getCouponurl(), d.getCouponurl());
        // With the coupon URL of row 1's data emptied, tapping that row toasts and starts nothing.
        rows().get(1).setCouponurl("");
        rv().getChildAt(1).performClick();
        assertEquals("该商品暂无优惠券", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    /**
     * Idles 100 ms so layout runs, then counts the children that contain hgi_title; children
     * without it are not counted.
     */
    private int shown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int n = 0;
        for (int i = 0; i < rv().getChildCount(); i++) if (rv().getChildAt(i).findViewById(R.id.hgi_title) != null) n++;
        return n;
    }

    @Test
    public void popupChoices() {
        // rules: PopupComplex hands back sort codes 0/1/6 and marks the caller's code; PopupFilter hands back the choice on OK only
        open("零食");
        List<Object> got = new ArrayList<>();
        // Built with current code 6, so only the third entry shows its mark; its entries hand back
        // 0, 1 and 6 in order, and the popup is closed afterwards.
        PopupComplex complex = new PopupComplex(act, 6);
        complex.setComplexListener(c -> got.add(c.getSort()));
        complex.showAsDropDown(act.findViewById(R.id.ahs_complex));
        RecyclerView entries = (RecyclerView) popup(R.id.pcl_recycler_view);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, entries.getChildAt(i).findViewById(R.id.pci_selected).getVisibility() == View.VISIBLE);
            entries.getChildAt(i).performClick();
        }
        assertEquals(Arrays.asList(0, 1, 6), got);
        assertFalse(complex.isShowing());
        got.clear();
        PopupFilter filter = new PopupFilter(act, PopupFilter.FilterEnum.T_MALL);
        filter.setFilterListener(got::add);
        View v = filter.getContentView();
        // Trace: OK reports T_MALL; Taobao then OK gives T_BAO; video then OK gives T_VIDEO;
        // cancel then OK gives DEFAULT. Picking a choice reports nothing until OK, and cancel
        // resets the choice to DEFAULT.
        for (int id : new int[]{R.id.pfl_ok, R.id.pfl_tao_bao, R.id.pfl_ok, R.id.pfl_video, R.id.pfl_ok, R.id.pfl_cancel, R.id.pfl_ok}) {
            v.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList(PopupFilter.FilterEnum.T_MALL, PopupFilter.FilterEnum.T_BAO,
                PopupFilter.FilterEnum.T_VIDEO, PopupFilter.FilterEnum.DEFAULT), got);
    }
}
