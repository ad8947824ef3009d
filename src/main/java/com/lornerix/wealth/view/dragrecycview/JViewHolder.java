/*
 * Holds one row's views for CommonAdapter and caches child views by id, so each id is normally
 * looked up with findViewById once per holder.
 */
package com.lornerix.wealth.view.dragrecycview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * CommonAdapter 的 ViewHolder, 缓存按 id 找到的子控件
 */
public class JViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public JViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A stored null reads back as null, so an id with no matching view is searched again on
        // every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }
}
