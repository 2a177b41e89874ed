/*
 * Disclaimer screen: shows a fixed title and the full text of the protocol.txt asset in a
 * TextView, and closes on the toolbar back button.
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

/**
 * 免责声明Activity
 */
public class DisclaimerActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.disclaimer_content)
    TextView tvContent;

    @Override
    public int initResId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题
        tvTitle.setText(getString(R.string.disclaimer_user));
        // 协议文本
        try {
            InputStream in = this.getAssets().open("protocol.txt");
            // The buffer is sized from available() and filled by one read, then decoded with the
            // platform default charset.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            String text = new String(buffer);
            tvContent.setText(text);
        } catch (IOException e) {
            // An asset that cannot be opened or read surfaces as an unchecked exception thrown out
            // of initView.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }
}
