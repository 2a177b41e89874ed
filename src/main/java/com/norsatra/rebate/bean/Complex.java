package com.norsatra.rebate.bean;

/**
 * A "complex" sort choice of the search screen: its title and the sort code sent to the server.
 */
public class Complex {

    private String title;
    private int sort;

    public Complex(String title, int sort) {
        this.title = title;
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public int getSort() {
        return sort;
    }
}
