/*
 * Covers MainActivity's mine tab and the small pages it links to: feedback, about, help, the three
 * text pages and the web page. Navigation is checked by popping the next started intent from the
 * activity's shadow. The text pages are compared with the files under src/main/assets read from
 * disk, so editing those files changes the expected text along with them. mineTab starts the local
 * API server because MainActivity loads network pages, and it resets the static tab position in
 * finally.
 */
package com.norsatra.rebate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.TestServer;
import com.norsatra.rebate.bean.UserPrf;
import com.norsatra.rebate.fragment.MineFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * The path is relative to the working directory, so this expects to run from the module root;
     * the bytes are decoded as UTF-8.
     */
    private static String asset(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/main/assets", name)), StandardCharsets.UTF_8);
    }

    // Job 10: mine tab rows and header (login when logged out, profile with the user when logged in).
    @Test
    public void mineTab() {
        HttpServer s = TestServer.start();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity a = c.get();
            ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(4).select();
            shadowOf(Looper.getMainLooper()).idle();
            View v = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment) v = f.getView();
            }
            assertEquals(a.getString(R.string.login_not), text(v, R.id.fm_nickname));
            v.findViewById(R.id.fm_header).performClick();
            assertEquals(LoginActivity.class.getName(), next(a));
            // Parallel arrays: clicking row i must start the page at index i.
            int[] rows = {R.id.fm_feedback, R.id.fm_help, R.id.fm_protocol, R.id.fm_privacy, R.id.fm_disclaimer, R.id.fm_about};
            Class<?>[] pages = {FeedbackActivity.class, HelpActivity.class, ProtocolActivity.class,
                    PrivacyActivity.class, DisclaimerActivity.class, AboutActivity.class};
            for (int i = 0; i < rows.length; i++) {
                v.findViewById(rows[i]).performClick();
                assertEquals(pages[i].getName(), next(a));
            }
            AppConstant.setLogin(ctx, true);
            UserPrf.saveNickname(ctx, "Tom");
            UserPrf.savePhone(ctx, "13800138000");
            // The login state is set behind the screen's back; pausing and resuming is what the
            // header is expected to refresh on, after which it shows the user and opens
            // MineActivity.
            c.pause().resume();
            assertEquals("Tom", text(v, R.id.fm_nickname));
            assertEquals("13800138000", text(v, R.id.fm_phone));
            v.findViewById(R.id.fm_header).performClick();
            assertEquals(MineActivity.class.getName(), next(a));
        } finally {
            AppConstant.TAB_BOTTOM_POSITION = 0;
            c.pause().stop().destroy();
            s.stop(0);
        }
    }

    // Job 14: empty feedback prompts and stays; text thanks and closes.
    @Test
    public void feedback() {
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Whitespace-only text counts as empty: it gives input_feedback and keeps the screen open.
        submit(a, "  ");
        assertTrue(ShadowToast.showedToast(a.getString(R.string.input_feedback)));
        assertFalse(a.isFinishing());
        submit(a, "good");
        assertTrue(ShadowToast.showedToast("反馈成功"));
        assertTrue(a.isFinishing());
    }

    /**
     * Resets toasts before the click, so showedToast sees only this submit's toast.
     */
    private static void submit(Activity a, String text) {
        ((TextView) a.findViewById(R.id.feedback_content)).setText(text);
        ShadowToast.reset();
        a.findViewById(R.id.feedback_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 15: about shows the version, help its title, the text pages their asset texts.
    @Test
    public void infoPages() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("2.0.1", text(about, R.id.abu_version_code));
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(help.getString(R.string.help_center), text(help, R.id.toolbar_title));
        Class<?>[] pages = {DisclaimerActivity.class, ProtocolActivity.class, PrivacyActivity.class};
        int[] titles = {R.string.disclaimer_user, R.string.user_protocol, R.string.privacy};
        // The disclaimer and protocol pages share protocol.txt; only privacy has its own file.
        String[] assets = {"protocol.txt", "protocol.txt", "privacy.txt"};
        for (int i = 0; i < pages.length; i++) {
            Activity p = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            assertEquals(p.getString(titles[i]), text(p, R.id.toolbar_title));
            assertEquals(asset(assets[i]), text(p, R.id.disclaimer_content));
        }
    }

    // Job 16: the web page loads the URL from the Intent and shows the title.
    @Test
    public void webPage() {
        // Title and URL travel as the WEB_TITLE and WEB_URL extras, and the URL, query included,
        // must reach the WebView unchanged.
        Intent i = new Intent(ctx, WebActivity.class)
                .putExtra("WEB_TITLE", "Sale").putExtra("WEB_URL", "https://example.com/a?b=1");
        Activity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals("Sale", text(a, R.id.toolbar_title));
        assertEquals("https://example.com/a?b=1", shadowOf((WebView) a.findViewById(R.id.bridge_web_view)).getLastLoadedUrl());
    }
}
