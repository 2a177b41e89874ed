package com.norsatra.rebate.network;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signing and query building for the Taobao open platform (TOP) gateway.
 */
public class NetUtils {

    public static final String SIGN_METHOD_HMAC = "hmac";
    public static final String SIGN_METHOD_MD5 = "md5";

    /**
     * TOP signature: every parameter except "sign" with a non-empty key and value, sorted by key
     * and joined as key1value1key2value2... For "hmac" that text is signed with HMAC-MD5 keyed with
     * the secret; for "md5" the MD5 of secret + text + secret is taken. Returned as upper-case hex.
     */
    public static String signTopRequest(Map<String, String> params, String secret, String signMethod) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        if (SIGN_METHOD_MD5.equals(signMethod)) {
            query.append(secret);
        }
        for (String key : keys) {
            String value = params.get(key);
            if (!"sign".equals(key) && !isEmpty(key) && !isEmpty(value)) {
                query.append(key).append(value);
            }
        }
        byte[] bytes;
        try {
            if (SIGN_METHOD_HMAC.equals(signMethod)) {
                Mac mac = Mac.getInstance("HmacMD5");
                mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
                bytes = mac.doFinal(query.toString().getBytes(StandardCharsets.UTF_8));
            } else if (SIGN_METHOD_MD5.equals(signMethod)) {
                query.append(secret);
                bytes = MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                throw new IOException("unsupported sign method: " + signMethod);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e.toString(), e);
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sign.append('0');
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    /**
     * k1=v1&k2=v2..., keys and values URL-encoded with charset; entries with an empty key or value
     * are left out.
     */
    public static String buildQuery(Map<String, String> params, String charset) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (isEmpty(key) || isEmpty(value)) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(key, charset)).append('=').append(URLEncoder.encode(value, charset));
        }
        return query.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
