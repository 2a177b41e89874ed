/*
 * Holds one response of the goods list request: an int code, an int min_id, a message and a list
 * of Data items, each carrying 53 string fields with a getter and setter apiece. HdkGoodsApi
 * declares this type as its result, and HdkGoodsPresenter hands it to the view's onHdkGoods. No
 * method here checks, parses or converts a value: setters store what they get, and getters return
 * it unchanged, null or 0 when nothing was set. The two toString methods render the whole tree,
 * with the outer one printing the list, which in turn prints each Data.
 */
package com.norsatra.rebate.network.hdk.home;

import java.util.List;

public class HdkGoods {

    /**
     * Stays 0 if never set; nothing in this class compares it with any expected value, so checking
     * it before trusting data is left to the code that reads the response.
     */
    private int code;
    /**
     * Kept as an int, while HdkGoodsModel turns its min_id argument into text for the query; this
     * field is 0 when never set.
     */
    private int min_id;
    /**
     * May be null; toString prints it inside single quotes, so a null shows as 'null'.
     */
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through getData and toString.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, and null until setData has run, so a caller that iterates it
     * needs a null check first.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each Data is tied to an enclosing HdkGoods; code outside
     * creates one with goods.new Data(), and a plain new Data() compiles only inside HdkGoods' own
     * instance methods.
     */
    public class Data {

        /**
         * Every field of Data is a String, so even values that look numeric or like times stay
         * text; any arithmetic, ordering or date comparison needs the caller to parse them, and a
         * value that was never set is null, not 0.
         */
        private String product_id;
        private String itemid;
        private String seller_id;
        private String itemtitle;
        private String itemshorttitle;
        private String itemdesc;
        /**
         * Nothing in this class derives itemendprice from itemprice or from couponmoney; each of
         * the three is set and read on its own, so they can disagree if the data does.
         */
        private String itemprice;
        /**
         * itemsale and itemsale2 are independent fields; setting one leaves the other untouched.
         */
        private String itemsale;
        private String itemsale2;
        private String todaysale;
        /**
         * itempic and itempic_copy are separate fields with separate accessors; no setter copies
         * one into the other.
         */
        private String itempic;
        private String itempic_copy;
        private String fqcat;
        private String itemendprice;
        private String shoptype;
        private String tktype;
        private String tkrates;
        private String cuntao;
        private String tkmoney;
        private String couponurl;
        private String couponmoney;
        private String couponsurplus;
        /**
         * couponreceive and couponreceive2 are independent, just like itemsale and itemsale2.
         */
        private String couponreceive;
        private String couponreceive2;
        private String todaycouponreceive;
        private String couponnum;
        private String couponexplain;
        /**
         * couponstarttime and couponendtime are plain text, and no order between them is checked,
         * so an end before the start is stored as given.
         */
        private String couponstarttime;
        private String couponendtime;
        /**
         * start_time, end_time and starttime are three distinct fields; starttime is not an alias
         * of start_time, and both appear separately in toString.
         */
        private String start_time;
        private String end_time;
        private String starttime;
        /**
         * isquality, report_status, is_brand and is_live are Strings, not booleans, so a test on
         * them is a string comparison such as equals, not a boolean read.
         */
        private String isquality;
        private String report_status;
        private String is_brand;
        private String is_live;
        private String guide_article;
        private String videoid;
        private String activity_type;
        private String general_index;
        private String planlink;
        /**
         * seller_name, userid, sellernick and seller_id are kept apart; nothing here fills one
         * from another.
         */
        private String seller_name;
        private String userid;
        private String sellernick;
        private String online_users;
        private String original_img;
        private String original_article;
        private String discount;
        /**
         * Also a String flag, read and compared as text like the others.
         */
        private String is_explosion;
        private String me;
        private String activityid;
        private String coupon_condition;
        private String taobao_image;

        /**
         * Each setter below replaces its field with no validation; null and empty strings are
         * stored exactly as given.
         */
        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        /**
         * Each getter below returns the stored reference, null if its setter was never called.
         */
        public String getProduct_id() {
            return product_id;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemid() {
            return itemid;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setItemtitle(String itemtitle) {
            this.itemtitle = itemtitle;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public void setItemshorttitle(String itemshorttitle) {
            this.itemshorttitle = itemshorttitle;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public void setItemdesc(String itemdesc) {
            this.itemdesc = itemdesc;
        }

        public String getItemdesc() {
            return itemdesc;
        }

        public void setItemprice(String itemprice) {
            this.itemprice = itemprice;
        }

        public String getItemprice() {
            return itemprice;
        }

        public void setItemsale(String itemsale) {
            this.itemsale = itemsale;
        }

        public String getItemsale() {
            return itemsale;
        }

        public void setItemsale2(String itemsale2) {
            this.itemsale2 = itemsale2;
        }

        public String getItemsale2() {
            return itemsale2;
        }

        public void setTodaysale(String todaysale) {
            this.todaysale = todaysale;
        }

        public String getTodaysale() {
            return todaysale;
        }

        public void setItempic(String itempic) {
            this.itempic = itempic;
        }

        public String getItempic() {
            return itempic;
        }

        public void setItempic_copy(String itempic_copy) {
            this.itempic_copy = itempic_copy;
        }

        public String getItempic_copy() {
            return itempic_copy;
        }

        public void setFqcat(String fqcat) {
            this.fqcat = fqcat;
        }

        public String getFqcat() {
            return fqcat;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setTktype(String tktype) {
            this.tktype = tktype;
        }

        public String getTktype() {
            return tktype;
        }

        public void setTkrates(String tkrates) {
            this.tkrates = tkrates;
        }

        public String getTkrates() {
            return tkrates;
        }

        public void setCuntao(String cuntao) {
            this.cuntao = cuntao;
        }

        public String getCuntao() {
            return cuntao;
        }

        public void setTkmoney(String tkmoney) {
            this.tkmoney = tkmoney;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public void setCouponurl(String couponurl) {
            this.couponurl = couponurl;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public void setCouponsurplus(String couponsurplus) {
            this.couponsurplus = couponsurplus;
        }

        public String getCouponsurplus() {
            return couponsurplus;
        }

        public void setCouponreceive(String couponreceive) {
            this.couponreceive = couponreceive;
        }

        public String getCouponreceive() {
            return couponreceive;
        }

        public void setCouponreceive2(String couponreceive2) {
            this.couponreceive2 = couponreceive2;
        }

        public String getCouponreceive2() {
            return couponreceive2;
        }

        public void setTodaycouponreceive(String todaycouponreceive) {
            this.todaycouponreceive = todaycouponreceive;
        }

        public String getTodaycouponreceive() {
            return todaycouponreceive;
        }

        public void setCouponnum(String couponnum) {
            this.couponnum = couponnum;
        }

        public String getCouponnum() {
            return couponnum;
        }

        public void setCouponexplain(String couponexplain) {
            this.couponexplain = couponexplain;
        }

        public String getCouponexplain() {
            return couponexplain;
        }

        public void setCouponstarttime(String couponstarttime) {
            this.couponstarttime = couponstarttime;
        }

        public String getCouponstarttime() {
            return couponstarttime;
        }

        public void setCouponendtime(String couponendtime) {
            this.couponendtime = couponendtime;
        }

        public String getCouponendtime() {
            return couponendtime;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setIsquality(String isquality) {
            this.isquality = isquality;
        }

        public String getIsquality() {
            return isquality;
        }

        public void setReport_status(String report_status) {
            this.report_status = report_status;
        }

        public String getReport_status() {
            return report_status;
        }

        public void setIs_brand(String is_brand) {
            this.is_brand = is_brand;
        }

        public String getIs_brand() {
            return is_brand;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setGuide_article(String guide_article) {
            this.guide_article = guide_article;
        }

        public String getGuide_article() {
            return guide_article;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setGeneral_index(String general_index) {
            this.general_index = general_index;
        }

        public String getGeneral_index() {
            return general_index;
        }

        public void setPlanlink(String planlink) {
            this.planlink = planlink;
        }

        public String getPlanlink() {
            return planlink;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setSellernick(String sellernick) {
            this.sellernick = sellernick;
        }

        public String getSellernick() {
            return sellernick;
        }

        public void setOnline_users(String online_users) {
            this.online_users = online_users;
        }

        public String getOnline_users() {
            return online_users;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_article(String original_article) {
            this.original_article = original_article;
        }

        public String getOriginal_article() {
            return original_article;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setIs_explosion(String is_explosion) {
            this.is_explosion = is_explosion;
        }

        public String getIs_explosion() {
            return is_explosion;
        }

        public void setMe(String me) {
            this.me = me;
        }

        public String getMe() {
            return me;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setCoupon_condition(String coupon_condition) {
            this.coupon_condition = coupon_condition;
        }

        public String getCoupon_condition() {
            return coupon_condition;
        }

        public void setTaobao_image(String taobao_image) {
            this.taobao_image = taobao_image;
        }

        public String getTaobao_image() {
            return taobao_image;
        }

        /**
         * Lists all 53 fields in declaration order, each in single quotes; a null field prints as
         * 'null', the same as the text null, so the output cannot tell the two apart.
         */
        @Override
        public String toString() {
            // All fields go into one concatenated string, so a single item gives one long line,
            // and the outer toString repeats this for every item in data.
            return "Data{" +
                    "product_id='" + product_id + '\'' +
                    ", itemid='" + itemid + '\'' +
                    ", seller_id='" + seller_id + '\'' +
                    ", itemtitle='" + itemtitle + '\'' +
                    ", itemshorttitle='" + itemshorttitle + '\'' +
                    ", itemdesc='" + itemdesc + '\'' +
                    ", itemprice='" + itemprice + '\'' +
                    ", itemsale='" + itemsale + '\'' +
                    ", itemsale2='" + itemsale2 + '\'' +
                    ", todaysale='" + todaysale + '\'' +
                    ", itempic='" + itempic + '\'' +
                    ", itempic_copy='" + itempic_copy + '\'' +
                    ", fqcat='" + fqcat + '\'' +
                    ", itemendprice='" + itemendprice + '\'' +
                    ", shoptype='" + shoptype + '\'' +
                    ", tktype='" + tktype + '\'' +
                    ", tkrates='" + tkrates + '\'' +
                    ", cuntao='" + cuntao + '\'' +
                    ", tkmoney='" + tkmoney + '\'' +
                    ", couponurl='" + couponurl + '\'' +
                    ", couponmoney='" + couponmoney + '\'' +
                    ", couponsurplus='" + couponsurplus + '\'' +
                    ", couponreceive='" + couponreceive + '\'' +
                    ", couponreceive2='" + couponreceive2 + '\'' +
                    ", todaycouponreceive='" + todaycouponreceive + '\'' +
                    ", couponnum='" + couponnum + '\'' +
                    ", couponexplain='" + couponexplain + '\'' +
                    ", couponstarttime='" + couponstarttime + '\'' +
                    ", couponendtime='" + couponendtime + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", isquality='" + isquality + '\'' +
                    ", report_status='" + report_status + '\'' +
                    ", is_brand='" + is_brand + '\'' +
                    ", is_live='" + is_live + '\'' +
                    ", guide_article='" + guide_article + '\'' +
                    ", videoid='" + videoid + '\'' +
                    ", activity_type='" + activity_type + '\'' +
                    ", general_index='" + general_index + '\'' +
                    ", planlink='" + planlink + '\'' +
                    ", seller_name='" + seller_name + '\'' +
                    ", userid='" + userid + '\'' +
                    ", sellernick='" + sellernick + '\'' +
                    ", online_users='" + online_users + '\'' +
                    ", original_img='" + original_img + '\'' +
                    ", original_article='" + original_article + '\'' +
                    ", discount='" + discount + '\'' +
                    ", is_explosion='" + is_explosion + '\'' +
                    ", me='" + me + '\'' +
                    ", activityid='" + activityid + '\'' +
                    ", coupon_condition='" + coupon_condition + '\'' +
                    ", taobao_image='" + taobao_image + '\'' +
                    '}';
        }
    }

    /**
     * The output is labelled Goods, not HdkGoods, which matters when searching logs; code and
     * min_id print without quotes as ints and msg in quotes.
     */
    @Override
    public String toString() {
        // data is appended through List.toString, which calls Data.toString for each item; when no
        // list was set, string concatenation prints null.
        return "Goods{" +
                "code=" + code +
                ", min_id=" + min_id +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared after the methods that use it, which Java allows for fields; it holds the same
     * reference setData stored.
     */
    private List<Data> data;
}
