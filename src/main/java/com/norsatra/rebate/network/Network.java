package com.norsatra.rebate.network;

import com.norsatra.rebate.network.hdk.classify.HdkClassifyApi;
import com.norsatra.rebate.network.hdk.detail.HdkDetailApi;
import com.norsatra.rebate.network.hdk.home.HdkGoodsApi;
import com.norsatra.rebate.network.hdk.search.HdkSearchApi;
import com.norsatra.rebate.network.hdk.video.HdkVideoApi;
import com.norsatra.rebate.network.tbk.FavoritesGetApi;
import com.norsatra.rebate.network.tbk.FavoritesItemGetApi;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit (Gson replies, RxJava2 Observables) shared by every Api. The Apis name absolute
 * URLs, so the base URL only fills in for relative ones.
 */
public class Network {

    /**
     * System property "host:port". When set, every request goes to http://host:port with its path
     * and query unchanged (a local stand-in server); unset, requests go to the hosts in the code.
     * It is read on each request, so it may be set at any time before the call.
     */
    public static final String API_SERVER_PROPERTY = "rebate.api.server";

    private static final String BASE_URL = "http://v2.api.haodanku.com/";

    private static volatile Network instance;

    private final HdkDetailApi hdkDetailApi;
    private final HdkGoodsApi hdkGoodsApi;
    private final HdkSearchApi hdkSearchApi;
    private final HdkVideoApi hdkVideoApi;
    private final HdkClassifyApi hdkClassifyApi;
    private final FavoritesGetApi favoritesGetApi;
    private final FavoritesItemGetApi favoritesItemGetApi;

    private Network() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(Network::redirectToApiServer)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        hdkDetailApi = retrofit.create(HdkDetailApi.class);
        hdkGoodsApi = retrofit.create(HdkGoodsApi.class);
        hdkSearchApi = retrofit.create(HdkSearchApi.class);
        hdkVideoApi = retrofit.create(HdkVideoApi.class);
        hdkClassifyApi = retrofit.create(HdkClassifyApi.class);
        favoritesGetApi = retrofit.create(FavoritesGetApi.class);
        favoritesItemGetApi = retrofit.create(FavoritesItemGetApi.class);
    }

    public static Network getInstance() {
        if (instance == null) {
            synchronized (Network.class) {
                if (instance == null) {
                    instance = new Network();
                }
            }
        }
        return instance;
    }

    /**
     * Rewrites scheme, host and port to the server named by {@link #API_SERVER_PROPERTY}, if set.
     */
    private static okhttp3.Response redirectToApiServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(API_SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.parse("http://" + server.trim());
        if (target == null) {
            throw new IOException(API_SERVER_PROPERTY + " is not host:port: " + server);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme("http")
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    public HdkDetailApi getHdkDetailApi() {
        return hdkDetailApi;
    }

    public HdkGoodsApi getHdkGoodsApi() {
        return hdkGoodsApi;
    }

    public HdkSearchApi getHdkSearchApi() {
        return hdkSearchApi;
    }

    public HdkVideoApi getHdkVideoApi() {
        return hdkVideoApi;
    }

    public HdkClassifyApi getHdkClassifyApi() {
        return hdkClassifyApi;
    }

    public FavoritesGetApi getFavoritesGetApi() {
        return favoritesGetApi;
    }

    public FavoritesItemGetApi getFavoritesItemGetApi() {
        return favoritesItemGetApi;
    }
}
