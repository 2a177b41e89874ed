/*
 * Fragment counterpart of BaseMvpActivity: a subclass assigns presenter, which is detached and
 * unsubscribed in onDestroy. The same four PromptView helpers show loading, hide it, or give a
 * network error or success tip.
 */
package com.norsatra.rebate.base;

import com.norsatra.rebate.R;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {
    public T presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
            presenter.unsubscribe();
        }
    }

    // prompt types: 1 loading, 2 success, 3 error
    protected void show() {
        if (null != mPromptView) mPromptView.setMsgAndType(getString(R.string.app_loading), 1).show();
    }

    protected void hide() {
        if (null != mPromptView) mPromptView.dismiss();
    }

    protected void error() {
        // A prompt that is still showing blocks the error tip, so hide() must come first for the
        // error to appear.
        if (null != mPromptView && !mPromptView.isShowing()) {
            mPromptView.setNoShadowTheme().setMsgAndType(getString(R.string.error_network), 3).setTipTime(1500).show();
        }
    }

    protected void success() {
        if (null != mPromptView) {
            mPromptView.setNoShadowTheme().setMsgAndType(getString(R.string.app_loading_success), 2).setTipTime(1000).show();
        }
    }
}
