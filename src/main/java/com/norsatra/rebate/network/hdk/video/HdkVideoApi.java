package com.norsatra.rebate.network.hdk.video;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HdkVideoApi {

    /**
     * Only min_id is appended as a query parameter; the path never varies.
     */
    @GET("http://v2.api.haodanku.com/itemlist/apikey/YOUR_API_KEY/nav/4/cid/0/back/50/sort/0")
    Observable<HdkVideo> getHdkVideo(@Query("min_id") int min_id);
}
