/*
 * Runs the item detail request for an attached view by showing loading if the header asks for it,
 * subscribing to the model's Observable on the io scheduler, and delivering the HdkDetail or the
 * error on the Android main thread.
 */
package com.norsatra.rebate.network.hdk.detail;

import com.norsatra.rebate.base.BasePresenter;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HdkDetailPresenter extends BasePresenter<HdkDetailContract.View> implements HdkDetailContract.Presenter {

    /**
     * HdkDetailModel has no fields, so this one instance serves every call, including overlapping
     * ones.
     */
    HdkDetailModel model = new HdkDetailModel();

    @Override
    public void hdkDetail(NetHeader netHeader) {
        // With no view attached the request never starts, so the call does nothing and no callback
        // follows.
        if (isAttachView()) {
            if (netHeader.isLoading()) {
                getView().showLoading();
            }
            // Nothing here disposes the subscription, so a result can arrive after the view has
            // gone; the getView() checks below cover that case.
            model.hdkDetail(netHeader).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            hdkDetail -> {
                                // hideLoading runs only when showLoading ran, since both test
                                // netHeader.isLoading(), and it comes before onHdkDetail so the
                                // view is out of its loading state when the data lands.
                                if (getView() != null && netHeader.isLoading()) {
                                    getView().hideLoading();
                                }
                                if (getView() != null) {
                                    getView().onHdkDetail(hdkDetail);
                                }
                            },
                            throwable -> {
                                if (getView() != null && netHeader.isLoading()) {
                                    getView().hideLoading();
                                }
                                if (getView() != null) {
                                    getView().onError(throwable);
                                }
                            }
                    );
        }
    }
}
