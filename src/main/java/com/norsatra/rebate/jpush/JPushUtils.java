package com.norsatra.rebate.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送工具类
 */
public class JPushUtils {

    /**
     * 设备ID: the JPush registration id, empty until the push service has registered.
     */
    public static String getDeviceId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
