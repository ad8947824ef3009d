// Stand-in for sch calendar's VagueAdapter: holds the calendar's data and fills the view laid over each day (the "vague" view).
package com.sch.calendar.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.sch.calendar.entity.Date;

public abstract class VagueAdapter<T> {

    protected T data;
    private final int dayLayout;
    private Runnable onDataSetChanged;

    /** @param dayLayout the layout inflated for each day's vague view */
    public VagueAdapter(@LayoutRes int dayLayout) {
        this.dayLayout = dayLayout;
    }

    public int getDayLayout() {
        return dayLayout;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Asks the calendar showing this adapter to bind its days again. */
    public void notifyDataSetChanged() {
        if (onDataSetChanged != null) {
            onDataSetChanged.run();
        }
    }

    /** Set by the calendar view that shows this adapter; run by notifyDataSetChanged. */
    public void setOnDataSetChanged(Runnable onDataSetChanged) {
        this.onDataSetChanged = onDataSetChanged;
    }

    /** Fills the vague view of one day; month is 0 for January. */
    public abstract void onBindVague(View dateVagueView, int year, int month, int dayOfMonth);

    /** Styles the vague view of today. */
    public abstract void flagToday(View todayView);

    /** Styles the vague view of any other day. */
    public abstract void flagNotToday(View dayView, Date date);
}
