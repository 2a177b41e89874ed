/*
 * About screen: sets a fixed toolbar title, shows the app version text and closes on the toolbar
 * back button.
 */
package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;
import com.norsatra.rebate.utils.AppUtils;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.abu_version_code)
    TextView tvVersionCode;

    @Override
    public int initResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题
        tvTitle.setText(getString(R.string.more_settings));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume rather than initView, so the version text is refreshed each time the
        // screen comes back to the front.
        tvVersionCode.setText(AppUtils.getAppVersionRelease(mContext));
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }
}
