package com.norsatra.rebate.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.norsatra.rebate.MainActivity;
import com.norsatra.rebate.R;
import com.norsatra.rebate.base.BaseActivity;

/**
 * 启动页: shows the splash layout for a moment, then opens MainActivity and closes.
 */
public class SplashActivity extends BaseActivity {
    // 停留时间
    private static final long SPLASH_DELAY = 1500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mHandler.postDelayed(() -> goAction(MainActivity.class, true), SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving early (back key) must not open the main screen afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }
}
