/*
 * Drives the app's first screens: the consent dialog that SecretActivity shows on the launcher
 * intent, the splash screen's timed hand-off to MainActivity, and the main screen's five tabs and
 * double-back exit. Helpers build the launcher activity, pop the next started intent from the
 * activity's shadow, and fetch views from the latest dialog. Navigation is checked through those
 * recorded intents; the started activities are never run from them. The consent flag stored by
 * accepting stays set for the rest of the test, which is why the second launch in the first test
 * skips the dialog.
 */
package com.norsatra.rebate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsatra.rebate.activity.DisclaimerActivity;
import com.norsatra.rebate.activity.PrivacyActivity;
import com.norsatra.rebate.activity.SecretActivity;
import com.norsatra.rebate.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Uses the package's launcher intent so the activity starts as if from the home screen; setup
     * runs create, start, resume and visible.
     */
    private static SecretActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return Robolectric.buildActivity(SecretActivity.class, intent).setup().get();
    }

    /**
     * Each call pops one intent from the shadow's queue, so a second call after one start returns
     * null; null also means nothing was started.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Asserts that the latest dialog is still showing before the lookup, so a click on a dismissed
     * dialog fails here and not on a null view.
     */
    private static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.findViewById(id);
    }

    // Job 1: consent dialog, its links, accept → splash → main; the second start skips the dialog.
    @Test
    public void firstStartAcceptsAndSecondSkips() {
        Activity a = launch();
        // The privacy and user links start their pages without closing the dialog, so the next
        // click finds the same latest dialog.
        dialogView(R.id.ds_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), next(a));
        dialogView(R.id.ds_user).performClick();
        assertEquals(DisclaimerActivity.class.getName(), next(a));
        dialogView(R.id.ds_ok).performClick();
        assertTrue(AppConstant.isSecret(a));
        assertEquals(SplashActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());

        // Nothing is started after 1400 ms but MainActivity is after another 200 ms, so the splash
        // delay lies between 1.4 s and 1.6 s.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // With consent stored, no fragment tagged "Secret" is added and the activity forwards
        // straight to the splash and finishes.
        SecretActivity again = launch();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Secret"));
        assertEquals(SplashActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    // Job 1: declining closes and stores nothing.
    @Test
    public void declineCloses() {
        Activity a = launch();
        dialogView(R.id.ds_cancel).performClick();
        assertTrue(a.isFinishing());
        assertNull(next(a));
        assertFalse(AppConstant.isSecret(a));
    }

    // Job 2: five tabs, tab change moves the pager and tells the video page, back twice exits.
    @Test
    public void mainTabsAndBack() {
        // MainActivity's pages fetch from the API, so the local server runs for this test and is
        // stopped in finally.
        HttpServer s = TestServer.start();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity a = c.get();
            TabLayout tabs = a.findViewById(R.id.tab_layout);
            int[] titles = {R.string.home, R.string.classify, R.string.video, R.string.rush, R.string.mine};
            int[] icons = {R.drawable.selector_home, R.drawable.selector_classify, R.drawable.selector_video,
                    R.drawable.selector_rush, R.drawable.selector_mine};
            assertEquals(5, tabs.getTabCount());
            for (int i = 0; i < 5; i++) {
                View v = tabs.getTabAt(i).getCustomView();
                assertEquals(a.getString(titles[i]), ((TextView) v.findViewById(R.id.lmt_tv)).getText().toString());
                // getCreatedFromResId gives the resource each tab icon was inflated from; tab i
                // must use the selector at index i, matching the titles order.
                assertEquals(icons[i], shadowOf(((ImageView) v.findViewById(R.id.lmt_iv)).getDrawable()).getCreatedFromResId());
            }
            // Clearing the log first means the onPagerChanged check can only match a message from
            // this selection.
            ShadowLog.clear();
            tabs.getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(2, AppConstant.TAB_BOTTOM_POSITION);
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "Video-->onPagerChanged:2".equals(l.msg)));

            // The first back press returns true, shows twice_exit and keeps the activity open; a
            // second press with no looper time in between finishes it.
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertTrue(ShadowToast.showedToast(a.getString(R.string.twice_exit)));
            assertFalse(a.isFinishing());
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(a.isFinishing());
        } finally {
            // TAB_BOTTOM_POSITION is static and outlives the test, so it is put back to 0 even
            // when an assertion fails.
            AppConstant.TAB_BOTTOM_POSITION = 0;
            c.pause().stop().destroy();
            s.stop(0);
        }
    }
}
