/*
 * Sends a Umeng analytics event that always carries the app version and channel id, plus optional
 * key-value pairs given as a flat varargs list.
 */
package com.norsatra.rebate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * UMS统计工具类
 */
public class UM {

    public static final String HOME_ITEM = "home_item";

    /**
     * 无条件数据统计
     *
     * @param context
     * @param event
     * @param info    成对的键值参数
     */
    public static void onEvent(Context context, String event, String... info) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        String appVersion = AppUtils.getAppVersion(context);
        String channelID = AppUtils.getChannelID(context);
        param.put("Version", appVersion);
        param.put("Channel", channelID);
        // Read as key, value, key, value; an odd count drops every pair, so ("a","1","b") sends
        // only Version and Channel.
        if (info != null && info.length % 2 == 0) {
            for (int i = 0; i < info.length; i += 2) {
                param.put(info[i], info[i + 1]);
            }
        }
        MobclickAgent.onEvent(context, event, param);
    }

}
