// Stand-in for sch calendar's OnMonthChangedListener: told when the calendar shows another month.
package com.sch.calendar.listener;

import com.sch.calendar.entity.Date;

public interface OnMonthChangedListener {

    void onMonthChanged(Date currentDate);
}
