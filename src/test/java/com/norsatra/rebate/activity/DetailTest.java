/*
 * Tests HdkDetailActivity. Each test opens the screen with an HdkDetail that carries only an item
 * id and a coupon URL, and the activity fetches the other fields from the local API server; open
 * waits until the name view is filled. The buy buttons are checked through static fields on
 * AlibcTrade that record the last URL, biz code and page. setUp clears these fields so values from
 * an earlier test cannot satisfy an assertion. Whether Taobao is present is controlled by
 * installing its package in the shadow package manager.
 */
package com.norsatra.rebate.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.network.hdk.detail.HdkDetail;
import com.norsatra.rebate.utils.DateFormat;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static final String ID = "557787124271";
    /**
     * The coupon URL is built from the id, giving
     * ...itemId=557787124271&activityId=hdk557787124271.
     */
    private static final String COUPON = "https://uland.taobao.com/quan/detail?itemId=" + ID + "&activityId=hdk" + ID;
    private HttpServer server;
    private HdkDetailActivity act;

    @Before
    public void setUp() {
        server = TestServer.start();
        AlibcTrade.lastUrl = AlibcTrade.lastBizCode = null;
        AlibcTrade.lastPage = null;
        open(ID);
    }

    private void open(String itemId) {
        HdkDetail detail = new HdkDetail();
        HdkDetail.Data data = new HdkDetail.Data();
        data.setItemid(itemId);
        data.setCouponurl(COUPON);
        detail.setData(data);
        // The detail is passed under the "hdk_detail" extra, the same key the search screen uses
        // when a row is tapped.
        act = Robolectric.buildActivity(HdkDetailActivity.class, new Intent().putExtra("hdk_detail", detail)).setup().get();
        // The check is the fetched name, because the passed detail has no title; waitFor fails
        // after 10 s.
        TestServer.waitFor(() -> text(R.id.hdt_name).length() > 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsFetchedItem() {
        // job 8: the item fetched by its id shows title, pictures, prices, sales, coupon and deadline
        assertEquals("三只松鼠 零食大礼包 网红休闲小吃整箱 1.5kg", text(R.id.hdt_name));
        assertEquals("三只松鼠旗舰店", text(R.id.ahd_title));
        // The Banner's first child is its ViewPager; an adapter count of 3 means three pictures
        // were fetched.
        assertEquals(3, ((ViewPager) ((Banner) act.findViewById(R.id.hdt_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("69.90元", text(R.id.hdt_coupon_price));
        assertEquals("月销15230件", text(R.id.hdt_goods_sales));
        assertEquals("20元", text(R.id.hdk_coupon_money));
        assertEquals("有效期至：" + DateFormat.long2MinuteString(1893427200L), text(R.id.hdk_dead_line));
        // Reopening replaces act, and the title now follows the second id, so the fetch goes by
        // the passed item id.
        open("601000000003");
        assertEquals("百草味 手撕牛肉干 五香味 250g", text(R.id.hdt_name));
    }

    @Test
    public void buyButtons() {
        // job 8: without Taobao both buttons ask to install it; with Taobao they open the item page / the coupon URL
        int toasts = ShadowToast.shownToastCount();
        click(R.id.ahd_original_buy);
        click(R.id.ahd_coupon_buy);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请先安装手机淘宝", ShadowToast.getTextOfLatestToast());
        assertNull(AlibcTrade.lastUrl);
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Once the package is present, the original button opens a detail page with biz code
        // "detail", and the coupon button opens the coupon URL with no page; each time, the
        // started intent's data is the recorded URL.
        shadowOf(act.getPackageManager()).installPackage(taobao);
        click(R.id.ahd_original_buy);
        assertEquals("detail", AlibcTrade.lastBizCode);
        assertEquals(ID, ((AlibcDetailPage) AlibcTrade.lastPage).itemId);
        assertEquals(AlibcTrade.lastUrl, shadowOf(act).getNextStartedActivity().getDataString());
        click(R.id.ahd_coupon_buy);
        assertEquals(COUPON, AlibcTrade.lastUrl);
        assertEquals(COUPON, shadowOf(act).getNextStartedActivity().getDataString());
        assertNull(AlibcTrade.lastPage);
        // a trade page that cannot open takes the progress away
        shadowOf(act.getApplication()).checkActivities(true);
        click(R.id.ahd_original_buy);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
