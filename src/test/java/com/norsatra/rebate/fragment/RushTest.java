package com.norsatra.rebate.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RushTest {

    // Job 5: only "hot" groups become tabs, shown without the marker, with items in the second layout.
    @Test
    public void hotGroupsInSecondLayout() {
        HttpServer server = TestServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TBKRushFragment rush = (TBKRushFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TBKRushFragment).findFirst().get();
            ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(3).select();
            ViewGroup tabs = (ViewGroup) rush.scrollIndicatorView.getChildAt(0);
            TestServer.waitFor(() -> tabs.getChildCount() > 0);
            assertEquals(2, tabs.getChildCount());
            assertEquals("爆款", ((TextView) tabs.getChildAt(0)).getText());
            assertEquals("限时秒杀", ((TextView) tabs.getChildAt(1)).getText());
            RecyclerView list = rush.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.fhi_recycler_view);
            TestServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hgi2_title);
            assertEquals("卫龙辣条大面筋 20包", title.getText());
        } finally {
            server.stop(0);
        }
    }
}
