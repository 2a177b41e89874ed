/*
 * Groups the interfaces for two list requests built from a NetHeader: favoritesGet yields a
 * FavoritesBean and favoritesItemGet yields a FavoritesItemBean. One view receives both results
 * and shares a single onError and loading-indicator pair between them.
 */
package com.norsatra.rebate.network.tbk;

import com.norsatra.rebate.base.BaseView;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.Observable;

public class FavoritesContract {

    public interface Model {
        Observable<FavoritesBean> favoritesGet(NetHeader header);

        Observable<FavoritesItemBean> favoritesItemGet(NetHeader header);
    }

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onFavoritesGet(FavoritesBean bean);

        void onFavoritesItemGet(FavoritesItemBean bean);

        void onError(Throwable e);
    }

    public interface Presenter {

        void favoritesGet(final NetHeader header);

        void favoritesItemGet(final NetHeader header);
    }
}
