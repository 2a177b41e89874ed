/*
 * Callbacks that a presenter uses to drive its screen's loading state and errors.
 */
package com.norsatra.rebate.base;

public interface BaseView {
    public void showLoading();

    public void hideLoading();

    public void onError(Throwable throwable);
}
