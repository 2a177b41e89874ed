package com.norsatra.rebate.network;

/**
 * Taobao open platform (TOP) values. The keys are placeholders, like the code's YOUR_API_KEY.
 */
public class NetConstants {

    /* TOP method: the favourites groups */
    public static final String TBK_FAVORITES_GET = "taobao.tbk.uatm.favorites.get";
    /* TOP method: the items of one favourites group */
    public static final String TBK_FAVORITES_ITEM_GET = "taobao.tbk.uatm.favorites.item.get";

    public static final String TBK_APP_KEY = "YOUR_APP_KEY";
    public static final String TBK_APP_SECRET = "YOUR_APP_SECRET";
    public static final String TBK_AD_ZONE_ID = "YOUR_ADZONE_ID";
    public static final String MM_PID = "YOUR_MM_PID";

    /* The item fields the item list and buying read */
    public static final String TBK_FAVORITES_FIELDS = "num_iid,title,pict_url,zk_final_price,coupon_info,volume,click_url,coupon_click_url";

    /* The gateway; the query string is appended directly, so it ends with '?' */
    public static final String TBK_BASE_REST = "http://gw.api.taobao.com/router/rest?";
}
