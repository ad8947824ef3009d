/*
 * Converts dp and sp sizes to pixels through the display metrics, and finds the largest check-in
 * value in a list.
 */
package com.lornerix.wealth.utils;

import android.content.Context;
import android.util.TypedValue;

import com.lornerix.wealth.model.bean.SigninBean;

import java.util.List;

/**
 * 签到视图的尺寸换算
 */

public class CalcUtils {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 签到积分的最大值和它的位置：{最大值, 下标}；列表为空时为 {0, -1}
     */
    public static int[] findMax(List<SigninBean> list) {
        int max = 0;
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            int value;
            try {
                value = Integer.parseInt(list.get(i).getNumber().trim());
            } catch (RuntimeException e) {
                continue;
            }
            // The index test lets the first parsed value win even when it is zero or negative, and
            // ties keep the earlier entry: 5, x, 9, 9 gives {9, 2}.
            if (index < 0 || value > max) {
                max = value;
                index = i;
            }
        }
        return new int[]{max, index};
    }
}
