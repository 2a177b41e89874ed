/*
 * Sends a GET to a complete URL given by the caller and decodes the reply into a FavoritesBean.
 */
package com.norsatra.rebate.network.tbk;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FavoritesGetApi {

    @GET
    Observable<FavoritesBean> favoritesGet(@Url String url);
}
