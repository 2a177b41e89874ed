package com.norsatra.rebate.network.hdk.home;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HdkGoodsApi {
    /**
     * The URL is absolute and fixes nav, cid, back and min_id in the path, and the map entries are
     * added as query parameters.
     */
    @GET("http://v2.api.haodanku.com/itemlist/apikey/YOUR_API_KEY/nav/3/cid/1/back/50/min_id/1")
    Observable<HdkGoods> getHdkGoods(
            @QueryMap HdkHashMap hdkHashMap
    );
}
