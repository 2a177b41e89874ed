package com.norsatra.rebate.bean;

/**
 * A home banner entry: its title and the page it opens.
 */
public class Ads {

    private String title;
    private String url;

    public Ads(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
