package com.norsatra.rebate.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    // 大陆手机号: 11 digits, 1 then 3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为大陆手机号
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Cleans push extras before they are parsed as a JSON object: trims, drops a byte order mark,
     * unwraps a JSON string that holds the object ("{\"k\":\"v\"}" with the quotes) and unescapes
     * an object whose quotes all arrive escaped ({\"k\":\"v\"}). Null or blank text gives "{}", an
     * object without fields, so optString then reads "".
     */
    public static String formatString(String text) {
        if (text == null) {
            return "{}";
        }
        String s = text.trim();
        if (s.startsWith("\uFEFF")) {
            s = s.substring(1).trim();
        }
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = unescape(s.substring(1, s.length() - 1)).trim();
        } else if (s.startsWith("{\\\"") || s.startsWith("[\\\"")) {
            // Valid JSON never has a backslash right after the opening bracket.
            s = unescape(s);
        }
        return s.isEmpty() ? "{}" : s;
    }

    // \" becomes " and \\ becomes \, in one pass so an escaped backslash is not read twice.
    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length() && (s.charAt(i + 1) == '"' || s.charAt(i + 1) == '\\')) {
                c = s.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
