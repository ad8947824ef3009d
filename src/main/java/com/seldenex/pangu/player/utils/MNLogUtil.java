package com.seldenex.pangu.player.utils;

import android.util.Log;

/**
 * All output depends on ISTEST, which is private and false, so nothing is logged unless this flag
 * is changed here.
 */
public class MNLogUtil {
    private static boolean ISTEST = false;
    private static int LOG_MAXLENGTH = 2000;
    /**
     * Splits long text into chunks of LOG_MAXLENGTH (2000) characters, since logcat cuts long
     * entries, and appends the chunk index to the tag. For example, 4500 characters print as tag0
     * (0-2000), tag1 (2000-4000) and tag2 (4000-4500). At most 100 chunks are printed, so anything
     * past 200000 characters is dropped. SomeContent must not be null while logging is enabled.
     */
    public static void all(String LOG_TAG, String SomeContent) {
        if(ISTEST){
            int strLength = SomeContent.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于允许打印的长度,分段打印
                if (strLength > end) {
                    Log.e(LOG_TAG + i, SomeContent.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
            //一次性打印
                    Log.e(LOG_TAG + i, SomeContent.substring(start, strLength));
                    break;
                }
            }
        }
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if(ISTEST){Log.v(tag, msg);}
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if(ISTEST){Log.d(tag, msg);}
    }

    /**
     * Send an {@link Log#INFO} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if(ISTEST){Log.i(tag, msg);}
    }

    /**
     * Send a {@link Log#WARN} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if(ISTEST){Log.w(tag, msg);}
    }

    /**
     * Send an {@link Log#ERROR} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if(ISTEST){Log.e(tag, msg);}
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void e(String tag, String msg, Exception tr) {
        if(ISTEST){Log.e(tag, msg,tr);}
    }
    public static void e(String tag, String msg, Throwable tr) {
        if(ISTEST){Log.e(tag, msg,tr);}
    }
}
