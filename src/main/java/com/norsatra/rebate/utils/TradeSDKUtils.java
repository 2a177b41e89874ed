/*
 * Opens Taobao pages through the Alibaba Baichuan trade SDK, either from a full URL or from a
 * goods id, and tags each request with the affiliate PID from NetConstants.MM_PID. Both opening
 * methods build show parameters, then taoke parameters, then an empty extra-parameter map, and
 * pass the caller's callback to AlibcTrade so that trade results arrive there. showOrder only
 * logs.
 */
package com.norsatra.rebate.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.norsatra.rebate.network.NetConstants;

import java.util.HashMap;
import java.util.Map;

public class TradeSDKUtils {

    public static void showUrl(String url, Activity context, AlibcTradeCallback callback) {
        // A null or empty url stops here with a short toast, so openByUrl is never reached without
        // a target.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "URL为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.i("TradeSDK-->showUrl:" + url);
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Auto, unlike the Native mode in showDetail, lets the SDK choose how to open the page;
        // the fail mode set below sends a failed native open on to the H5 page.
        alibcShowParams.setOpenType(OpenType.Auto);//设置页面打开方式
        alibcShowParams.setClientType("taobao");//设置唤端类型
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // The three taoke ids start empty, and only the PID is then filled in.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(NetConstants.MM_PID);
        // Passed to the SDK empty, so no extra parameters are sent.
        Map<String, String> exParams = new HashMap<>();
        //调用百川sdk页面
        AlibcTrade.openByUrl(context, "", url, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, callback);
    }

    /**
     * goodsId is passed to AlibcDetailPage unchecked. Unlike showUrl, this forces native open and
     * sets no H5 fallback mode.
     */
    public static void showDetail(String goodsId, Activity context, AlibcTradeCallback callback) {
        LogUtils.i("TradeSDK-->showDetail:" + goodsId);
        /** 1、alibcShowParams 配置*/
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);//设置页面打开方式
        alibcShowParams.setClientType("taobao");//设置唤端类型
        alibcShowParams.setBackUrl("");
        /** 2、alibcTaokeParams 淘客参数配置*/
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(NetConstants.MM_PID);
        Map<String, String> exParams = new HashMap<>();
        /** 3、alibcPage 构造百川sdk页面*/
        AlibcDetailPage alibcPage = new AlibcDetailPage(goodsId);
        //调用百川sdk页面
        AlibcTrade.openByBizCode(context, alibcPage, null, new WebViewClient(),
                new WebChromeClient(), "detail", alibcShowParams, alibcTaokeParams, exParams, callback);
    }

    public static void showOrder(Activity context) {
        LogUtils.i("TradeSDK-->showOrder");

    }


}
