/*
 * Consent dialog with privacy and user agreement links and cancel and OK buttons. The links open
 * PrivacyActivity or DisclaimerActivity over the dialog without closing it. Cancel and OK each
 * dismiss the dialog and then report the choice through the ImpSecret callback set with
 * setImpSecret. onActivityCreated removes the window title and makes the dialog transparent and
 * full width.
 */
package com.norsatra.rebate.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norsatra.rebate.R;
import com.norsatra.rebate.activity.DisclaimerActivity;
import com.norsatra.rebate.activity.PrivacyActivity;

public class DialogSecret extends DialogFragment {
    /**
     * This is a plain field, so a dialog re-created by the system has no callback until
     * setImpSecret is called again, and the buttons then just dismiss.
     */
    private ImpSecret impSecret;
    private TextView tvPrivacy, tvUser, tvCancel, tvOk;

    public void setImpSecret(ImpSecret impSecret) {
        this.impSecret = impSecret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_secret, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and touches outside cannot close the dialog, so the user has to choose
        // cancel or OK.
        setCancelable(false);
        tvPrivacy = view.findViewById(R.id.ds_privacy);
        tvPrivacy.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), PrivacyActivity.class));
        });
        tvUser = view.findViewById(R.id.ds_user);
        tvUser.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), DisclaimerActivity.class));
        });
        tvCancel = view.findViewById(R.id.ds_cancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (null != impSecret) impSecret.cancel();
        });
        tvOk = view.findViewById(R.id.ds_ok);
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (null != impSecret) impSecret.ok();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to be called before the dialog's content is added, so it must come
        // before the call to super.onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // With a transparent window background, only the layout's own background is drawn;
        // MATCH_PARENT width stretches the dialog across the screen, and its height follows the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface ImpSecret {
        void ok();

        void cancel();
    }
}
