package com.lornerix.wealth.view.richeditor.event;

import android.view.View;

/**
 * 图片点击事件回调
 *
 */
public interface OnPhotoClickListener {
    /**
     * on Photo Item clicked
     *
     * @param photoView photo
     * @param position  position
     */
    public void onClick(View photoView, int position, boolean showCameraAction);
}
