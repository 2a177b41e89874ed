package com.norsatra.rebate.network.hdk.detail;

import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.Network;
import com.norsatra.rebate.network.hdk.home.HdkHashMap;

import io.reactivex.Observable;

public class HdkDetailModel implements HdkDetailContract.Model {
    @Override
    public Observable<HdkDetail> hdkDetail(NetHeader header) {
        // build() puts apikey again, so the later put wins, and itemid is sent as a query
        // parameter, not in the path.
        HdkHashMap hashMap = HdkHashMap.getInstance()
                .appParam("apikey","YOUR_API_KEY")
                .appParam("itemid", header.getItem_id())
                .build();
        return Network.getInstance().getHdkDetailApi().getHdkDetail(hashMap);
    }
}
