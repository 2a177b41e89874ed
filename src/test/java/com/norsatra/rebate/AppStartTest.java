/*
 * Robolectric tests. The first checks that starting the manifest's App initialises the trade
 * service, push and analytics. It judges this from messages logged under the Rebate tag and from
 * the push and analytics libraries' own status calls. The second checks
 * DateFormat.long2MinuteString under two default time zones.
 */
package com.norsatra.rebate;

import android.os.Looper;

import com.norsatra.rebate.utils.DateFormat;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appInitialisesTradePushAndAnalytics() {
        // job 18: the App from the manifest starts the trade service, push and analytics with the manifest's key and channel
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Runs pending main-looper work, so initialisation posted during app start has finished
        // before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        // Collects the message text of every log under the Rebate tag, the tag that LogUtils uses
        // by default.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Rebate")) logs.add(item.msg);
        assertTrue(logs.contains("Trade-->百川工具初始化成功"));
        assertFalse(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(logs.contains("UMENG_APPKEY:YOUR_UMENG_APPKEY,UMENG_CHANNEL:yitao"));
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void dateFormatGivesLocalMinutesOfUnixSeconds() {
        // rule: DateFormat.long2MinuteString reads unix seconds and prints local yyyy-MM-dd HH:mm
        TimeZone zone = TimeZone.getDefault();
        try {
            // Formatting is checked under two zones, which shows that the output follows the JVM
            // default zone.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            assertEquals("2030-01-01 00:00", DateFormat.long2MinuteString(1893427259L));
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2029-12-31 15:59", DateFormat.long2MinuteString(1893427199L));
        } finally {
            // The default zone is global to the JVM, so it is restored to keep later tests
            // unaffected.
            TimeZone.setDefault(zone);
        }
    }
}
