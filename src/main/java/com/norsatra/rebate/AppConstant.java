/*
 * Central store of app-wide flags: a secret flag and the login state, each persisted as a boolean
 * in SharedPreferences through SPUtils, plus the bottom tab index, which is kept only in memory.
 */
package com.norsatra.rebate;

import android.content.Context;

import com.norsatra.rebate.utils.SPUtils;

/**
 * 配置常量中心
 */
public class AppConstant {
    // SharedPreferences
    // 隐藏标记
    public static final String SP_SECRET_FLAG = "sp.secret.flag";
    // 登录状态
    public static final String SP_LOG_IN = "sp.log.in";

    // 底部 TabLayout 位置
    public static int TAB_BOTTOM_POSITION = 0;

    // 是否隐藏
    public static boolean isSecret(Context context) {
        // Yields false until setSecret stores a value; the unboxing cast needs getParam to return
        // a Boolean for this key.
        return (boolean) SPUtils.getParam(context, SP_SECRET_FLAG, false);
    }

    // 设置隐藏标记
    public static void setSecret(Context context, boolean secret) {
        SPUtils.setParam(context, SP_SECRET_FLAG, secret);
    }

    // 是否已经登录
    public static boolean isLogin(Context context) {
        return (boolean) SPUtils.getParam(context, SP_LOG_IN, false);
    }

    // 设置登录状态
    public static void setLogin(Context context, boolean login) {
        SPUtils.setParam(context, SP_LOG_IN, login);
    }
}
