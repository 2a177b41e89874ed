/*
 * Builds signed REST URLs for the two favorites requests and hands them to Retrofit. Each method
 * fills a parameter map from NetConstants and the NetHeader. It signs that map with
 * NetUtils.signTopRequest, encodes it with NetUtils.buildQuery and appends the result to
 * NetConstants.TBK_BASE_REST. It returns the Observable unsubscribed, so nothing is sent until the
 * presenter subscribes.
 */
package com.norsatra.rebate.network.tbk;

import com.norsatra.rebate.network.NetConstants;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.NetUtils;
import com.norsatra.rebate.network.Network;
import com.norsatra.rebate.utils.LogUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FavoritesModel implements FavoritesContract.Model {

    @Override
    public Observable<FavoritesBean> favoritesGet(NetHeader header) {

        Map<String, String> m = new HashMap<String, String>();
        m.put("method", NetConstants.TBK_FAVORITES_GET);
        m.put("app_key", NetConstants.TBK_APP_KEY);
        m.put("session", "test");
        // Formatted at call time in the device's default time zone, so the URL and its signature
        // differ between calls.
        m.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("format", "json");
        m.put("v", "2.0");
        m.put("sign_method", "hmac");
        m.put("fields", "favorites_title,favorites_id,type");
        // Paging values come from the header as decimal text; page_size 20 and page_no 1 become
        // "20" and "1".
        m.put("page_size", String.valueOf(header.getPage_size()));
        m.put("page_no", String.valueOf(header.getPage_no()));
        try {
            // The signature is computed after every other entry is in the map, so any parameter
            // put after this line is left out of it; if signing throws IOException the map has no
            // sign entry and the URL is still built.
            m.put("sign", NetUtils.signTopRequest(m, NetConstants.TBK_APP_SECRET, "hmac"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = null;
        try {
            // If encoding throws, result stays null and the concatenation below puts the text null
            // after the base URL.
            result = NetUtils.buildQuery(m, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Logs the full request URL, signature included.
        LogUtils.i("FavoritesModel-->favoritesGet:" + NetConstants.TBK_BASE_REST + result);
        return Network.getInstance().getFavoritesGetApi().favoritesGet(NetConstants.TBK_BASE_REST + result);
    }

    @Override
    public Observable<FavoritesItemBean> favoritesItemGet(NetHeader header) {

        // Same steps as favoritesGet, but with no session entry, and with favorites_id from the
        // header and adzone_id from NetConstants added before signing.
        Map<String, String> m = new HashMap<String, String>();
        m.put("method", NetConstants.TBK_FAVORITES_ITEM_GET);
        m.put("app_key", NetConstants.TBK_APP_KEY);
        m.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("format", "json");
        m.put("v", "2.0");
        m.put("sign_method", "hmac");
        m.put("fields", NetConstants.TBK_FAVORITES_FIELDS);
        m.put("page_no", String.valueOf(header.getPage_no()));
        m.put("page_size", String.valueOf(header.getPage_size()));
        m.put("favorites_id", String.valueOf(header.getFavorites_id()));
        m.put("adzone_id", NetConstants.TBK_AD_ZONE_ID);
        try {
            m.put("sign", NetUtils.signTopRequest(m, NetConstants.TBK_APP_SECRET, "hmac"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = null;
        try {
            result = NetUtils.buildQuery(m, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.i("FavoritesModel-->favoritesItemGet:" + NetConstants.TBK_BASE_REST + result);
        return Network.getInstance().getFavoritesItemGetApi().favoritesItemGet(NetConstants.TBK_BASE_REST + result);
    }
}
