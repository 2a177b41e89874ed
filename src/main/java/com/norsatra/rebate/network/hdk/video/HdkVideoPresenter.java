/*
 * Runs the video-list request through HdkVideoModel on the io scheduler and delivers the reply or
 * the error to the attached view on the Android main thread. The header's isLoading decides
 * whether the loading indicator is shown and hidden.
 */
package com.norsatra.rebate.network.hdk.video;

import com.norsatra.rebate.base.BasePresenter;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HdkVideoPresenter extends BasePresenter<HdkVideoContract.View> implements HdkVideoContract.Presenter {

    HdkVideoModel model;

    /**
     * The model is created once here and reused for every call.
     */
    public HdkVideoPresenter() {
        model = new HdkVideoModel();
    }

    @Override
    public void hdkVideo(final NetHeader header) {
        // Without an attached view nothing is requested.
        if (!isAttachView()) {
            return;
        }
        if (header.isLoading()) {
            getView().showLoading();
        }
        // Only min_id is read from the header for the request itself.
        model.hdkVideo(header.getMin_id())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // getView() is checked again because the view may detach before the reply
                    // arrives.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onHdkVideo(bean);
                    }
                }, e -> {
                    // The error path hides the indicator under the same condition, then reports
                    // the error.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onError(e);
                    }
                });
    }
}
