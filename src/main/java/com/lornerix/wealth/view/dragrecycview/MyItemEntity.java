/*
 * Models one channel row, holding its name, its section (TYPE_MY or TYPE_OTHER) and the edit flag,
 * and binds these to the item_my_channel layout.
 */
package com.lornerix.wealth.view.dragrecycview;

import android.view.View;

import com.lornerix.wealth.R;

/**
 * 一个频道; type 1 在"我的频道"里, type 2 在"其他频道"里; view type 0
 * 编辑状态下显示编辑图标(我的频道为删除, 其他频道为添加)
 */
public class MyItemEntity extends CommonEntity {
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 2;
    private static final int VIEW_TYPE = 0;

    private String name;
    private int type;
    private boolean isEdit;

    public MyItemEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Package-private, so only code in this package can move a channel between sections.
     */
    void setType(int type) {
        this.type = type;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void setView(JViewHolder holder, int layoutPos) {
        holder.setText(R.id.tv, name);
        // The edit icon shows only in edit mode. Its selected state is true only for other-section
        // channels, so a state-aware drawable can look different in each section.
        holder.getView(R.id.img_edit).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.img_edit).setSelected(type == TYPE_OTHER);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_my_channel;
    }

    /**
     * 频道名称
     */
    @Override
    public String toString() {
        return name;
    }
}
