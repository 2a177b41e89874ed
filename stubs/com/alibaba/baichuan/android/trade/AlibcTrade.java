// Stand-in for the Baichuan trade SDK (not served here): opens the requested page on this
// device with an ACTION_VIEW Intent, keeps the last request in static fields, never reports a purchase.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    /** Last request: address opened, and for openByBizCode its code and page (else null). */
    public static volatile String lastUrl;
    public static volatile String lastBizCode;
    public static volatile AlibcBasePage lastPage;
    public static volatile AlibcShowParams lastShowParams;
    public static volatile AlibcTaokeParams lastTaokeParams;

    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> exParams, AlibcTradeCallback callback) {
        // The WebView, its clients, identity and exParams are ignored, and the page always goes to
        // an outside ACTION_VIEW activity. The Baichuan SDK can instead load the page into the
        // WebView it is given.
        open(activity, url, null, null, showParams, taokeParams, callback);
    }

    public static void openByBizCode(Activity activity, AlibcBasePage page, WebView webView,
                                     WebViewClient webViewClient, WebChromeClient webChromeClient,
                                     String bizCode, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                     Map<String, String> exParams, AlibcTradeCallback callback) {
        open(activity, page.getUrl(), bizCode, page, showParams, taokeParams, callback);
    }

    private static void open(Activity activity, String url, String bizCode, AlibcBasePage page,
                             AlibcShowParams showParams, AlibcTaokeParams taokeParams, AlibcTradeCallback callback) {
        lastUrl = url;
        lastBizCode = bizCode;
        lastPage = page;
        lastShowParams = showParams;
        lastTaokeParams = taokeParams;
        try {
            if (url == null) {
                throw new ActivityNotFoundException();
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(-1, "cannot open " + url);
            }
        }
    }
}
