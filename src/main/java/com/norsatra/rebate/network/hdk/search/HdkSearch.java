/*
 * Holds the decoded reply of the search request declared in HdkSearchApi: a status code, a
 * message, a min_id value, a tb_p string and a list of Data items. HdkSearchModel returns it
 * inside an Observable, and HdkSearchPresenter passes the whole object to the view through
 * onHdkSearch. The nested toString calls let the full reply, every item included, be printed in
 * one call for logging.
 */
package com.norsatra.rebate.network.hdk.search;

import java.util.List;

public class HdkSearch {

    /**
     * Status code as read from the reply; no method here checks it, so callers have to inspect it
     * themselves before using data.
     */
    private int code;
    /**
     * min_id reported by the reply; HdkSearchModel sends a query parameter of the same name, taken
     * from NetHeader.getMin_id().
     */
    private int min_id;
    private String msg;
    private String tb_p;
    /**
     * Only setData assigns this list, so it stays null until a deserializer or caller sets it, and
     * getData() can return null as well as an empty list.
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

    public String getTb_p() {
        return tb_p;
    }

    public void setTb_p(String tb_p) {
        this.tb_p = tb_p;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Concatenates every field; data is printed through List.toString, which calls Data.toString
     * on each item, so a null list prints as the text null.
     */
    @Override
    public String toString() {
        return "HdkSearch{" +
                "code=" + code +
                ", min_id=" + min_id +
                ", msg='" + msg + '\'' +
                ", tb_p='" + tb_p + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One product in the reply. Every field is a String, prices, sale counts, rates and coupon
     * times included, so callers must parse them before doing arithmetic or date handling. Because
     * this is a non-static inner class, each instance belongs to an enclosing HdkSearch.
     */
    public class Data {

        private String activityid;
        private String couponendtime;
        private String couponmoney;
        private String couponstarttime;
        private String couponurl;
        private String itemdesc;
        private String itemendprice;
        private String itemid;
        private String itempic;
        private String itemprice;
        private String itemsale;
        private String itemshorttitle;
        private String itemtitle;
        private String sellernick;
        private String shoptype;
        private String tkrates;
        private String videoid;
        private String item_from;

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getCouponendtime() {
            return couponendtime;
        }

        public void setCouponendtime(String couponendtime) {
            this.couponendtime = couponendtime;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCouponstarttime() {
            return couponstarttime;
        }

        public void setCouponstarttime(String couponstarttime) {
            this.couponstarttime = couponstarttime;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public void setCouponurl(String couponurl) {
            this.couponurl = couponurl;
        }

        public String getItemdesc() {
            return itemdesc;
        }

        public void setItemdesc(String itemdesc) {
            this.itemdesc = itemdesc;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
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

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public void setItemshorttitle(String itemshorttitle) {
            this.itemshorttitle = itemshorttitle;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public void setItemtitle(String itemtitle) {
            this.itemtitle = itemtitle;
        }

        public String getSellernick() {
            return sellernick;
        }

        public void setSellernick(String sellernick) {
            this.sellernick = sellernick;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public String getTkrates() {
            return tkrates;
        }

        public void setTkrates(String tkrates) {
            this.tkrates = tkrates;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getItem_from() {
            return item_from;
        }

        public void setItem_from(String item_from) {
            this.item_from = item_from;
        }

        /**
         * Each value is wrapped in single quotes, so an empty string shows as '' and an unset
         * field as 'null'.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "activityid='" + activityid + '\'' +
                    ", couponendtime='" + couponendtime + '\'' +
                    ", couponmoney='" + couponmoney + '\'' +
                    ", couponstarttime='" + couponstarttime + '\'' +
                    ", couponurl='" + couponurl + '\'' +
                    ", itemdesc='" + itemdesc + '\'' +
                    ", itemendprice='" + itemendprice + '\'' +
                    ", itemid='" + itemid + '\'' +
                    ", itempic='" + itempic + '\'' +
                    ", itemprice='" + itemprice + '\'' +
                    ", itemsale='" + itemsale + '\'' +
                    ", itemshorttitle='" + itemshorttitle + '\'' +
                    ", itemtitle='" + itemtitle + '\'' +
                    ", sellernick='" + sellernick + '\'' +
                    ", shoptype='" + shoptype + '\'' +
                    ", tkrates='" + tkrates + '\'' +
                    ", videoid='" + videoid + '\'' +
                    ", item_from='" + item_from + '\'' +
                    '}';
        }
    }
}
