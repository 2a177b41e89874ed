/*
 * Plain holder that Gson, the converter of the shared Retrofit, fills by matching each field name
 * to a JSON key, so the fields keep the reply's own key spelling. An HdkDetail wraps the status
 * code, the message and one nested Data item. The whole object graph is Serializable, so it can be
 * written and read back as one unit.
 */
package com.norsatra.rebate.network.hdk.detail;

import java.io.Serializable;

/**
 * Reply of the item detail call: {code, msg, data{...item...}}. Serializable with its Data, since
 * the screens pass it to the detail screen in an Intent.
 */
public class HdkDetail implements Serializable {

    /**
     * Fixed so that a serialized copy still reads after compatible field changes. Without it, Java
     * derives the id from the class shape, and any edit makes old bytes fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 when the reply has no code key, since Gson leaves a missing primitive at its
     * default.
     */
    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, so check it before reading the item.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HdkDetail{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }

    /**
     * One item. Every field is a String as the reply sends it; couponendtime is unix seconds and
     * taobao_image a comma-separated list of picture URLs.
     */
    public static class Data implements Serializable {

        /**
         * Needed separately because Data is serialized as its own class inside HdkDetail. A
         * non-Serializable Data would make writing the outer object throw
         * NotSerializableException.
         */
        private static final long serialVersionUID = 1L;

        private String itemid;
        private String itemtitle;
        private String itemdesc;
        private String itempic;
        /**
         * Splitting on "," gives the URLs in order; for example, "a.jpg,b.jpg" becomes two
         * entries. A null value must be checked before splitting.
         */
        private String taobao_image;
        private String itemsale;
        private String itemendprice;
        private String couponmoney;
        private String couponurl;
        /**
         * Seconds, not the milliseconds java.util.Date expects, so multiply by 1000 before
         * building a Date. For example, "3600" is 3600000 ms.
         */
        private String couponendtime;
        private String sellernick;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public void setItemtitle(String itemtitle) {
            this.itemtitle = itemtitle;
        }

        public String getItemdesc() {
            return itemdesc;
        }

        public void setItemdesc(String itemdesc) {
            this.itemdesc = itemdesc;
        }

        public String getItempic() {
            return itempic;
        }

        public void setItempic(String itempic) {
            this.itempic = itempic;
        }

        public String getTaobao_image() {
            return taobao_image;
        }

        public void setTaobao_image(String taobao_image) {
            this.taobao_image = taobao_image;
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

        public String getCouponendtime() {
            return couponendtime;
        }

        public void setCouponendtime(String couponendtime) {
            this.couponendtime = couponendtime;
        }

        public String getSellernick() {
            return sellernick;
        }

        public void setSellernick(String sellernick) {
            this.sellernick = sellernick;
        }

        @Override
        public String toString() {
            // Prints only six of the eleven fields; itemdesc, itempic, taobao_image, itemsale and
            // couponurl do not appear.
            return "Data{itemid='" + itemid + "', itemtitle='" + itemtitle + "', itemendprice='" + itemendprice
                    + "', couponmoney='" + couponmoney + "', couponendtime='" + couponendtime
                    + "', sellernick='" + sellernick + "'}";
        }
    }
}
