package com.norsatra.rebate;

import android.app.Activity;
import com.norsatra.rebate.activity.SecretActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Activity a = Robolectric.buildActivity(SecretActivity.class).setup().get();
        assertNotNull(a.getWindow().getDecorView());
    }
}
