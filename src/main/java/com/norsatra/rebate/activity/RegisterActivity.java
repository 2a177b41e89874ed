/*
 * Collects nickname, password and phone and checks them in that order. On success it records the
 * user as logged in and saves all three through UserPrf before closing. Each failed check shows a
 * toast for the first problem found and stops, so only one message appears per tap. The agreement
 * text is rendered from an HTML string resource and opens the privacy screen when tapped.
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

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.register_nickname)
    EdtClear edtNickname;
    @BindView(R.id.register_password)
    EdtClear edtPassword;
    @BindView(R.id.register_phone)
    EdtClear edtPhone;
    @BindView(R.id.register_agree_protocol)
    TextView tvAgreeProtocol;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar is installed as the action bar and its built-in title is hidden.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Html.fromHtml parses the markup in the string resource so that it shows as styled text.
        tvAgreeProtocol.setText(Html.fromHtml(getString(R.string.register_agree_protocol)));
    }

    @Override
    public int initResId() {
        return R.layout.activity_register;
    }

    @OnClick(R.id.register_back)
    void back() {
        finish();
    }

    @OnClick(R.id.register_agree_protocol)
    void protocol() {
        // Tapping the agreement text opens PrivacyActivity.
        goAction(PrivacyActivity.class);
    }

    @OnClick(R.id.register_submit)
    void submit() {
        // Inputs are trimmed, so a field holding only spaces counts as empty: "  " becomes "" and
        // triggers the nickname toast.
        String nickname = edtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.toast(mContext, R.string.nickname);
            return;
        }
        String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(mContext, R.string.password_hint);
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast(mContext, R.string.phone_hint);
            return;
        }
        // The format check runs only after the empty check, so an empty phone gets the phone_hint
        // toast rather than phone_error.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.toast(mContext, R.string.phone_error);
            return;
        }

        // The login flag is set before the profile is written, and the screen then closes back to
        // whatever launched it.
        AppConstant.setLogin(mContext, true);
        UserPrf.saveNickname(mContext, nickname);
        UserPrf.savePhone(mContext, phone);
        UserPrf.savePassword(mContext, password);
        finish();
    }

}
