// Stand-in for the JPush client (not served here): base of the app's receiver.
// onReceive turns an ACTION_RECEIVE_MESSAGE Intent into a message of the kind in EXTRA_KIND and
// calls the matching callback. The callbacks here do nothing.
package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** One of the KIND_ values. */
    public static final String EXTRA_KIND = "jpush.kind";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_TAG = "tag";
    public static final String KIND_CHECK_TAG = "check_tag";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_MOBILE_NUMBER = "mobile_number";
    /** Notifications and custom messages: Strings; EXTRA_EXTRAS is JSON object text. */
    public static final String EXTRA_TITLE = "jpush.title";
    public static final String EXTRA_CONTENT = "jpush.content";
    public static final String EXTRA_EXTRAS = "jpush.extras";
    /** Operation results: int, int, String[], String, String, boolean, String. */
    public static final String EXTRA_SEQUENCE = "jpush.sequence";
    public static final String EXTRA_ERROR_CODE = "jpush.error_code";
    public static final String EXTRA_TAGS = "jpush.tags";
    public static final String EXTRA_ALIAS = "jpush.alias";
    public static final String EXTRA_CHECK_TAG = "jpush.check_tag";
    public static final String EXTRA_TAG_CHECK_STATE = "jpush.tag_check_state";
    public static final String EXTRA_MOBILE_NUMBER = "jpush.mobile_number";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                ? null : intent.getStringExtra(EXTRA_KIND);
        if (kind == null) {
            return;
        }
        // Only these six kinds reach a callback, and nothing here ever calls onRegister,
        // onConnected, onNotifyMessageArrived or onNotifyMessageDismiss. The JPush client calls
        // those itself when it registers, when its connection changes, and when a notification is
        // shown or dismissed.
        switch (kind) {
            case KIND_NOTIFICATION_OPENED:
                NotificationMessage notification = new NotificationMessage();
                notification.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
                notification.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
                notification.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
                onNotifyMessageOpened(context, notification);
                break;
            case KIND_MESSAGE:
                CustomMessage message = new CustomMessage();
                message.title = intent.getStringExtra(EXTRA_TITLE);
                message.message = intent.getStringExtra(EXTRA_CONTENT);
                message.extra = intent.getStringExtra(EXTRA_EXTRAS);
                onMessage(context, message);
                break;
            case KIND_TAG:
                onTagOperatorResult(context, operation(intent));
                break;
            case KIND_CHECK_TAG:
                onCheckTagOperatorResult(context, operation(intent));
                break;
            case KIND_ALIAS:
                onAliasOperatorResult(context, operation(intent));
                break;
            case KIND_MOBILE_NUMBER:
                onMobileNumberOperatorResult(context, operation(intent));
                break;
            default:
                break;
        }
    }

    private static JPushMessage operation(Intent intent) {
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(EXTRA_ERROR_CODE, 0));
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        message.setTags(tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags)));
        message.setAlias(intent.getStringExtra(EXTRA_ALIAS));
        message.setCheckTag(intent.getStringExtra(EXTRA_CHECK_TAG));
        message.setTagCheckStateResult(intent.getBooleanExtra(EXTRA_TAG_CHECK_STATE, false));
        message.setMobileNumber(intent.getStringExtra(EXTRA_MOBILE_NUMBER));
        return message;
    }

    /** null: the default notification. */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }

    /** The callbacks; they do nothing here. */
    public void onMessage(Context context, CustomMessage message) { }
    public void onNotifyMessageArrived(Context context, NotificationMessage message) { }
    public void onNotifyMessageOpened(Context context, NotificationMessage message) { }
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) { }
    public void onRegister(Context context, String registrationId) { }
    public void onConnected(Context context, boolean isConnected) { }
    public void onCommandResult(Context context, CmdMessage cmdMessage) { }
    public void onMultiActionClicked(Context context, Intent intent) { }
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) { }
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) { }
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) { }
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) { }
}
