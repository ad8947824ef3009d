/*
 * Subclasses RecyclerView without adding behavior; its three constructors pass straight through,
 * and the ones taking an AttributeSet let it be declared in XML layouts like a plain RecyclerView.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class OntouchRecyclerView extends RecyclerView {
    public OntouchRecyclerView(Context context) {
        super(context);
    }

    public OntouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OntouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
