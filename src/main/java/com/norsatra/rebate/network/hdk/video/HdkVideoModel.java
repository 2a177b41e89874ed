/*
 * Passes min_id straight to HdkVideoApi and returns the Observable without subscribing.
 */
package com.norsatra.rebate.network.hdk.video;

import com.norsatra.rebate.network.Network;

import io.reactivex.Observable;

public class HdkVideoModel implements HdkVideoContract.Model {

    @Override
    public Observable<HdkVideo> hdkVideo(int min_id) {
        return Network.getInstance().getHdkVideoApi().getHdkVideo(min_id);
    }
}
