package com.norsatra.rebate.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateFormat {

    /**
     * @param seconds unix time in seconds, as the hdk API sends couponendtime
     * @return local time as "yyyy-MM-dd HH:mm"
     */
    public static String long2MinuteString(long seconds) {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date(seconds * 1000L));
    }
}
