/*
 * Holder that Gson fills from the video list reply: status, message, a paging value, and a list of
 * Data items, each an item with its video id, all held as text. Pages are fetched in order, each
 * request using the min_id of the previous reply.
 */
package com.norsatra.rebate.network.hdk.video;

import java.util.List;

/**
 * Reply of the video list call: {code, msg, min_id, data[]}. min_id is the page to ask for next.
 */
public class HdkVideo {

    /**
     * Both code and min_id stay 0 when their keys are missing, so a min_id of 0 can come from an
     * error reply as well as from a real value.
     */
    private int code;
    private int min_id;
    private String msg;
    /**
     * Null when the reply has no data (an error).
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list, possibly null, so a caller that adds to it changes this reply.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through each Data's own toString, so a long list makes a long string.
        return "HdkVideo{code=" + code + ", min_id=" + min_id + ", msg='" + msg + "', data=" + data + '}';
    }

    /**
     * One item with a video. Every field is a String as the reply sends it.
     */
    public static class Data {

        private String itemid;
        private String itemshorttitle;
        private String itempic;
        private String itemprice;
        private String itemsale;
        private String itemendprice;
        private String couponmoney;
        private String couponurl;
        private String sellernick;
        /**
         * Kept as text. An item without a videoid key reads as null, so check it before use.
         */
        private String videoid;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public void setItemshorttitle(String itemshorttitle) {
            this.itemshorttitle = itemshorttitle;
        }

        public String getItempic() {
            return itempic;
        }

        public void setItempic(String itempic) {
            this.itempic = itempic;
        }

        public String getItemprice() {
            return itemprice;
        }

        public void setItemprice(String itemprice) {
            this.itemprice = itemprice;
        }

        public String getItemsale() {
            return itemsale;
        }

        public void setItemsale(String itemsale) {
            this.itemsale = itemsale;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public void setCouponurl(String couponurl) {
            this.couponurl = couponurl;
        }

        public String getSellernick() {
            return sellernick;
        }

        public void setSellernick(String sellernick) {
            this.sellernick = sellernick;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        @Override
        public String toString() {
            // Only itemid, itemshorttitle and videoid appear here; the prices, sales, coupon and
            // seller fields never print.
            return "Data{itemid='" + itemid + "', itemshorttitle='" + itemshorttitle + "', videoid='" + videoid + "'}";
        }
    }
}
