/*
 * Header row of the my-channels section. Its button label and hint follow the edit flag, and
 * setEdit only stores the flag, so the row must be rebound before the change shows.
 */
package com.lornerix.wealth.view.dragrecycview;

import com.lornerix.wealth.R;

/**
 * "我的频道"标题行, 带 编辑/完成 按钮; view type 1
 */
public class MyTitleEntity extends CommonEntity {
    private static final int VIEW_TYPE = 1;
    private boolean isEdit;

    @Override
    protected void setView(JViewHolder holder, int layoutPos) {
        holder.setText(R.id.tv_btn_edit, isEdit ? "完成" : "编辑");
        holder.setText(R.id.tv_my_hint, isEdit ? "拖拽可以排序" : "点击进入频道");
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_my_channel_header;
    }
}
