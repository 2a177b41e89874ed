package com.norsatra.rebate.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * 应用信息工具类: manifest meta-data, version and screen density.
 */
public class AppUtils {

    /**
     * Reads an application-level meta-data entry. A number-like value (aapt stores it as a number)
     * comes back as its text. A missing entry gives null.
     */
    @SuppressWarnings("deprecation")
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 版本名称 (versionName), e.g. "2.0.1". Empty if the package cannot be read.
     */
    public static String getAppVersionRelease(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号 (versionCode) as text. Empty if the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : String.valueOf(PackageInfoCompat.getLongVersionCode(info));
    }

    /**
     * 渠道号: the UMENG_CHANNEL meta-data, the same entry the analytics init reads.
     */
    public static String getChannelID(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
