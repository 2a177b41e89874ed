package com.norsatra.rebate.network.hdk.home;

import java.util.HashMap;

/**
 * Request parameter map; getInstance() gives a new one and build() adds the api key.
 */
public class HdkHashMap extends HashMap<String,String> {

    /**
     * Every caller gets a map of its own, so building a new request leaves the parameters of one
     * not yet sent alone.
     */
    public static HdkHashMap getInstance(){
        return new HdkHashMap();
    }

    public HdkHashMap appParam(String key, String value) {
        put(key,value);
        return this;
    }

    public HdkHashMap build(){
        // Overwrites any apikey already set through appParam.
        put("apikey", "YOUR_API_KEY");
        return this;
    }
}
