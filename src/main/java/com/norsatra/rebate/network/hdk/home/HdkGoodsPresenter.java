/*
 * Drives the goods list and keyword search requests for an attached view. Both methods follow the
 * same path: optional showLoading, a model call subscribed on the io scheduler, then the result or
 * the error delivered on the Android main thread, with hideLoading first when loading was shown.
 * They share one HdkGoodsModel and differ only in the model call and the success callback.
 */
package com.norsatra.rebate.network.hdk.home;

import com.norsatra.rebate.base.BasePresenter;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HdkGoodsPresenter extends BasePresenter<HdkGoodsContract.View> implements HdkGoodsContract.Presenter {

    /**
     * HdkGoodsModel has no fields, so list and search calls, even overlapping ones, do not affect
     * each other through it.
     */
    HdkGoodsModel model = new HdkGoodsModel();

    @Override
    public void hdkGoods(NetHeader netHeader) {
        // With no view attached the request never starts and no callback follows; the same holds
        // in hdkSearch.
        if (isAttachView()) {
            if (netHeader.isLoading()) {
                getView().showLoading();
            }
            // Only min_id is read from the header here; is_tmall, sort and keyword matter only to
            // hdkSearch.
            model.hdkGoods(netHeader.getMin_id()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            hdkGoods -> {
                                // hideLoading runs only if showLoading ran, as both test
                                // netHeader.isLoading(), and before onHdkGoods; the getView()
                                // checks cover a view that went away mid-request, since nothing
                                // here disposes the subscription.
                                if (getView() != null && netHeader.isLoading()) {
                                    getView().hideLoading();
                                }
                                if (getView() != null) {
                                    getView().onHdkGoods(hdkGoods);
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

    @Override
    public void hdkSearch(NetHeader netHeader) {
        if (isAttachView()) {
            if (netHeader.isLoading()) {
                getView().showLoading();
            }
            // The whole header goes to the model, which builds the search parameters from it and
            // adds fixed back and is_coupon values.
            model.hdkSearch(netHeader).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            hdkSearch -> {
                                // Same order as the list callbacks: hideLoading first when loading
                                // was shown, then onHdkSearch, each only while a view is still
                                // present.
                                if (getView() != null && netHeader.isLoading()) {
                                    getView().hideLoading();
                                }
                                if (getView() != null) {
                                    getView().onHdkSearch(hdkSearch);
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
