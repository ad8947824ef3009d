/*
 * Handles dragging in the channel grid. Reordering happens live inside the my-channels section,
 * while a move to the other section waits until the finger is lifted. getMovementFlags decides
 * which rows may move. onMove either reorders through adapter.moveMy or records in crossSection
 * whether the finger is over the opposite section. clearView reads and resets that flag when the
 * drag ends and then calls adapter.dragToOtherSection. The caller must start each drag itself.
 */
package com.lornerix.wealth.view.dragrecycview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 频道拖拽: 我的频道内拖动排序(前两个频道固定); 拖到另一个区域松手后交给 OnDragListener 移动频道
 * 拖拽由调用方 startDrag 开始, 不支持长按拖拽和滑动删除
 */
public class MyItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    /**
     * 前两个频道(位置 1、2)固定
     */
    private static final int FIXED_LAST_POSITION = 2;

    private final CommonAdapter adapter;
    /**
     * Rewritten on every onMove; only the value from the last onMove before release decides
     * whether the row changes section.
     */
    private boolean crossSection;

    public MyItemTouchHelperCallBack(CommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Rows without a bound position and rows that are not channels, such as the title, cannot
        // be dragged.
        if (position == RecyclerView.NO_POSITION || !(adapter.getEntity(position) instanceof MyItemEntity)) {
            return 0;
        }
        MyItemEntity entity = (MyItemEntity) adapter.getEntity(position);
        // My-channel rows at positions up to FIXED_LAST_POSITION are locked in place.
        if (entity.getType() == MyItemEntity.TYPE_MY && position <= FIXED_LAST_POSITION) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        MyItemEntity dragged = (MyItemEntity) adapter.getEntity(from);
        CommonEntity over = adapter.getEntity(to);
        boolean overMy = over instanceof MyTitleEntity
                || (over instanceof MyItemEntity && ((MyItemEntity) over).getType() == MyItemEntity.TYPE_MY);
        if (dragged.getType() == MyItemEntity.TYPE_MY) {
            crossSection = !overMy;
            // A live move happens only over a movable my-channel row. Hovering over the title or a
            // fixed row returns false, so ItemTouchHelper leaves the dragged row where it is.
            if (overMy && over instanceof MyItemEntity && to > FIXED_LAST_POSITION) {
                adapter.moveMy(from, to);
                return true;
            }
        } else {
            // An other-section channel is never reordered live. It only flags a pending move while
            // it hovers over the title or a my-channel row.
            crossSection = overMy;
        }
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (crossSection) {
            crossSection = false;
            adapter.dragToOtherSection(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
