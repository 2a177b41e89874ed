package com.norsatra.rebate.network;

import android.content.Context;

/**
 * The request values a screen sets before asking its presenter; each model reads the ones its
 * call needs. isLoading decides whether the presenter shows and hides the loading prompt.
 */
public class NetHeader {

    private boolean loading;
    private int page_no;
    private int page_size;
    private int favorites_id;
    private String item_id;
    private int min_id;
    private int sort;
    private int is_tmall;
    /* Never null: Retrofit rejects a null query map value */
    private String keyword = "";

    /**
     * The screens pass their context; none of the values here depends on it.
     */
    public NetHeader(Context context) {
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getFavorites_id() {
        return favorites_id;
    }

    public void setFavorites_id(int favorites_id) {
        this.favorites_id = favorites_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }
}
