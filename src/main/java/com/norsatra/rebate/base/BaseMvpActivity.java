/*
 * Activity base for screens driven by a presenter: a subclass assigns presenter, and on destroy it
 * is detached from the view and then unsubscribed. The show, hide, error and success helpers drive
 * the inherited PromptView with a loading message, a dismissal, a network error tip or a success
 * tip.
 */
package com.norsatra.rebate.base;

import com.norsatra.rebate.R;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    public T presenter;

    @Override
    protected void onDestroy() {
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
        // The error tip is skipped while any prompt is showing, so calling error() before hide()
        // leaves the loading prompt in place and shows no error.
        if (null != mPromptView && !mPromptView.isShowing())
            mPromptView.setNoShadowTheme().setMsgAndType(getString(R.string.error_network), 3).setTipTime(1500).show();
    }

    protected void success() {
        if (null != mPromptView) {
            mPromptView.setNoShadowTheme().setMsgAndType(getString(R.string.app_loading_success), 2).setTipTime(1000).show();
        }
    }
}
