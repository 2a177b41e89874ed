/*
 * Shows a web page in a BridgeWebView, with the title and URL taken from the WEB_TITLE and WEB_URL
 * intent extras. initView relies on initData having already filled those two fields. The web view
 * is configured for scripts, DOM storage, zoom and wide-viewport layout, and then loads the URL.
 */
package com.norsatra.rebate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;
import com.norsatra.rebate.utils.LogUtils;

public class WebActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.bridge_web_view)
    BridgeWebView bridgeWebView;

    /**
     * Both stay null when the intent or an extra is absent; tvTitle then shows empty text.
     */
    private String _title;
    private String _url;

    @Override
    public int initResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            _title = intent.getStringExtra("WEB_TITLE");
            _url = intent.getStringExtra("WEB_URL");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(_title);
        initWebView();
    }

    @OnClick({R.id.toolbar_back})
    void back() {
        finish();
    }


    private void initWebView() {
        LogUtils.i("WebActivity-->url:" + _url);
        WebSettings settings = bridgeWebView.getSettings();
        // JavaScript and DOM storage are enabled so script-driven pages work; wide viewport with
        // overview mode fits a desktop-width page to the screen width on first load.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        bridgeWebView.loadUrl(_url);
        // A plain WebChromeClient lets the page use browser UI hooks such as JavaScript alert
        // dialogs.
        bridgeWebView.setWebChromeClient(new WebChromeClient());
    }

}
