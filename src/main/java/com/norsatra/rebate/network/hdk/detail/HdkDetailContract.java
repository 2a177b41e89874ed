/*
 * Groups the three roles of the item detail request: the presenter takes a NetHeader, the model
 * turns it into an Observable of HdkDetail, and the view gets the result or the error, with
 * loading callbacks around both.
 */
package com.norsatra.rebate.network.hdk.detail;

import com.norsatra.rebate.base.BaseView;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.Observable;

public class HdkDetailContract {

    public interface Presenter {
        void hdkDetail(NetHeader header);
    }

    public interface View extends BaseView {
        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void onHdkDetail(HdkDetail hdkDetail);

        @Override
        void showLoading();
    }

    public interface Model {
        Observable<HdkDetail> hdkDetail(NetHeader netHeader);
    }
}
