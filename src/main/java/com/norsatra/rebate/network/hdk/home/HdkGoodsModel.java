package com.norsatra.rebate.network.hdk.home;

import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.Network;
import com.norsatra.rebate.network.hdk.search.HdkSearch;
import com.norsatra.rebate.utils.LogUtils;

import io.reactivex.Observable;

public class HdkGoodsModel implements HdkGoodsContract.Model {
    @Override
    public Observable<HdkGoods> hdkGoods(int min_id) {
        // Besides apikey the map holds only min_id; the list request relies on the other
        // parameters fixed in the path.
        HdkHashMap hdkHashMap = HdkHashMap.getInstance()
                .appParam("min_id", String.valueOf(min_id))
                .build();
        // only the parameter names are logged, the map holds the api key
        LogUtils.i("hdkGoods:"+hdkHashMap.keySet().toString());
        return Network.getInstance().getHdkGoodsApi().getHdkGoods(hdkHashMap);
    }

    @Override
    public Observable<HdkSearch> hdkSearch(NetHeader header) {
        // back and is_coupon are fixed values. Retrofit rejects a query map that holds a null
        // value, so keyword must not be null.
        HdkHashMap hdkHashMap = HdkHashMap.getInstance()
                .appParam("is_tmall", String.valueOf(header.getIs_tmall()))
                .appParam("back", "50")
                .appParam("min_id", String.valueOf(header.getMin_id()))
                .appParam("sort", String.valueOf(header.getSort()))
                .appParam("keyword", header.getKeyword())
                .appParam("is_coupon", "1")
                .build();
        return Network.getInstance().getHdkSearchApi().getHdkSearch(hdkHashMap);
    }
}
