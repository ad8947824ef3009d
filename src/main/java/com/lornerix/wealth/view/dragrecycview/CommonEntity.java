/*
 * Base type for rows in a drag list: each subclass gives a layout and binds its views. Subclasses
 * that keep getViewType share one common view type.
 */
package com.lornerix.wealth.view.dragrecycview;

public abstract class CommonEntity {
    public static final int ALL_TYPE = 14324650;

    protected abstract int getLayout();

    public int getViewType() {
        return ALL_TYPE;
    }

    protected abstract void setView(JViewHolder holder, int layoutPos);

}
