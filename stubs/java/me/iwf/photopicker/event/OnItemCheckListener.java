// Stand-in for the PhotoPicker library item-check listener type (not a real implementation): the app only names the type and never calls it.
package me.iwf.photopicker.event;

public interface OnItemCheckListener {
}
