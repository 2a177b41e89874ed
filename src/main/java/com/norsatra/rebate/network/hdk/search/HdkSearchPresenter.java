/*
 * Runs a search through HdkSearchModel on the io scheduler and delivers the reply or the error to
 * the attached view on the Android main thread. The loading indicator is shown and hidden only
 * when the header's isLoading is true.
 */
package com.norsatra.rebate.network.hdk.search;

import com.norsatra.rebate.base.BasePresenter;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HdkSearchPresenter extends BasePresenter<HdkSearchContract.View> implements HdkSearchContract.Presenter {

    /**
     * Created once in the constructor and reused for every search.
     */
    HdkSearchModel model;

    public HdkSearchPresenter() {
        model = new HdkSearchModel();
    }

    @Override
    public void hdkSearch(final NetHeader header) {
        // With no view attached the method returns at once and no request is made.
        if (!isAttachView()) {
            return;
        }
        if (header.isLoading()) {
            getView().showLoading();
        }
        // The request is made on io and the callbacks run on the main thread, so both lambdas may
        // touch the view.
        model.hdkSearch(header)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The view is checked again because it may detach while the request is in
                    // flight; hideLoading runs only when showLoading ran, since both depend on
                    // isLoading.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onHdkSearch(bean);
                    }
                }, e -> {
                    // A failed request also hides the indicator before onError, so the loading
                    // state is cleared either way.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onError(e);
                    }
                });
    }
}
