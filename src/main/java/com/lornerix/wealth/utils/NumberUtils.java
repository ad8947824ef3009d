/*
 * Regex checks on user input for all-digit strings, e-mail addresses and 11-digit phone numbers,
 * each returning false for null.
 */
package com.lornerix.wealth.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */

public class NumberUtils {

    /** 是否全是数字（非空） */
    public static boolean isNumeric(String str) {
        // The [0-9]* pattern also matches the empty string, so the length check is what rejects
        // it.
        return str != null && str.length() > 0 && Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matcher(email).matches();
    }

    /** 11 位手机号 */
    public static boolean checkPhone(String phone) {
        // A leading 1, a second digit from 3 to 9, then nine more digits: 11 digits in all.
        return phone != null && Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches();
    }
}
