/*
 * Base screen for the app's activities: onCreate sets the subclass's layout, binds its views with
 * ButterKnife, builds a PromptView and then calls the subclass hooks initData and initView in that
 * order. Resume and pause are reported to Umeng analytics, and permission results are forwarded to
 * the shared PermissionsManager. The goAction helpers start other activities, optionally with one
 * extra value or by finishing this one.
 */
package com.norsatra.rebate.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsatra.rebate.permission.PermissionsManager;
import com.norsatra.rebate.widget.prompt.PromptView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected PromptView mPromptView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks views up in the
        // content view just set.
        setContentView(initResId());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        mPromptView = new PromptView(mContext);
        // initData runs before initView, so a subclass can prepare data that its views then use.
        initData();
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate failed before binding, so the check avoids a crash on
        // destroy.
        if (null != unbinder) unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    public abstract int initResId();

    public abstract void initData();

    public abstract void initView(Bundle savedInstanceState);

    protected void goAction(Class toActivity) {
        startActivity(new Intent(mContext, toActivity));
    }

    /**
     * With flag true this activity finishes right after the new one is started, so it is dropped
     * from the back stack.
     */
    protected void goAction(Class toActivity, boolean flag) {
        goAction(toActivity);
        if (flag) {
            finish();
        }
    }

    /**
     * Only String, Boolean or other Serializable values are attached; Integer and Long land in the
     * Serializable branch. A null or non-serializable value adds no extra, but the activity still
     * starts.
     */
    protected void goAction(Class toActivity, String key, Object data) {
        Intent intent = new Intent(mContext, toActivity);
        if (data instanceof String) {
            intent.putExtra(key, (String) data);
        } else if (data instanceof Boolean) {
            intent.putExtra(key, (Boolean) data);
        } else if (data instanceof Serializable) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(key, (Serializable) data);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
