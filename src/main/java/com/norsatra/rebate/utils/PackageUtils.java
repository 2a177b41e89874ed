/*
 * Reports whether the package named by TAO_BAO_PACKAGE is installed, by asking the PackageManager
 * for its info and treating NameNotFoundException as not installed.
 */
package com.norsatra.rebate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装检查
 */
public class PackageUtils {

    private static final String TAO_BAO_PACKAGE = "com.taobao.taobao";

    /**
     * 是否安装了手机淘宝
     */
    public static boolean isTaoBaoInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(TAO_BAO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
