package com.norsatra.rebate.network.hdk.classify;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface HdkClassifyApi {

    /**
     * The absolute URL replaces the base URL; the call takes no parameters.
     */
    @GET("http://v2.api.haodanku.com/super_classify/apikey/YOUR_API_KEY")
    Observable<HdkClassify> getHdkClassify();
}
