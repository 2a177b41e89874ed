/*
 * Displays the privacy text bundled as the asset privacy.txt on a titled screen that closes from
 * the toolbar back button. The whole asset is read into memory when the view is set up and shown
 * as plain text.
 */
package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.disclaimer_content)
    TextView tvContent;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.privacy));
        try {
            // A read failure becomes a RuntimeException, so a missing asset crashes the screen at
            // startup rather than showing an empty page.
            InputStream is = getAssets().open("privacy.txt");
            int length = is.available();
            byte[] b = new byte[length];
            is.read(b);
            is.close();
            // Decoded with the platform default charset, UTF-8 on Android; the text is set as is
            // and is not parsed as HTML.
            String html = new String(b);
            tvContent.setText(html);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int initResId() {
        // Shares the disclaimer layout with ProtocolActivity; only the title and the asset differ.
        return R.layout.activity_disclaimer;
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

}
