/*
 * Sends a GET to a caller-built URL and decodes the reply into a FavoritesItemBean.
 */
package com.norsatra.rebate.network.tbk;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FavoritesItemGetApi {

    @GET
    Observable<FavoritesItemBean> favoritesItemGet(@Url String url);
}
