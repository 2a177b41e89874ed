/*
 * Groups the video-list interfaces. The presenter takes a whole NetHeader, but the model needs
 * only the min_id int. The view receives the loading state, then the result or the error.
 */
package com.norsatra.rebate.network.hdk.video;

import com.norsatra.rebate.base.BaseView;
import com.norsatra.rebate.network.NetHeader;

import io.reactivex.Observable;

public class HdkVideoContract {

    public interface Model {
        Observable<HdkVideo> hdkVideo(int min_id);
    }

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onHdkVideo(HdkVideo bean);

        void onError(Throwable e);
    }

    public interface Presenter {

        void hdkVideo(final NetHeader header);
    }
}
