/*
 * Handles JPush SDK callbacks. Most of them call the base receiver and then log the event;
 * getNotification returns the base result. A tapped notification opens WebActivity with the title
 * and url read from its extras JSON. Custom messages have their extras parsed as JSON, and a
 * nested notification object is read from them. Tag, check-tag, alias and mobile-number results
 * are first forwarded to the JPushHelper singleton, then handled by the base class and logged.
 */
package com.norsatra.rebate.jpush;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.norsatra.rebate.activity.WebActivity;
import com.norsatra.rebate.utils.LogUtils;
import com.norsatra.rebate.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {

	private String TAG = "JPushReceiver";

	@Override
	public Notification getNotification(Context context, NotificationMessage message) {
		LogUtils.i(TAG, "getNotification:" + message.toString());
		return super.getNotification(context, message);
	}

	@Override
	public void onMessage(Context context, CustomMessage message) {
		super.onMessage(context, message);
		LogUtils.i(TAG, "onMessage:" + message.toString());
		String extra = message.extra;
		if (!TextUtils.isEmpty(extra)) {
			try {
				// The raw extras pass through StringUtils.formatString before parsing. If parsing
				// fails, the stack trace is printed and the message is dropped.
				JSONObject jsonObject = new JSONObject(StringUtils.formatString(extra));
				String notification = jsonObject.optString("notification");
				// optString returns an empty string when the key is absent, and parsing an empty
				// string throws JSONException, so such a message ends in the catch block.
				JSONObject object = new JSONObject(StringUtils.formatString(notification));
				
				//如果有别的自定义消息的话，要加在这里
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		super.onNotifyMessageOpened(context, message);

		// This return happens after the base call, so the SDK still sees the event; only the
		// logging and navigation below are skipped.
		if (message == null) {
			return;
		}

		LogUtils.i(TAG, "onNotifyMessageOpened:" + message.toString());
		String extra = message.notificationExtras;
		if (!TextUtils.isEmpty(extra)) {
			try {
				// As in onMessage, malformed extras are caught and printed, and no activity is
				// started.
				JSONObject jsonObject = new JSONObject(StringUtils.formatString(extra));

				// optString yields an empty string for a missing key, so WebActivity still opens,
				// with an empty title or url when the extras lack them.
				String titleStr = jsonObject.optString("title");
				String url = jsonObject.optString("url");

				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("WEB_TITLE", titleStr);
				intent.putExtra("WEB_URL", url);
				// The receiver's context is not an Activity, and Android requires this flag to
				// start an activity from such a context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		super.onNotifyMessageArrived(context, message);
		LogUtils.i(TAG, "onNotifyMessageArrived:" + message.toString());
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		super.onNotifyMessageDismiss(context, message);
		LogUtils.i(TAG, "onNotifyMessageDismiss:" + message.toString());
	}

	@Override
	public void onRegister(Context context, String registerID) {
		super.onRegister(context, registerID);
		LogUtils.i(TAG, "onRegister:" + registerID);
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		super.onConnected(context, isConnected);
		LogUtils.i(TAG, "onConnected:" + isConnected);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		super.onCommandResult(context, cmdMessage);
		LogUtils.i(TAG, "onCommandResult:" + cmdMessage.toString());
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		super.onMultiActionClicked(context, intent);
		LogUtils.i(TAG, "onMultiActionClicked");
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		// The helper is notified before the base class and the log, and every operator-result
		// callback below calls this same helper method.
		JPushHelper.getInstance().onTagOperatorResult(context, jPushMessage);

		super.onTagOperatorResult(context, jPushMessage);
		LogUtils.i(TAG, "onTagOperatorResult:" + jPushMessage.toString());
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		JPushHelper.getInstance().onTagOperatorResult(context, jPushMessage);

		super.onCheckTagOperatorResult(context, jPushMessage);
		LogUtils.i(TAG, "onCheckTagOperatorResult:" + jPushMessage.toString());
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		JPushHelper.getInstance().onTagOperatorResult(context, jPushMessage);

		super.onAliasOperatorResult(context, jPushMessage);
		LogUtils.i(TAG, "onAliasOperatorResult:" + jPushMessage.toString());
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		JPushHelper.getInstance().onTagOperatorResult(context, jPushMessage);

		super.onMobileNumberOperatorResult(context, jPushMessage);
		LogUtils.i(TAG, "onMobileNumberOperatorResult:" + jPushMessage.toString());
	}
}
