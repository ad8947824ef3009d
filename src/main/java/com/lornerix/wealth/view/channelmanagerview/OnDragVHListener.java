/*
 * Callbacks a dragged list item receives when picked up and released.
 */
package com.lornerix.wealth.view.channelmanagerview;

public interface OnDragVHListener {
    /**
     * Item被选中时
     */
    public void onItemSelected();

    /**
     * Item完成拖拽移动时
     */
    public void onItemFinish();
}
