package com.lornerix.wealth.view.citypicker.adapter;

import com.lornerix.wealth.view.citypicker.model.City;

/**
 * 内部列表点击监听事件
 */
public interface InnerListener {
    /**
     * 返回点击的City信息
     *
     * @param data     选中的City
     * @param position 位置
     */
    void dismiss(int position, City data);

    /**
     * 重定位，相关事件交由调用方处理
     */
    void locate();
}
