/*
 * Checks the rush page, the fourth bottom tab, against the local test server: it shows only the
 * favourites groups marked hot, and its child pages are found with HomeTest's static helpers. Each
 * test starts and stops its own server inside try/finally rather than in setUp and tearDown,
 * because the second test needs the server down while the activity is built.
 */
package com.norsatra.rebate.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RushTest {

    /** Selects the rush tab and returns its fragment. */
    private static TBKRushFragment showRush(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(3).select();
        return (TBKRushFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TBKRushFragment).findFirst().get();
    }

    // Job 5: only "hot" groups become tabs, shown without the marker, with items in the second layout;
    // right after start, with a one-page group's first load answered too, the first tab loads more.
    @Test
    public void hotGroupsInSecondLayout() {
        HttpServer server = TestServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TBKRushFragment rush = showRush(activity);
            ViewGroup tabs = (ViewGroup) rush.scrollIndicatorView.getChildAt(0);
            TestServer.waitFor(() -> tabs.getChildCount() > 0);
            // Three hot groups, shown with their titles without the marker.
            assertEquals(3, tabs.getChildCount());
            assertEquals("爆款", ((TextView) tabs.getChildAt(0)).getText());
            assertEquals("限时秒杀", ((TextView) tabs.getChildAt(1)).getText());
            assertEquals("九块九", ((TextView) tabs.getChildAt(2)).getText());
            // 20181002, 20181006 and 20181008 are the three hot groups, and 20181008 holds 4
            // items, one short page.
            TestServer.waitFor(() -> HomeTest.count(rush, 20181002) == 20 && HomeTest.count(rush, 20181006) == 20
                    && HomeTest.count(rush, 20181008) == 4);
            // Lets layout run so that position 0 of the first list has a holder.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView list = HomeTest.list(rush, 20181002);
            // Rush rows use the second item layout, so the title is read from its hgi2_title view.
            TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hgi2_title);
            assertEquals("卫龙辣条大面筋 20包", title.getText());
            // The pull-up is accepted and adds page 2 to the first tab, taking 20 to 40.
            assertTrue(rush.smartRefreshLayout.autoLoadMore());
            TestServer.waitFor(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // Waiting on both the None state and the count keeps a partly finished load from
                // passing.
                return rush.smartRefreshLayout.getState() == RefreshState.None && HomeTest.count(rush, 20181002) == 40;
            });
        } finally {
            server.stop(0);
        }
    }

    // Job 5: with no tabs after a failed first load, a pull-down asks for the groups again.
    @Test
    public void refreshWithoutTabsAsksForGroups() {
        // A server that is started and stopped at once leaves nothing answering, so the page's
        // first group request fails.
        TestServer.start().stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TBKRushFragment rush = showRush(activity);
        // The wait watches Robolectric's log for the rush page's error message.
        TestServer.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("TbkRush-->onError")));
        // Started only after the failure, so that the pull-down's repeated request can succeed.
        HttpServer server = TestServer.start();
        try {
            ViewGroup tabs = (ViewGroup) rush.scrollIndicatorView.getChildAt(0);
            assertEquals(0, tabs.getChildCount());
            assertTrue(rush.smartRefreshLayout.autoRefresh());
            TestServer.waitFor(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The tabs appear in the same strip that was empty, three of them once the groups
                // arrive.
                return rush.smartRefreshLayout.getState() == RefreshState.None && tabs.getChildCount() == 3;
            });
        } finally {
            server.stop(0);
        }
    }
}
