/*
 * Groups the search interfaces. The presenter takes a NetHeader and the model turns it into an
 * Observable. The view receives the loading state, then the result or the error.
 */
package com.norsatra.rebate.network.hdk.search;

import com.norsatra.rebate.base.BaseView;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.Observable;

public class HdkSearchContract {

    public interface Model {
        Observable<HdkSearch> hdkSearch(NetHeader header);
    }

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onHdkSearch(HdkSearch bean);

        void onError(Throwable e);
    }

    public interface Presenter {

        void hdkSearch(final NetHeader header);
    }
}
