/*
 * Sends JPush receive-message broadcasts to the app's own package under Robolectric and checks
 * what the app's receiver does with them. An opened notification starts WebActivity from the JSON
 * in its extras, and tag and alias results are logged under the JPushHelper tag. Each broadcast is
 * followed by idling the main looper, so the receiver has run before anything is asserted.
 */
package com.norsatra.rebate.jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norsatra.rebate.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static cn.jpush.android.service.JPushMessageReceiver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent push(String kind) {
        // setPackage limits the broadcast to the app's own receivers, and EXTRA_KIND selects which
        // callback handles it.
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName()).putExtra(EXTRA_KIND, kind);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedNotificationOpensWebPage() {
        // job 17: an opened notification with title and url opens the web page; without extras nothing opens
        send(push(KIND_NOTIFICATION_OPENED).putExtra(EXTRA_TITLE, "活动").putExtra(EXTRA_EXTRAS, "{\"title\":\"双11\",\"url\":\"https://m.example.com/a\"}"));
        // The title and URL come from the JSON in EXTRA_EXTRAS, not from EXTRA_TITLE.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("双11", web.getStringExtra("WEB_TITLE"));
        assertEquals("https://m.example.com/a", web.getStringExtra("WEB_URL"));
        // The page is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Without EXTRA_EXTRAS there is no URL, so no activity starts.
        send(push(KIND_NOTIFICATION_OPENED).putExtra(EXTRA_TITLE, "活动"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void operationResultsReachHelper() {
        // job 17: tag and alias results reach JPushHelper, successes as info and failures as errors
        send(push(KIND_TAG).putExtra(EXTRA_SEQUENCE, 1).putExtra(EXTRA_TAGS, new String[]{"vip"}));
        send(push(KIND_ALIAS).putExtra(EXTRA_SEQUENCE, 2).putExtra(EXTRA_ERROR_CODE, 6002).putExtra(EXTRA_ALIAS, "bob"));
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushHelper")) logs.add(item.type + " " + item.msg);
        // Types 4 and 6 are Log.INFO and Log.ERROR, and each line joins the sequence, the error
        // code and the tags or alias. The tag result sent without an error code is logged with
        // errorCode 0.
        assertEquals("[4 success,sequence:1,errorCode:0,tags:[vip], 6 failed,sequence:2,errorCode:6002,alias:bob]", logs.toString());
    }
}
