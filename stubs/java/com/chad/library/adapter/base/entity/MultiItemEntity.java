// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: an item that tells a multi-type adapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type the adapter uses to pick this item's layout. */
    int getItemType();
}
