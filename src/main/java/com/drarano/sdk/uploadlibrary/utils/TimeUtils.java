/*
 * Formats the current time as a 14-digit timestamp string.
 */
package com.drarano.sdk.uploadlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 登录用的请求时间，格式 yyyyMMddHHmmss
     */
    public static String getCreateTime() {
        // Uses the default time zone; a new formatter is built per call, since SimpleDateFormat is
        // not thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
