/*
 * LinearLayoutManager that never scrolls vertically and lets RecyclerView auto-measure, so the
 * list takes the height of its content.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在ScrollView里的RecyclerView使用: 按内容撑开全部高度, 自己不滚动, 由外层ScrollView滚动
 */

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
