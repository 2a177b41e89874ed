/*
 * Base fragment matching BaseActivity: onCreateView inflates the subclass layout without attaching
 * it, binds views to it, creates a PromptView and calls initData, then initView with the inflated
 * view. Permission results go to the shared PermissionsManager, and the goAction helpers start
 * activities from the host activity, with an optional extra, by finishing the host, or with a
 * request code for a result.
 */
package com.norsatra.rebate.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsatra.rebate.permission.PermissionsManager;
import com.norsatra.rebate.widget.prompt.PromptView;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected PromptView mPromptView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initResId(), container, false);
        // mContext is the host activity, so it is only set once the fragment is attached.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        mPromptView = new PromptView(mContext);
        initData();
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    public abstract int initResId();

    public abstract void initData();

    public abstract void initView(View view, Bundle savedInstanceState);

    protected void goAction(Class toActivity) {
        startActivity(new Intent(getActivity(), toActivity));
    }

    protected void goAction(Class toActivity, boolean flag) {
        goAction(toActivity);
        // The flag finishes the host activity, not just this fragment.
        if (flag) getActivity().finish();
    }

    /**
     * Unlike BaseActivity, Integer and Long are put as primitive extras, so a receiver reads them
     * with getIntExtra or getLongExtra; the checks run in order, so a String never reaches the
     * Serializable branch.
     */
    protected void goAction(Class toActivity, String key, Object data) {
        Intent intent = new Intent(getActivity(), toActivity);
        if (data instanceof String) {
            intent.putExtra(key, (String) data);
        } else if (data instanceof Boolean) {
            intent.putExtra(key, (Boolean) data);
        } else if (data instanceof Integer) {
            intent.putExtra(key, (Integer) data);
        } else if (data instanceof Long) {
            intent.putExtra(key, (Long) data);
        } else if (data instanceof Serializable) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(key, (Serializable) data);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Same extra handling as the previous overload, but started through the fragment, so the
     * result comes back to this fragment's onActivityResult with the given requestCode.
     */
    protected void goAction(Class toActivity, String key, Object data, int requestCode) {
        Intent intent = new Intent(getActivity(), toActivity);
        if (data instanceof String) {
            intent.putExtra(key, (String) data);
        } else if (data instanceof Boolean) {
            intent.putExtra(key, (Boolean) data);
        } else if (data instanceof Integer) {
            intent.putExtra(key, (Integer) data);
        } else if (data instanceof Long) {
            intent.putExtra(key, (Long) data);
        } else if (data instanceof Serializable) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(key, (Serializable) data);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
