package com.lornerix.wealth.view.richeditor.event;

import com.lornerix.wealth.view.richeditor.entity.Photo;

/**
 * 选择框事件回调
 *
 */
public interface OnItemCheckListener {
    /**
     * on Photo Item checked
     *
     * @param position      position
     * @param photo         photo
     * @param isCheck       is the item checked
     * @param selectedItemCount 已选中的条目数
     */
    boolean OnItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);
}
