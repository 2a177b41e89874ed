package com.norsatra.rebate.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.norsatra.rebate.utils.LogUtils;

/**
 * Handles the results of tag, tag-check, alias and mobile-number operations, which the push
 * receiver forwards here. Each result is logged with its sequence and error code (0 = success).
 */
public class JPushHelper {

    private static final String TAG = "JPushHelper";

    private static JPushHelper instance;

    private JPushHelper() {
    }

    public static synchronized JPushHelper getInstance() {
        if (instance == null) {
            instance = new JPushHelper();
        }
        return instance;
    }

    /**
     * The kind of operation is told by what the message carries: a checked tag, tags, an alias or
     * a mobile number.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage == null) {
            return;
        }
        String result;
        if (jPushMessage.getCheckTag() != null) {
            result = "checkTag:" + jPushMessage.getCheckTag() + ",bind:" + jPushMessage.getTagCheckStateResult();
        } else if (jPushMessage.getTags() != null) {
            result = "tags:" + jPushMessage.getTags();
        } else if (jPushMessage.getAlias() != null) {
            result = "alias:" + jPushMessage.getAlias();
        } else if (jPushMessage.getMobileNumber() != null) {
            result = "mobileNumber:" + jPushMessage.getMobileNumber();
        } else {
            result = "empty";
        }
        int errorCode = jPushMessage.getErrorCode();
        String msg = "sequence:" + jPushMessage.getSequence() + ",errorCode:" + errorCode + "," + result;
        if (errorCode == 0) {
            LogUtils.i(TAG, "success," + msg);
        } else {
            LogUtils.e(TAG, "failed," + msg);
        }
    }
}
