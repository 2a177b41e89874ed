/*
 * Declares the presenter, view and model roles for two requests, the goods list and the keyword
 * search; each presenter method takes a NetHeader and ends in its own view callback, while the
 * loading and error callbacks are shared.
 */
package com.norsatra.rebate.network.hdk.home;

import com.norsatra.rebate.base.BaseView;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.hdk.search.HdkSearch;

import io.reactivex.Observable;

public class HdkGoodsContract {
    public interface Presenter {
        void hdkGoods(NetHeader netHeader);

        void hdkSearch(NetHeader netHeader);
    }

    public interface View extends BaseView {
        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void onHdkGoods(HdkGoods hdkGoods);

        void onHdkSearch(HdkSearch hdkSearch);

        @Override
        void showLoading();
    }

    public interface Model {
        /**
         * The list model takes only min_id, so no other NetHeader field reaches the list request,
         * unlike hdkSearch.
         */
        Observable<HdkGoods> hdkGoods(int min_id);
        Observable<HdkSearch> hdkSearch(NetHeader netHeader);
    }
}
