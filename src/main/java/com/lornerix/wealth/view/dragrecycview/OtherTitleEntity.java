package com.lornerix.wealth.view.dragrecycview;

import com.lornerix.wealth.R;

/**
 * A header row whose hint text depends on edit mode. It has its own view type, so it is never
 * mixed up with rows that use the common type.
 */
public class OtherTitleEntity extends CommonEntity {
    private static final int VIEW_TYPE = 2;
    private boolean isEdit;

    @Override
    protected void setView(JViewHolder holder, int layoutPos) {
        // The text changes only when setEdit is followed by a rebind, because this method is what
        // reads isEdit.
        holder.setText(R.id.tv_can_drag, isEdit ? "拖拽到上方可添加频道" : "击方可添加频道");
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
        return R.layout.item_my_channel_header2;
    }
}
