/*
 * Callback reporting that an item moved from one position to another.
 */
package com.lornerix.wealth.view.channelmanagerview;

public interface OnItemMoveListener {
    public void onItemMove(int starPos, int endPos);
}
