/*
 * Runs the two favorites requests through FavoritesModel on the io scheduler and delivers each
 * reply to the attached view on the Android main thread. Both methods follow the same steps. They
 * return early when no view is attached and show the loading indicator if the header asks for it.
 * On success or failure they hide the indicator under the same condition, then pass on the bean or
 * the error.
 */
package com.norsatra.rebate.network.tbk;

import com.norsatra.rebate.base.BasePresenter;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoritesPresenter extends BasePresenter<FavoritesContract.View> implements FavoritesContract.Presenter {

    /**
     * Created once in the constructor and shared by both requests.
     */
    FavoritesModel model;

    public FavoritesPresenter() {
        model = new FavoritesModel();
    }

    @Override
    public void favoritesGet(final NetHeader header) {
        // Without an attached view nothing is requested.
        if (!isAttachView()) {
            return;
        }
        if (header.isLoading()) {
            getView().showLoading();
        }
        // Subscribing here is what sends the request built by the model.
        model.favoritesGet(header)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // getView() is checked again because the view may detach before the reply
                    // arrives on the main thread.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onFavoritesGet(bean);
                    }
                }, e -> {
                    // A failed request still hides the indicator before onError, so the loading
                    // state is cleared either way.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onError(e);
                    }
                });
    }

    /**
     * Same flow as favoritesGet, but the result goes to onFavoritesItemGet; the two requests share
     * one indicator, so overlapping calls can hide it while the other is still running.
     */
    @Override
    public void favoritesItemGet(final NetHeader header) {
        if (!isAttachView()) {
            return;
        }
        if (header.isLoading()) {
            getView().showLoading();
        }
        model.favoritesItemGet(header)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // As above, the view may have detached while the request was running.
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onFavoritesItemGet(bean);
                    }
                }, e -> {
                    if (getView() != null && header.isLoading()) {
                        getView().hideLoading();
                    }
                    if (getView() != null) {
                        getView().onError(e);
                    }
                });
    }
}
