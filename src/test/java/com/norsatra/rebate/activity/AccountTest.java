/*
 * Checks the login, register and profile screens against what UserPrf stores and the login flag in
 * AppConstant. Each test fills fields with type, presses a button with click, which idles the main
 * looper so posted work runs, and uses rejects to assert a toast while the screen stays open. The
 * field rules are hit in a fixed order, with each case keeping the fields already checked valid so
 * that exactly one rule fails at a time. Stored passwords are compared with the typed text only to
 * show that they differ from it.
 */
package com.norsatra.rebate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.R;
import com.norsatra.rebate.bean.UserPrf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The application context, whose preferences are the ones the screens read and write.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Resets the toast list first, so showedToast cannot match a toast left by an earlier attempt
     * with the same message.
     */
    private static void rejects(Activity a, int submit, int message) {
        ShadowToast.reset();
        click(a, submit);
        assertTrue(ShadowToast.showedToast(a.getString(message)));
        assertFalse(a.isFinishing());
    }

    // Job 11: login field checks in order, then a registered account logs in.
    @Test
    public void loginChecksThenRegisteredAccount() {
        // A registered account is saved before the screen opens, so the last attempt with the
        // matching password can succeed.
        UserPrf.savePhone(ctx, "13800138000");
        UserPrf.savePassword(ctx, "secret1");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_phone, "");
        rejects(a, R.id.login_submit, R.string.phone_hint);
        // Ten digits with a password filled give phone_error, not phone_hint: the empty phone is
        // checked first, then its format, then a blank password (a single space counts), then a
        // wrong password.
        type(a, R.id.login_phone, "1380013800");
        type(a, R.id.login_password, "secret1");
        rejects(a, R.id.login_submit, R.string.phone_error);
        type(a, R.id.login_phone, "13800138000");
        type(a, R.id.login_password, " ");
        rejects(a, R.id.login_submit, R.string.password_hint);
        type(a, R.id.login_password, "secret2");
        rejects(a, R.id.login_submit, R.string.password_error);
        // Four rejected attempts leave the login flag unset.
        assertFalse(AppConstant.isLogin(ctx));
        type(a, R.id.login_password, "secret1");
        click(a, R.id.login_submit);
        assertTrue(a.isFinishing());
        assertTrue(AppConstant.isLogin(ctx));
        assertEquals("13800138000", UserPrf.getPhone(ctx));
    }

    // Job 11: the demo account logs in with the app name as nickname; the stored phone fills the box next time.
    @Test
    public void demoAccountLogsIn() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No account is saved here, yet phone 13000000000 logs in, gets app_name as nickname, and
        // its stored password differs from the typed text.
        type(a, R.id.login_phone, "13000000000");
        type(a, R.id.login_password, "PASSWORD_PLACEHOLDER");
        click(a, R.id.login_submit);
        assertTrue(a.isFinishing());
        assertTrue(AppConstant.isLogin(ctx));
        assertEquals(a.getString(R.string.app_name), UserPrf.getNickname(ctx));
        assertNotEquals("PASSWORD_PLACEHOLDER", UserPrf.getPassword(ctx));
        // A new LoginActivity fills the phone box from the phone saved by the previous login.
        Activity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13000000000", ((TextView) b.findViewById(R.id.login_phone)).getText().toString());
    }

    // Job 12: register field checks in order; valid input logs in and stores the user, the password only hashed.
    @Test
    public void registerChecksThenStores() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Register order: a missing nickname is reported while phone and password are filled, then
        // an empty password, an empty phone, and finally 12800138000, which is rejected although
        // it has eleven digits.
        type(a, R.id.register_password, "pw");
        type(a, R.id.register_phone, "13800138000");
        rejects(a, R.id.register_submit, R.string.nickname);
        type(a, R.id.register_nickname, "Tom");
        type(a, R.id.register_password, "");
        rejects(a, R.id.register_submit, R.string.password_hint);
        type(a, R.id.register_password, "pw");
        type(a, R.id.register_phone, "");
        rejects(a, R.id.register_submit, R.string.phone_hint);
        type(a, R.id.register_phone, "12800138000");
        rejects(a, R.id.register_submit, R.string.phone_error);
        assertFalse(AppConstant.isLogin(ctx));
        // The nickname reads as "" when nothing has been saved, so this shows that the rejected
        // attempts stored nothing.
        assertEquals("", UserPrf.getNickname(ctx));
        type(a, R.id.register_phone, "13800138000");
        click(a, R.id.register_submit);
        assertTrue(a.isFinishing());
        assertTrue(AppConstant.isLogin(ctx));
        assertEquals("Tom", UserPrf.getNickname(ctx));
        assertEquals("13800138000", UserPrf.getPhone(ctx));
        assertNotEquals("pw", UserPrf.getPassword(ctx));
        assertTrue(UserPrf.getPassword(ctx).length() > 0);
    }

    // Job 13: logged out, logout only says login_not.
    @Test
    public void logoutWhenLoggedOut() {
        // With the login flag unset, logout only toasts login_not and opens no confirm dialog.
        Activity a = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(a, R.id.settings_logout);
        assertTrue(ShadowToast.showedToast(a.getString(R.string.login_not)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(a.isFinishing());
    }

    // Job 13: profile shows the user; cancel keeps the login, confirm clears password and flag.
    @Test
    public void profileAndLogout() {
        AppConstant.setLogin(ctx, true);
        UserPrf.saveNickname(ctx, "Tom");
        UserPrf.savePhone(ctx, "13800138000");
        UserPrf.savePassword(ctx, "pw");
        String stored = UserPrf.getPassword(ctx);
        Activity a = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("Tom", ((TextView) a.findViewById(R.id.mine_nickname_tv)).getText().toString());
        assertEquals("13800138000", ((TextView) a.findViewById(R.id.mine_phone_tv)).getText().toString());
        click(a, R.id.settings_logout);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.logout), shadowOf(d).getMessage().toString());
        // The negative button closes the dialog and changes nothing: the flag and stored password
        // stay as they were.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertTrue(AppConstant.isLogin(ctx));
        assertEquals(stored, UserPrf.getPassword(ctx));
        assertFalse(a.isFinishing());
        click(a, R.id.settings_logout);
        // The positive button sets the password to "", clears the flag and closes the screen, but
        // keeps the phone, which LoginActivity later uses to fill its box.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConstant.isLogin(ctx));
        assertEquals("", UserPrf.getPassword(ctx));
        assertEquals("13800138000", UserPrf.getPhone(ctx));
        assertTrue(a.isFinishing());
    }
}
