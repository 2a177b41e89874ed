/*
 * Holder for the items of one favourites group, nested as response, results and item list, just as
 * the JSON is. Each page of a multi-page group arrives as a separate reply of this shape.
 * total_results tells a caller when the pages run out; for example, 45 items at 20 per page need
 * (45 + 19) / 20 = 3 requests.
 */
package com.norsatra.rebate.network.tbk;

import java.util.List;

/**
 * TOP "taobao.tbk.uatm.favorites.item.get" reply:
 * {"tbk_uatm_favorites_item_get_response":{"results":{"uatm_tbk_item":[...]}, "total_results":n}}.
 * A TOP error reply has no such object, so getTbk_uatm_favorites_item_get_response() is then null.
 */
public class FavoritesItemBean {

    private TbkResponseEntity tbk_uatm_favorites_item_get_response;

    public TbkResponseEntity getTbk_uatm_favorites_item_get_response() {
        return tbk_uatm_favorites_item_get_response;
    }

    public void setTbk_uatm_favorites_item_get_response(TbkResponseEntity tbk_uatm_favorites_item_get_response) {
        this.tbk_uatm_favorites_item_get_response = tbk_uatm_favorites_item_get_response;
    }

    public static class TbkResponseEntity {

        /**
         * Null on a reply with no results object, even when the response object is present.
         */
        private ResultsEntity results;
        /* All items of the group, over every page */
        private int total_results;

        public ResultsEntity getResults() {
            return results;
        }

        public void setResults(ResultsEntity results) {
            this.results = results;
        }

        public int getTotal_results() {
            return total_results;
        }

        public void setTotal_results(int total_results) {
            this.total_results = total_results;
        }

        public static class ResultsEntity {

            /**
             * Null when the key is absent, and empty for an empty JSON array; both mean there are
             * no items to show.
             */
            private List<TbkItemEntity> uatm_tbk_item;

            public List<TbkItemEntity> getUatm_tbk_item() {
                return uatm_tbk_item;
            }

            public void setUatm_tbk_item(List<TbkItemEntity> uatm_tbk_item) {
                this.uatm_tbk_item = uatm_tbk_item;
            }

            /**
             * One item, with the fields NetConstants.TBK_FAVORITES_FIELDS asks for. zk_final_price
             * is a price as text ("59.90"); coupon_info reads like "满50元减10元"; click_url and
             * coupon_click_url are the links that buy the item, the second with its coupon.
             */
            public static class TbkItemEntity {

                /**
                 * As a String, it holds ids of any length without int overflow.
                 */
                private String num_iid;
                private String title;
                private String pict_url;
                /**
                 * Parse before comparing prices: as strings, "9.90" sorts after "59.90" because
                 * '9' is greater than '5'.
                 */
                private String zk_final_price;
                /**
                 * Free text, not a number, so the amounts must be pulled out of it; for example,
                 * "满50元减10元" holds 50 and 10. It is null when the reply has no coupon_info key.
                 */
                private String coupon_info;
                /**
                 * An int that stays 0 when the reply omits volume, so 0 does not prove there were
                 * no sales.
                 */
                private int volume;
                private String click_url;
                /**
                 * Null when the reply omits it, so check it before preferring it over click_url.
                 */
                private String coupon_click_url;

                public String getNum_iid() {
                    return num_iid;
                }

                public void setNum_iid(String num_iid) {
                    this.num_iid = num_iid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPict_url() {
                    return pict_url;
                }

                public void setPict_url(String pict_url) {
                    this.pict_url = pict_url;
                }

                public String getZk_final_price() {
                    return zk_final_price;
                }

                public void setZk_final_price(String zk_final_price) {
                    this.zk_final_price = zk_final_price;
                }

                public String getCoupon_info() {
                    return coupon_info;
                }

                public void setCoupon_info(String coupon_info) {
                    this.coupon_info = coupon_info;
                }

                public int getVolume() {
                    return volume;
                }

                public void setVolume(int volume) {
                    this.volume = volume;
                }

                public String getClick_url() {
                    return click_url;
                }

                public void setClick_url(String click_url) {
                    this.click_url = click_url;
                }

                public String getCoupon_click_url() {
                    return coupon_click_url;
                }

                public void setCoupon_click_url(String coupon_click_url) {
                    this.coupon_click_url = coupon_click_url;
                }
            }
        }
    }
}
