/*
 * ListView that reorders rows when the user drags from a handle strip on the right edge.
 * onInterceptTouchEvent claims a gesture that starts in the strip over a row and records that row
 * in dragPosition and in the adapter. onTouchEvent then moves the row as the finger passes other
 * rows, and clears the state on release or cancel. Dragging works only when the adapter is a
 * DragSortListViewAdapter.
 */
package com.lornerix.wealth.view.dragsortlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可以拖动排序的列表: 在条目右侧的拖动区域(宽 60dp)按下后上下拖动,
 * 手指经过别的条目时把拖动的条目移到那个位置(DragSortListViewAdapter.moveItem)
 */
public class DragSortListView extends ListView {

    private final int dragHandleWidth;
    private DragSortListViewAdapter dragAdapter;
    /**
     * Current index of the dragged row, or INVALID_POSITION when no drag is running. It follows
     * the row as moveItem shifts it.
     */
    private int dragPosition = INVALID_POSITION;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60dp in pixels; for example, at density 3.0 the strip is 180px wide.
        dragHandleWidth = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type turns drag sorting off.
        dragAdapter = adapter instanceof DragSortListViewAdapter ? (DragSortListViewAdapter) adapter : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && dragAdapter != null
                && ev.getX() >= getWidth() - dragHandleWidth) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position != INVALID_POSITION) {
                dragPosition = position;
                dragAdapter.setDragSrcPosition(position);
                // Returning true routes the rest of this gesture to onTouchEvent instead of to the
                // row.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION && position != dragPosition) {
                    dragAdapter.moveItem(dragPosition, position);
                    // The target becomes the new source, so the next step starts from the row's
                    // new index. For example, a drag from row 2 that passes over row 3 and then
                    // row 4 calls moveItem(2,3) and then moveItem(3,4).
                    dragPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                // Clears the adapter's drag source with -1.
                dragAdapter.setDragSrcPosition(-1);
                break;
            default:
                break;
        }
        // During a drag every event is consumed and super is skipped, so the list does not scroll.
        return true;
    }
}
