// Stand-in for sch calendar's OnDateClickedListener: told which day of the calendar was tapped.
package com.sch.calendar.listener;

import android.view.View;

public interface OnDateClickedListener {

    /** @param month 0 for January */
    void onDateClicked(View dateItemView, int year, int month, int dayOfMonth);
}
