/*
 * Checkable FrameLayout around one tag view. Its checked flag adds the checked drawable state to
 * the container and sets the selected state of its first child.
 */
package com.lornerix.wealth.view.flowLayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 包住一个标签控件的容器, 记录标签是否选中; 选中时标签控件为 selected 状态,
 * 设置了 duplicateParentState 的子控件也能取到 checked 状态
 */

public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        // The tag view is the first child; TagFlowLayout adds exactly one.
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for the checked state.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // A call with the current value does nothing, so there is no redundant state refresh.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            refreshDrawableState();
            View tagView = getTagView();
            if (tagView != null) {
                tagView.setSelected(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
