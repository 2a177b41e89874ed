/*
 * Shows the signed-in user's nickname and phone on a profile screen and offers logout. onResume
 * rereads both values from UserPrf each time the screen becomes visible, so values saved elsewhere
 * appear when the user returns. Logout is guarded by the login flag in AppConstant. After
 * confirmation in a dialog, it clears that flag and the stored user info before closing.
 */
package com.norsatra.rebate.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;
import com.norsatra.rebate.bean.UserPrf;
import com.norsatra.rebate.utils.ToastUtils;

public class MineActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.mine_nickname_tv)
    TextView tvNickname;
    @BindView(R.id.mine_phone_tv)
    TextView tvPhone;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the title is set here; nickname and phone are filled in onResume so they refresh on
        // every return to the screen.
        tvTitle.setText(getString(R.string.person_info));
    }

    @Override
    public int initResId() {
        return R.layout.activity_mine;
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.settings_logout)
    void logout() {
        // With no login recorded there is nothing to clear, so the user gets a toast and no
        // dialog.
        if (!AppConstant.isLogin(mContext)) {
            ToastUtils.toast(mContext, R.string.login_not);
            return;
        }
        // The positive button resets the login flag, wipes the stored user info and closes the
        // screen; the negative button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.logout))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    AppConstant.setLogin(mContext, false);
                    UserPrf.clearUserInfo(mContext);
                    finish();
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String nickname = UserPrf.getNickname(mContext);
        // Empty or missing values are skipped, so the text view keeps whatever text it already had
        // when nothing is stored.
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        }
        String phone = UserPrf.getPhone(mContext);
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
    }
}
