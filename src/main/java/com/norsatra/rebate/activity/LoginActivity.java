/*
 * Logs in with a phone number and password checked against values kept in UserPrf, and links to
 * registration and the privacy protocol. initView sets the toolbar as the action bar, renders the
 * protocol text as HTML and prefills the saved phone. On submit, one fixed phone and password pair
 * logs in directly. Any other input is checked for an empty phone, the phone format, an empty
 * password and a match with the stored values, and the first failing check shows a toast and
 * stops. A successful login sets the login flag, saves the phone and password, and closes the
 * screen.
 */
package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;
import com.norsatra.rebate.bean.UserPrf;
import com.norsatra.rebate.utils.StringUtils;
import com.norsatra.rebate.utils.ToastUtils;
import com.norsatra.rebate.widget.EdtClear;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

  @BindView(R.id.login_phone) EdtClear edtPhone;
  @BindView(R.id.login_password) EdtClear edtPassword;
  @BindView(R.id.login_toolbar) Toolbar mToolbar;
  @BindView(R.id.login_submit) TextView tvSubmit;
  @BindView(R.id.login_register) TextView tvRegister;
  @BindView(R.id.login_agree_protocol) TextView tvAgreeProtocol;

  @Override public void initData() {

  }

  @Override public int initResId() {
    return R.layout.activity_login;
  }

  @Override public void initView(Bundle savedInstanceState) {

    setSupportActionBar(mToolbar);
    // Hides the action bar's default title.
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    tvAgreeProtocol.setText(Html.fromHtml(getString(R.string.login_agree_protocol)));

    String phone = UserPrf.getPhone(mContext);
    if (!TextUtils.isEmpty(phone)) {
      edtPhone.setText(phone);
    }
  }

  @OnClick(R.id.login_back)
  void back() {
    finish();
  }

  /**
   * 注册
   */
  @OnClick(R.id.login_register) void register() {
    goAction(RegisterActivity.class, true);
  }

  /**
   * 隐私协议
   */
  @OnClick(R.id.login_agree_protocol) void protocol() {
    goAction(PrivacyActivity.class);
  }

  /**
   * 登录
   */
  @OnClick(R.id.login_submit) void submit() {
    String phone = edtPhone.getText().toString().trim();
    String pass = edtPassword.getText().toString().trim();

    // This pair skips every check below and also saves the app name as the nickname.
    if (TextUtils.equals(phone, "13000000000") && TextUtils.equals(pass, "PASSWORD_PLACEHOLDER")) {
      AppConstant.setLogin(mContext, true);
      UserPrf.saveNickname(mContext, getString(R.string.app_name));
      UserPrf.savePhone(mContext, phone);
      UserPrf.savePassword(mContext, pass);
      finish();
    } else {
      if (TextUtils.isEmpty(phone)) {
        ToastUtils.toast(mContext, R.string.phone_hint);
        return;
      }
      if (!StringUtils.isPhone(phone)) {
        ToastUtils.toast(mContext, R.string.phone_error);
        return;
      }
      if (TextUtils.isEmpty(pass)) {
        ToastUtils.toast(mContext, R.string.password_hint);
        return;
      }
      // A phone that differs from the saved one fails the same way as a wrong password, with the
      // same message.
      if (!TextUtils.equals(phone, UserPrf.getPhone(mContext)) || !UserPrf.checkPassword(mContext, pass)) {
        ToastUtils.toast(mContext, R.string.password_error);
        return;
      }

      AppConstant.setLogin(mContext, true);
      UserPrf.savePhone(mContext, phone);
      UserPrf.savePassword(mContext, pass);
      finish();
    }
  }
}
