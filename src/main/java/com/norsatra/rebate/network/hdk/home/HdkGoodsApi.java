package com.norsatra.rebate.network.hdk.home;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HdkGoodsApi {
    /**
     * The URL is absolute and fixes nav, cid and back in the path, and the map entries, min_id
     * among them, are added as query parameters.
     */
    @GET("http://v2.api.haodanku.com/itemlist/apikey/YOUR_API_KEY/nav/3/cid/1/back/50")
    Observable<HdkGoods> getHdkGoods(
            @QueryMap HdkHashMap hdkHashMap
    );
}
