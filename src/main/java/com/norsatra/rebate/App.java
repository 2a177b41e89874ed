/*
 * Initialises the app's third-party libraries once per process when the Application is created:
 * the Baichuan trade library asynchronously, then JPush, then Umeng analytics. Each init is called
 * on the main thread inside onCreate, so later components can count on the calls having been made,
 * though the Baichuan outcome only arrives later through its callback.
 */
package com.norsatra.rebate;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.norsatra.rebate.utils.AppUtils;
import com.norsatra.rebate.utils.LogUtils;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化百川电商SDK
        initTradeSdk();
        // 初始化极光推送
        initJPush();
        // 初始化友盟统计
        initUMeng();
    }

    // 初始化百川电商SDK
    private void initTradeSdk() {
        // Init finishes asynchronously and its success or failure is only logged, so trade calls
        // made before onSuccess are not held back here.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("Trade-->百川工具初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("Trade-->百川工具初始化失败[" + code + "][" + msg + "]");
            }
        });
    }

    private void initJPush() {
        // 打开DEBUG模式。
        JPushInterface.setDebugMode(true);
        // 初始化极光推送
        JPushInterface.init(this);
    }

    private void initUMeng() {
        String key = AppUtils.getMetaData(this, "UMENG_APPKEY");
        String channel = AppUtils.getMetaData(this, "UMENG_CHANNEL");
        LogUtils.i("UMENG_APPKEY:" + key + ",UMENG_CHANNEL:" + channel);
        UMConfigure.init(this, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
