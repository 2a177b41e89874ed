package com.norsatra.rebate.network.hdk.classify;

import com.norsatra.rebate.base.BaseView;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.Observable;

/**
 * Roles for the category request: Presenter asks Model for it and reports to View.
 */
public class HdkClassifyContract {

    public interface Model {
        Observable<HdkClassify> hdkClassify(NetHeader header);
    }

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onHdkClassify(HdkClassify bean);

        void onError(Throwable e);
    }

    public interface Presenter {

        void hdkClassify(final NetHeader header);
    }
}
