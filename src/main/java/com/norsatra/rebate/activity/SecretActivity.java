/*
 * Gates SplashActivity behind a DialogSecret prompt. When AppConstant.isSecret is already true it
 * forwards to the splash screen at once; otherwise it shows the dialog and waits for its ok or
 * cancel callback. ok sets that flag and forwards, so later launches skip the prompt, while cancel
 * closes every activity in the task.
 */
package com.norsatra.rebate.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norsatra.rebate.AppConstant;
import com.norsatra.rebate.R;
import com.norsatra.rebate.dialog.DialogSecret;

public class SecretActivity extends AppCompatActivity implements DialogSecret.ImpSecret {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the branch, so the screen behind the dialog uses the
        // splash layout.
        setContentView(R.layout.activity_splash);
        if (AppConstant.isSecret(this)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            // Returning here keeps the dialog from being shown over an activity that is already
            // finishing.
            return;
        }
        // After a rotation the fragment manager has restored the dialog; it only needs the callback.
        DialogSecret dialogSecret = (DialogSecret) getSupportFragmentManager().findFragmentByTag("Secret");
        if (dialogSecret == null) {
            dialogSecret = new DialogSecret();
            dialogSecret.show(getSupportFragmentManager(), "Secret");
        }
        // The listener is set on both the new and the restored instance, so either one can call
        // back into this activity.
        dialogSecret.setImpSecret(this);
    }

    @Override
    public void cancel() {
        // finishAffinity closes this activity and those below it in the task, so declining leaves
        // the app entirely.
        finishAffinity();
    }

    @Override
    public void ok() {
        // The flag is saved before the splash screen starts, so a relaunch takes the early-forward
        // branch in onCreate.
        AppConstant.setSecret(this, true);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
