/*
 * Covers the video page against the local test server. VideoFragment loads a video list into
 * HdkPlayerAdapter, whose pages sit in a RecyclerView inside VideoPlayRecyclerView, and the
 * adapter's VideoPlayer follows tab switches and taps. setUp fixes media timing through
 * ShadowMediaPlayer, sets AppConstant.TAB_BOTTOM_POSITION to 0 before building the activity, and
 * waits until the pager has a child. The private fields videoPlayer, hdkVideos, videoListener and
 * min_id are reached through ReflectionHelpers, so renaming them breaks these tests.
 */
package com.norsatra.rebate.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.activity.HdkDetailActivity;
import com.norsatra.rebate.adapter.HdkPlayerAdapter;
import com.norsatra.rebate.network.hdk.detail.HdkDetail;
import com.norsatra.rebate.network.hdk.video.HdkVideo;
import com.norsatra.rebate.widget.VideoPlayer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private HttpServer server;
    private MainActivity act;
    private VideoFragment video;
    private RecyclerView pager;
    private HdkPlayerAdapter adapter;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Every media source reports 15000 ms of length and a 100 ms preparation delay, so the
        // shadow player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(src -> new ShadowMediaPlayer.MediaInfo(15000, 100));
        // Set before the activity is built, so the starting bottom position doesn't depend on an
        // earlier test.
        AppConstant.TAB_BOTTOM_POSITION = 0;
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) video = (VideoFragment) f;
        }
        // The pager is the first child of VideoPlayRecyclerView.
        pager = (RecyclerView) ((VideoPlayRecyclerView) video.getView().findViewById(R.id.fv_video_player)).getChildAt(0);
        adapter = (HdkPlayerAdapter) pager.getAdapter();
        TestServer.waitFor(() -> pager.getChildCount() > 0);
        // Idling 200 ms outlasts the 100 ms preparation delay, so the first page's player is ready
        // before any state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private VideoPlayer.State state() {
        return ((VideoPlayer) ReflectionHelpers.getField(adapter, "videoPlayer")).getState();
    }

    private void tab(int i) {
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(i).select();
        // Idling lets the tab-change callbacks run before the player state is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(int id) {
        // Child 0 is the first page on screen, the one whose video plays.
        return pager.getChildAt(0).findViewById(id);
    }

    @Test
    public void playsOnVideoTabOnlyAndTapToggles() {
        // job 9: the list fills the pager; the first page plays on the video tab only; a tap pauses and resumes
        assertEquals(9, adapter.getItemCount());
        // The video page is tab 2 and isn't selected yet, so the player stays paused.
        assertEquals(VideoPlayer.State.PAUSE, state());
        tab(2);
        assertEquals(VideoPlayer.State.PLAYING, state());
        assertEquals(View.GONE, page(R.id.lpv_pause).getVisibility());
        // Each tap on the frame toggles the player, and the pause icon is visible only while
        // paused.
        page(R.id.lpv_frame_layout).performClick();
        assertEquals(VideoPlayer.State.PAUSE, state());
        assertEquals(View.VISIBLE, page(R.id.lpv_pause).getVisibility());
        page(R.id.lpv_frame_layout).performClick();
        assertEquals(VideoPlayer.State.PLAYING, state());
        // Leaving the video tab pauses playback.
        tab(3);
        assertEquals(VideoPlayer.State.PAUSE, state());
    }

    @Test
    public void goodsBarOpensDetailOrSaysNoCoupon() {
        // job 9: the goods bar opens the detail page with the item, or says no_coupon without a coupon
        tab(2);
        // Tapping the goods bar pauses the player and starts HdkDetailActivity with an HdkDetail
        // extra built from the first video's item.
        page(R.id.lpv_bottom_container).performClick();
        assertEquals(VideoPlayer.State.PAUSE, state());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(HdkDetailActivity.class.getName(), next.getComponent().getClassName());
        HdkDetail.Data d = ((HdkDetail) next.getSerializableExtra("hdk_detail")).getData();
        assertEquals("557787124271", d.getItemid());
        assertEquals("https://uland.taobao.com/quan/detail?itemId=557787124271&activityId=hdk557787124271", d.getCouponurl());
        ((List<HdkVideo.Data>) ReflectionHelpers.getField(adapter, "hdkVideos")).get(0).setCouponurl(null);
        page(R.id.lpv_bottom_container).performClick();
        assertEquals("该商品暂无优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextPageAskedAtItsPosition() {
        // job 9: the next page is asked for at position (min_id - 1) * 50 - 5 only; 9 videos never reach it, so the rule is driven directly
        HdkPlayerAdapter.VideoListener listener = ReflectionHelpers.getField(adapter, "videoListener");
        // min_id is 2 once the first page has loaded.
        assertEquals(2, (int) ReflectionHelpers.getField(video, "min_id"));
        // Worked: with min_id 2 the trigger is (2 - 1) * 50 - 5 = 45, so 44 asks for nothing and
        // 45 asks for the next page.
        listener.loadMore(44);
        listener.loadMore(45);
        TestServer.waitFor(() -> (int) ReflectionHelpers.getField(video, "min_id") == 3);
        // With min_id 3 the trigger moves to 95, so 45 now asks for nothing and 95 raises min_id
        // to 4.
        listener.loadMore(45);
        listener.loadMore(95);
        TestServer.waitFor(() -> (int) ReflectionHelpers.getField(video, "min_id") == 4);
        // The count stays 9 after both requests, so these replies add no rows.
        assertEquals(9, adapter.getItemCount());
    }
}
