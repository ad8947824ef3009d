/*
 * Lets a photo list keep a selection set of Photo items, toggled one at a time and cleared
 * together.
 */
package com.lornerix.wealth.view.richeditor.event;

import com.lornerix.wealth.view.richeditor.entity.Photo;

import java.util.List;

/**
 * 选择框动作回调
 *
 */
public interface Selectable {

    int getSelectedItemCount();

    List<Photo> getSelectedPhotos();

    boolean isSelected(Photo photo);

    void toggleSelection(Photo photo);

    void clearSelection();

}
