/*
 * Declares the Retrofit search request, with its whole address fixed in the annotation.
 */
package com.norsatra.rebate.network.hdk.search;

import com.norsatra.rebate.network.hdk.home.HdkHashMap;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HdkSearchApi {

    /**
     * An absolute URL overrides the base URL, and each map entry is added as a query parameter.
     */
    @GET("http://v2.api.haodanku.com/supersearch/apikey/YOUR_API_KEY/tb_p/1/limitrate/0")
    Observable<HdkSearch> getHdkSearch(@QueryMap HdkHashMap parameters);
}
