/*
 * Feedback screen: a radio group and a text box. Submitting non-blank text shows a success toast
 * and closes the screen, while blank text shows a prompt instead.
 */
package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;
import com.norsatra.rebate.utils.ToastUtils;

/**
 * 意见反馈Activity
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.feedback_group)
    RadioGroup radioGroup;
    @BindView(R.id.feedback_content)
    EditText edtContent;

    @Override
    public int initResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题
        tvTitle.setText(getString(R.string.feedback));
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.feedback_submit)
    void submit() {
        // Trimming first means input of only spaces or newlines counts as empty; for example "  "
        // becomes "" and is rejected.
        String feedback = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.toast(mContext, R.string.input_feedback);
            return;
        }

        ToastUtils.toast(mContext, "反馈成功");
        // finish runs only after the check passes, so a rejected submit leaves the typed text in
        // place.
        finish();
    }
}
