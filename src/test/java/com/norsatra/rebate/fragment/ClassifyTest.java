/*
 * Drives the classify page of MainActivity against the local test server. Selecting the second
 * bottom tab makes ClassifyFragment load its categories, and setUp waits until the right list has
 * rows. The left list holds top-level names with "all" first, and the right list holds one row per
 * sub-category group, each row carrying its own grid. Tests tap views, let the main looper run,
 * then read positions and background colours back. A server is started before each test's activity
 * and stopped after the test.
 */
package com.norsatra.rebate.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.activity.HdkSearchActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    private HttpServer server;
    private MainActivity activity;
    private ClassifyFragment page;

    @Before
    public void setUp() {
        // Started before the activity is built, so the fragment's first request has a server to
        // reach.
        server = TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = (ClassifyFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassifyFragment).findFirst().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Waits for the reply to be bound before any test reads rows.
        TestServer.waitFor(() -> page.recyclerRight.getAdapter().getItemCount() > 0);
        layout();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void layout() {
        // Runs main-looper tasks queued for the next 100 ms, so layout and scroll requests take
        // effect before views are looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private TextView text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives no holder for rows that aren't laid out, so only
        // on-screen positions can be read this way.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String left(int position) {
        return text(page.recyclerLeft, position, R.id.cli_name).getText().toString();
    }

    private int firstRow() {
        return ((LinearLayoutManager) page.recyclerRight.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * Concatenates the names of every left row whose background is the White_EBEBED colour. A
     * single expected name therefore also proves that no other row is marked, and an empty result
     * means no row is marked.
     */
    private String selected() {
        int white = ContextCompat.getColor(activity, R.color.White_EBEBED);
        String names = "";
        for (int i = 0; i < page.recyclerLeft.getAdapter().getItemCount(); i++) {
            if (((ColorDrawable) text(page.recyclerLeft, i, R.id.cli_name).getBackground()).getColor() == white) names += left(i);
        }
        return names;
    }

    // Job 6: the category list ("all" first) and the flattened sub-category grid fill from the reply.
    @Test
    public void listsFillFromReply() {
        assertEquals(5, page.recyclerLeft.getAdapter().getItemCount());
        assertEquals("全部 女装 男装 美食 居家日用", left(0) + " " + left(1) + " " + left(2) + " " + left(3) + " " + left(4));
        // Ten right rows for four categories besides "all", because each group's rows are
        // flattened into one list.
        assertEquals(10, page.recyclerRight.getAdapter().getItemCount());
        assertEquals("上装", text(page.recyclerRight, 0, R.id.cri_title).getText());
        RecyclerView grid = page.recyclerRight.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cri_recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    // Job 6: a category tap scrolls the grid to its group's first row and marks it; "all" goes back to the top.
    @Test
    public void categoryTapScrollsGrid() {
        // Tapping 美食, left position 3 and cid 3, scrolls the grid to row 5, matching the entry 3=5
        // in MAP.
        text(page.recyclerLeft, 3, R.id.cli_name).performClick();
        layout();
        assertEquals(5, firstRow());
        assertEquals("休闲零食", text(page.recyclerRight, 5, R.id.cri_title).getText());
        assertEquals("美食", selected());
        // The "all" entry at position 0 scrolls back to row 0.
        text(page.recyclerLeft, 0, R.id.cli_name).performClick();
        layout();
        assertEquals(0, firstRow());
    }

    // Job 6: a sub-category tap opens the search page with its name.
    @Test
    public void subCategoryTapOpensSearch() {
        RecyclerView grid = page.recyclerRight.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cri_recycler_view);
        // The first cell of the first group's grid is tapped on its cc_container view.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cc_container).performClick();
        // The next started intent is read without the target activity running.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HdkSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("T恤", intent.getStringExtra("search.txt"));
    }

    // Rules: MAP holds each cid's first row in the flattened grid; the left mark follows the grid's last visible row.
    @Test
    public void rowMappingAndScrollFollowing() {
        // Worked mapping: cid 1 starts at row 0, 2 at 2, 3 at 5 and 4 at 7, so the groups span 2,
        // 3, 2 and 3 rows, which adds up to the 10 rows.
        assertEquals("{1=0, 2=2, 3=5, 4=7}", ClassifyFragment.MAP.toString());
        // Row 9 lies in cid 4's range, which starts at row 7, so the mark moves to 居家日用, the
        // fourth name.
        page.recyclerRight.scrollToPosition(9);
        layout();
        assertEquals("居家日用", selected());
        // Back at the top the mark is 女装, cid 1, not the "all" entry, because scrolling follows
        // the grid rather than the last tap.
        page.recyclerRight.scrollToPosition(0);
        layout();
        assertEquals("女装", selected());
    }
}
