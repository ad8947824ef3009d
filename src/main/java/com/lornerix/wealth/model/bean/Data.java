/*
 * A base class that gives beans two helpers, one turning missing text into "" and one turning text
 * into an int.
 */
package com.lornerix.wealth.model.bean;

import android.text.TextUtils;

/**
 * 控制Bean里面String不能为null,如果为空,或者值是"空",就返回空字符串
 */

public class Data {


    public String notNull(String s) {
        return TextUtils.isEmpty(s) || "空".equals(s) ? "" : s;
    }

    /**
     * Returns 0 for null, for an empty string, or for any text containing "null", as in "abcnull".
     * "12" gives 12, but "1.5" throws NumberFormatException.
     */
    public int StringToInt(String s) {
        int num = 0;
        if (!TextUtils.isEmpty(s) && !s.contains("null")) {
            num = Integer.parseInt(s);
        }

        return num;
    }


    @Override
    public String toString() {
        return "Data{}";
    }
}
