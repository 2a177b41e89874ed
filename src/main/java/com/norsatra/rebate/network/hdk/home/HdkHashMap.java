package com.norsatra.rebate.network.hdk.home;

import java.util.HashMap;

/**
 * Shared request parameter map; getInstance() clears it and Builder() adds the api key.
 */
public class HdkHashMap extends HashMap<String,String> {

    public static HdkHashMap hdkHashMap;

    /**
     * Every caller gets the same map, cleared, so building a new request wipes the parameters of
     * one not yet sent.
     */
    public static HdkHashMap getInstance(){
        if (hdkHashMap == null){
            hdkHashMap = new HdkHashMap();
        }
        hdkHashMap.clear();
        return hdkHashMap;
    }

    public HdkHashMap appParam(String key, String value) {
        synchronized(hdkHashMap){
            hdkHashMap.put(key,value);
        }
        return this;
    }

    public HdkHashMap Builder(){
        // Overwrites any apikey already set through appParam.
        put("apikey", "YOUR_API_KEY");
        return hdkHashMap;
    }
}
