/*
 * Checks the app's preference helpers under Robolectric: AppConstant's login and secret flags,
 * UserPrf's stored user fields and SPUtils' typed get and set, all against the test application's
 * storage. It also checks StringUtils.isPhone's number pattern.
 */
package com.norsatra.rebate.utils;

import android.content.Context;

import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.bean.UserPrf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    // Rule: unset flags read false, unset strings "" and other keys their default.
    @Test
    public void unsetValuesReadDefaults() {
        assertFalse(AppConstant.isSecret(ctx));
        assertFalse(AppConstant.isLogin(ctx));
        assertEquals("", UserPrf.getPhone(ctx));
        assertEquals("", UserPrf.getNickname(ctx));
        assertEquals("", UserPrf.getPassword(ctx));
        // For a missing key the default decides the answer: 7 comes back as given, and a null
        // default gives null.
        assertEquals(7, SPUtils.getParam(ctx, "none", 7));
        assertNull(SPUtils.getParam(ctx, "none", null));
    }

    // Rule: each type round-trips typed; null removes; other types are kept as text.
    @Test
    public void valuesRoundTripTyped() {
        // Each row pairs a value with a default of its own type, and the keys come out as ks, k3,
        // ktrue, k1.5 and k9.
        Object[][] cases = {{"s", ""}, {3, 0}, {true, false}, {1.5f, 0f}, {9L, 0L}};
        for (Object[] c : cases) {
            SPUtils.setParam(ctx, "k" + c[0], c[0]);
            assertEquals(c[0], SPUtils.getParam(ctx, "k" + c[0], c[1]));
            // A null default gives no type hint, so the stored value must come back typed on its
            // own.
            assertEquals(c[0], SPUtils.getParam(ctx, "k" + c[0], null));
        }
        SPUtils.setParam(ctx, "d", 2.5d);
        // A double has no typed slot here, so 2.5 is read back as the text 2.5.
        assertEquals("2.5", SPUtils.getParam(ctx, "d", ""));
        SPUtils.setParam(ctx, "d", null);
        assertEquals("x", SPUtils.getParam(ctx, "d", "x"));
        AppConstant.setLogin(ctx, true);
        assertTrue(AppConstant.isLogin(ctx));
        // Setting the login flag leaves the secret flag unset.
        assertFalse(AppConstant.isSecret(ctx));
    }

    // Rule: a mainland mobile number is 11 digits, 1 then 3-9.
    @Test
    public void isPhone() {
        for (String ok : new String[]{"13000000000", "19912345678"}) assertTrue(ok, StringUtils.isPhone(ok));
        // The failures, in order: null, empty, second digit 2, ten digits, twelve digits, a
        // letter, and a leading space, which is not trimmed.
        for (String bad : new String[]{null, "", "12800138000", "1380013800", "138001380001", "1380013800a", " 13800138000"}) {
            assertFalse(bad, StringUtils.isPhone(bad));
        }
    }
}
