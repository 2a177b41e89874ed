/*
 * Gson-filled holder for an hdk item list. The top level carries the status, a paging value and a
 * list of Data, each a short item summary held as text. Unlike the video and detail replies, it
 * defines no toString, so printing one shows only the class name and hash code.
 */
package com.norsatra.rebate.network.hdk.rush;

import java.util.List;

/**
 * An hdk item list reply, {code, msg, min_id, data[]}, as the rush list shows it.
 */
public class HdkRush {

    private int code;
    /**
     * Stays 0 if the reply has no min_id key, as code does for a missing status.
     */
    private int min_id;
    private String msg;
    /**
     * Null, not empty, when the reply lacks data, because no default list is set here. Iterate
     * only after a null check.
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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One item; every field is a String as the reply sends it.
     */
    public static class Data {

        /**
         * Kept as String, so no number is checked at parse time. A caller doing arithmetic must
         * parse itemprice, itemendprice, couponmoney or itemsale, and must handle a malformed or
         * null value.
         */
        private String itemshorttitle;
        private String itempic;
        private String itemprice;
        private String itemendprice;
        private String couponmoney;
        private String itemsale;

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

        public String getItemsale() {
            return itemsale;
        }

        public void setItemsale(String itemsale) {
            this.itemsale = itemsale;
        }
    }
}
