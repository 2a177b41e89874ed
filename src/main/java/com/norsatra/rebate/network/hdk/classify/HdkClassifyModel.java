package com.norsatra.rebate.network.hdk.classify;

import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.Network;

import io.reactivex.Observable;

public class HdkClassifyModel implements HdkClassifyContract.Model {

    @Override
    public Observable<HdkClassify> hdkClassify(NetHeader header) {
        // The category tree takes no request values; header only carries the loading flag.
        return Network.getInstance().getHdkClassifyApi().getHdkClassify();
    }
}
