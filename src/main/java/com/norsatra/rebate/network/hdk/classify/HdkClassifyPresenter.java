/*
 * Fetches the category tree through the model on an io thread and hands the reply or error to the
 * attached view on the main thread. The request is kept with addDisposable, so unsubscribe cancels
 * it; header.isLoading decides whether the loading prompt shows.
 */
package com.norsatra.rebate.network.hdk.classify;

import com.norsatra.rebate.base.BasePresenter;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HdkClassifyPresenter extends BasePresenter<HdkClassifyContract.View> implements HdkClassifyContract.Presenter {

    HdkClassifyModel model;

    public HdkClassifyPresenter() {
        model = new HdkClassifyModel();
    }

    @Override
    public void hdkClassify(final NetHeader header) {
        // Called before attachView or after detachView, no request starts.
        if (!isAttachView()) {
            return;
        }
        if (header.isLoading()) {
            getView().showLoading();
        }
        addDisposable(model.hdkClassify(header)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The view can detach while the request runs, hence the null checks.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onHdkClassify(bean);
                    }
                }, e -> {
                    // Errors also close the prompt shown above, so it never stays open.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onError(e);
                    }
                }));
    }
}
