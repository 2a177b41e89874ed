/*
 * Shows the help center screen. It sets the toolbar title from a string resource and closes when
 * the toolbar back view is tapped.
 */
package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {

  @BindView(R.id.toolbar_title) TextView tvTitle;

  @Override public void initData() {

  }

  @Override public int initResId() {
    return R.layout.activity_help;
  }

  @Override public void initView(Bundle savedInstanceState) {

    tvTitle.setText(getString(R.string.help_center));
  }

  @OnClick(R.id.toolbar_back)
  void back() {
    finish();
  }
}
