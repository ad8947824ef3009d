/*
 * Month calendar built entirely in code: a title, a Sunday-first weekday row, and a 6-row by
 * 7-column grid that showMonth rebuilds from scratch on every change. year and month hold the
 * shown month. A horizontal fling calls changeMonth, which moves the month and notifies the month
 * listener. Each cell comes from the VagueAdapter's day layout, is flagged as today or not, and is
 * bound through onBindVague; with no adapter it is a plain TextView. Cells outside the month are
 * faded, and every cell reports its own date to the click listener.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnDateClickedListener;
import com.sch.calendar.listener.OnMonthChangedListener;
import com.sch.calendar.util.DateUtil;

import java.util.Calendar;

/**
 * 签到日历: 显示一个月(6行7列, 周日开始), 每天的格子由 VagueAdapter 的布局生成并绑定数据;
 * 可以左右滑动切换月份(setCanFling), 可以显示上下月的日期(setShowOverflowDate)
 */
public class CalendarViewMine extends LinearLayout {

    /**
     * Sunday-first order, matching the grid, which always starts on a Sunday.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView tvMonth;
    private final LinearLayout grid;
    private final GestureDetector gestureDetector;
    private VagueAdapter vagueAdapter;
    private OnMonthChangedListener onMonthChangedListener;
    private OnDateClickedListener onDateClickedListener;
    private boolean canDrag;
    private boolean scaleEnable;
    private boolean showOverflowDate = true;
    private boolean canFling = true;
    private int year;
    /**
     * 0 为一月
     */
    private int month;

    public CalendarViewMine(Context context) {
        this(context, null);
    }

    public CalendarViewMine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Starts on the current month.
        Date today = DateUtil.today();
        year = today.getYear();
        month = today.getMonth();

        tvMonth = new TextView(context);
        tvMonth.setGravity(Gravity.CENTER);
        tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMonth.setTextColor(Color.parseColor("#333333"));
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        tvMonth.setPadding(0, padding, 0, padding);
        addView(tvMonth, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            week.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A fling counts only when its horizontal travel beats its vertical travel and exceeds 50
        // pixels. dx < 0 (finger moved left) goes to the next month; otherwise it goes to the
        // previous one. Null events are ignored.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!canFling || e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > 50) {
                    changeMonth(dx < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
        showMonth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 只观察手势, 不拦截格子的点击
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps move and up events coming to this view when no cell took the down,
        // so the detector can see a whole fling over empty space.
        return true;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        // Redraws at once, because the flag decides cell visibility only while the grid is built.
        showMonth();
    }

    public void setCanFling(boolean canFling) {
        // Read at fling time, so no redraw is needed.
        this.canFling = canFling;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener onMonthChangedListener) {
        this.onMonthChangedListener = onMonthChangedListener;
    }

    public void setOnDateClickedListener(OnDateClickedListener onDateClickedListener) {
        this.onDateClickedListener = onDateClickedListener;
    }

    public void setVagueAdapter(VagueAdapter vagueAdapter) {
        this.vagueAdapter = vagueAdapter;
        // The adapter runs this when its data changes, so the shown month is rebuilt with fresh
        // bindings; the adapter passed in must not be null.
        vagueAdapter.setOnDataSetChanged(new Runnable() {
            @Override
            public void run() {
                showMonth();
            }
        });
        showMonth();
    }

    private void changeMonth(int delta) {
        // Calendar handles the year rollover: month 11 of year Y plus 1 becomes month 0 of year
        // Y+1, and month 0 minus 1 goes back to month 11 of the year before.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, delta);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        showMonth();
        if (onMonthChangedListener != null) {
            // The listener gets the first day of the new month, after the grid has already been
            // rebuilt.
            onMonthChangedListener.onMonthChanged(new Date(year, month, 1));
        }
    }

    /**
     * VagueAdapter is used as a raw type, so its bind calls are unchecked.
     */
    @SuppressWarnings("unchecked")
    private void showMonth() {
        tvMonth.setText(year + "年" + (month + 1) + "月");
        // Old cells are dropped each time; none are reused.
        grid.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Back up from the 1st to the Sunday before it. If the 1st is a Wednesday, DAY_OF_WEEK is
        // 4 and SUNDAY is 1, so the grid starts 3 days earlier; a 1st that falls on a Sunday moves
        // 0 days.
        calendar.set(year, month, 1);
        // 第一格为本月1日所在周的周日
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        Date today = DateUtil.today();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // 42 cells cover any month: at most 6 leading days plus 31 days is 37, so six rows always
        // reach past the month's end.
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                // Final copies for this cell's click listener, since calendar keeps moving
                // forward.
                final int y = calendar.get(Calendar.YEAR);
                final int m = calendar.get(Calendar.MONTH);
                final int d = calendar.get(Calendar.DAY_OF_MONTH);
                // Only the month is compared: the 42 days span at most three consecutive months,
                // so the month number alone separates the shown month from its neighbours.
                boolean inMonth = m == month;
                View cell;
                if (vagueAdapter != null) {
                    cell = inflater.inflate(vagueAdapter.getDayLayout(), line, false);
                    // The day layout may lack R.id.tv_day_of_month; then showing the number is
                    // left to onBindVague.
                    TextView tvDay = (TextView) cell.findViewById(R.id.tv_day_of_month);
                    if (tvDay != null) {
                        tvDay.setText(String.valueOf(d));
                    }
                    // At most one cell matches today; every other cell gets flagNotToday with its
                    // own date.
                    if (y == today.getYear() && m == today.getMonth() && d == today.getDayOfMonth()) {
                        vagueAdapter.flagToday(cell);
                    } else {
                        vagueAdapter.flagNotToday(cell, new Date(y, m, d));
                    }
                    vagueAdapter.onBindVague(cell, y, m, d);
                } else {
                    TextView tv = new TextView(getContext());
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(String.valueOf(d));
                    cell = tv;
                }
                if (!inMonth) {
                    cell.setAlpha(0.3f);
                    // INVISIBLE rather than GONE keeps the empty cell's weight, so the remaining
                    // days stay in their weekday columns.
                    cell.setVisibility(showOverflowDate ? View.VISIBLE : View.INVISIBLE);
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDateClickedListener != null) {
                            onDateClickedListener.onDateClicked(v, y, m, d);
                        }
                    }
                });
                // Zero width with weight 1 splits each row into 7 equal columns.
                line.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
