/*
 * Drives the mine tab: initView wires the header and each settings row to one click handler,
 * onResume refills the header from the login state and stored user each time the tab shows, and
 * onClick maps each clicked id to the screen it opens.
 */
package com.norsatra.rebate.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.R;
import com.norsatra.rebate.activity.AboutActivity;
import com.norsatra.rebate.activity.DisclaimerActivity;
import com.norsatra.rebate.activity.FeedbackActivity;
import com.norsatra.rebate.activity.HelpActivity;
import com.norsatra.rebate.activity.LoginActivity;
import com.norsatra.rebate.activity.MineActivity;
import com.norsatra.rebate.activity.PrivacyActivity;
import com.norsatra.rebate.activity.ProtocolActivity;
import com.norsatra.rebate.base.BaseFragment;
import com.norsatra.rebate.bean.UserPrf;

/**
 * 我的: the header shows the stored user and opens login or the profile; the rows open the
 * feedback, help, protocol, privacy, disclaimer and settings screens.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvNickname;
    private TextView tvPhone;

    @Override
    public int initResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvNickname = view.findViewById(R.id.fm_nickname);
        tvPhone = view.findViewById(R.id.fm_phone);
        // Every id here must exist in fragment_mine, or findViewById returns null and
        // setOnClickListener throws; a new row needs its id both here and in onClick.
        int[] ids = {R.id.fm_header, R.id.fm_feedback, R.id.fm_help, R.id.fm_protocol,
                R.id.fm_privacy, R.id.fm_disclaimer, R.id.fm_about};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login, register and logout happen in other screens, so the header is read again here.
        if (AppConstant.isLogin(mContext)) {
            tvNickname.setText(UserPrf.getNickname(mContext));
            tvPhone.setText(UserPrf.getPhone(mContext));
        } else {
            tvNickname.setText(R.string.login_not);
            // Cleared so that a phone number shown before logout does not remain.
            tvPhone.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fm_header) {
            // The header's target is chosen at click time, so it follows a login made since the
            // last resume.
            goAction(AppConstant.isLogin(mContext) ? MineActivity.class : LoginActivity.class);
        } else if (id == R.id.fm_feedback) {
            goAction(FeedbackActivity.class);
        } else if (id == R.id.fm_help) {
            goAction(HelpActivity.class);
        } else if (id == R.id.fm_protocol) {
            goAction(ProtocolActivity.class);
        } else if (id == R.id.fm_privacy) {
            goAction(PrivacyActivity.class);
        } else if (id == R.id.fm_disclaimer) {
            goAction(DisclaimerActivity.class);
        } else if (id == R.id.fm_about) {
            goAction(AboutActivity.class);
        }
    }
}
