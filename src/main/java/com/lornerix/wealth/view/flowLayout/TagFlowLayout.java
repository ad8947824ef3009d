/*
 * FlowLayout of checkable tags built from a TagAdapter. Each tag view from the adapter is wrapped
 * in a TagView. A click on that wrapper toggles selection through doSelect and then notifies the
 * optional OnTagClickListener. Selected positions live in mSelectedView and are mirrored in each
 * TagView's checked state. setAdapter clears them, while onChanged keeps the ones still inside the
 * data and rebuilds all tags.
 */
package com.lornerix.wealth.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 标签流式布局: 标签由 TagAdapter 生成, 点击标签切换选中状态
 * (maxSelectCount 为 -1 时不限, 0 时不能选中; 为 1 时点别的标签改为选中那一个)
 */

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * -1 means no limit.
     */
    private int mSelectedMax = -1;
    /**
     * Adapter positions of the selected tags. They also serve as child indexes, because
     * changeAdapter adds one container per position, in order, after removing all views.
     */
    private final Set<Integer> mSelectedView = new HashSet<Integer>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // A null adapter fails here.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count drops the whole selection instead of trimming
        // it; for example, three selected with count 2 clears all. A negative count never clears.
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
            for (int i = 0; i < getChildCount(); i++) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the selection through it.
        return new HashSet<Integer>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // A view returned again from an earlier build is detached first, since a view can have
            // only one parent.
            if (tagView.getParent() != null) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            final TagView tagViewContainer = new TagView(getContext());
            // The container takes over the tag's layout params, so margins set on the tag view
            // space the tags, while the tag itself fills the container.
            tagViewContainer.setLayoutParams(tagView.getLayoutParams() != null
                    ? generateLayoutParams(tagView.getLayoutParams())
                    : generateDefaultLayoutParams());
            tagView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            // Restores a selection that onChanged kept.
            if (mSelectedView.contains(i)) {
                tagViewContainer.setChecked(true);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the listener runs, so the listener sees the new
                    // state; its return value is ignored.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With a limit of 1 and one tag already selected, the old tag is unchecked and the
            // clicked one selected, which gives single choice.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // 单选: 取消原来选中的
                Integer pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax >= 0 && mSelectedView.size() >= mSelectedMax) {
                // At the limit the click changes nothing, so a limit of 0 blocks every selection.
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
    }

    /**
     * 数据变化后重建标签, 仍在范围内的选中位置保留
     */
    @Override
    public void onChanged() {
        // Drops positions outside the new data; for example, a selection of {1, 4} with a new
        // count of 3 keeps {1}.
        Iterator<Integer> it = mSelectedView.iterator();
        while (it.hasNext()) {
            if (it.next() >= mTagAdapter.getCount()) {
                it.remove();
            }
        }
        changeAdapter();
    }
}
