package com.lornerix.wealth.view.citypicker.adapter;

import com.lornerix.wealth.view.citypicker.model.City;

/**
 * 选择城市的监听器
 */
public interface OnPickListener {
    /**
     * 取消选择
     */
    void onCancel();

    /**
     * 确认选择
     *
     * @param data 选择的城市
     */
    void onPick(int position, City data);

    /**
     * 重定位
     */
    void onLocate();
}
