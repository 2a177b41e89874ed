package com.norsatra.rebate.network.hdk.detail;

import com.norsatra.rebate.network.hdk.home.HdkHashMap;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the item detail call.
 */
public interface HdkDetailApi {
    /**
     * The URL is absolute, so Retrofit's base URL is ignored, and the map entries, itemid among
     * them, are added after this fixed path as query parameters.
     */
    @GET("http://v2.api.haodanku.com/item_detail/apikey/YOUR_API_KEY")
    Observable<HdkDetail> getHdkDetail(
            @QueryMap HdkHashMap hdkHashMap
    );
}
