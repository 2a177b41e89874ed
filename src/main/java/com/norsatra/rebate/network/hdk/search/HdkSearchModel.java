/*
 * Builds the search query map from a NetHeader and returns the Retrofit Observable; the request is
 * sent only when the presenter subscribes.
 */
package com.norsatra.rebate.network.hdk.search;

import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.Network;
import com.norsatra.rebate.network.hdk.home.HdkHashMap;

import io.reactivex.Observable;

public class HdkSearchModel implements HdkSearchContract.Model {

    @Override
    public Observable<HdkSearch> hdkSearch(NetHeader header) {
        // is_tmall, min_id, sort and keyword come from the header, with numbers turned into text
        // by String.valueOf, while back is always 20 and is_coupon always 1; a min_id of 0, for
        // example, is sent as the text 0.
        HdkHashMap hdkHashMap = HdkHashMap.getInstance()
                .appParam("is_tmall", String.valueOf(header.getIs_tmall()))
                .appParam("back", "20")
                .appParam("min_id", String.valueOf(header.getMin_id()))
                .appParam("sort", String.valueOf(header.getSort()))
                .appParam("keyword", header.getKeyword())
                .appParam("is_coupon", "1")
                .build();
        return Network.getInstance().getHdkSearchApi().getHdkSearch(hdkHashMap);
    }
}
