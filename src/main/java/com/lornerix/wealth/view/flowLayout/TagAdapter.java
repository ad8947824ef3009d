/*
 * Supplies tag data and tag views to TagFlowLayout. notifyDataChanged calls the listener
 * registered through setOnDataChangedListener, and the layout then rebuilds every tag view from
 * getCount and getItem.
 */
package com.lornerix.wealth.view.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器: 每个数据生成一个标签控件, 数据变化后调用 notifyDataChanged 重建全部标签
 */

public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // The list is kept as given, so outside edits to it show after notifyDataChanged.
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array's elements are copied into a new list, so later writes to the array are not
        // seen.
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Does nothing until a layout has registered itself.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
