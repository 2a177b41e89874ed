package com.norsatra.rebate.network.hdk.search;

import com.norsatra.rebate.network.hdk.home.HdkHashMap;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HdkSearchApi {

    /**
     * The absolute URL replaces the base URL; map entries are appended as query parameters after
     * the fixed path.
     */
    @GET("http://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/keyword/\u96f6\u98df/back/50/min_id/1/tb_p/1/sort/0/is_tmall/0/is_coupon/1/limitrate/0")
    Observable<HdkSearch> getHdkSearch(@QueryMap HdkHashMap parameters);
}
