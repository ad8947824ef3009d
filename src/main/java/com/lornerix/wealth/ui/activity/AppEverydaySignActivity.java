/*
 * Daily check-in screen: it sends a sign request on open and marks signed days on a calendar. A
 * reqType 95 reply with msg "1" or "2" asks for the sign history through getSignTime. The reqType
 * 96 reply fills the rule text and integral, saves the integral through
 * SharedPreUtil.saveUSER_INTEGRAL, which ActivityRewardActivity reads back, and passes the sign
 * dates to signLits. signLits builds a map from a yyyyMM month key to a map of yyyyMMdd day keys,
 * and MyVagueAdapter reads that map for each calendar cell to show or hide the check mark.
 */
package com.lornerix.wealth.ui.activity;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AppEverydaySignTimeBean;
import com.lornerix.wealth.model.bean.AppEverydaySignTimeListBean;
import com.lornerix.wealth.model.bean.Checkin;
import com.lornerix.wealth.model.bean.MsgOrTextMsgSignBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CalendarViewMine;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnDateClickedListener;
import com.sch.calendar.listener.OnMonthChangedListener;
import com.sch.calendar.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//签到界面
public class AppEverydaySignActivity extends BaseActivity {


    private ImageButton btn_back;
    private TextView tv_sign;
    private TextView tv_show;
    private TextView tv_guize;
    private TextView tv_integral_num;
    private TextView tv_more;
    //----------------------------------------------------------------------
    private CalendarViewMine mCalendarView;
    private VagueAdapter<Map<String,Map<String, Checkin>>> vagueAdapter;
    /**
     * Day map built most recently by signLits.
     */
    private Map<String, Checkin> monthCheckinMap;
    private CommonProtocol protocol;
    private String userId;
    /**
     * Key formats shared by the builders and onBindVague: yyyyMM keys a month and yyyyMMdd keys a
     * day within it.
     */
    private final String MONTH_FORMAT="yyyyMM";
    private final String DAY_OF_MONTH_FORMAT="yyyyMMdd";

    /**
     * Year and month text of the last group signLits built. As instance fields they persist
     * between calls; they start as "123" and are overwritten by the first record that differs.
     */
    private String yearOver = "123";
    private String monthOver ="123";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_everyday_sign;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // The sign request is sent as soon as the screen opens; its reply drives the history
        // query.
        protocol.getQDAppSign(callBackWealth(false, false ), userId);

        tv_sign = (TextView) findView(R.id.tv_sign);
        tv_show = (TextView) findView(R.id.tv_show);
        tv_guize = (TextView) findView(R.id.tv_guize);
        tv_integral_num = (TextView) findView(R.id.tv_integral_num);
        tv_more = (TextView) findView(R.id.tv_more);
        btn_back = (ImageButton) findView(R.id.btn_back);
        String[] split = Utils.formatDatet7(System.currentTimeMillis()).split("-");
        // 以下是日历
        mCalendarView=(CalendarViewMine) findView(R.id.easy_calendar);
//------------------------------------
        initCalendar();
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType== 95) {
            //签到信息接口 完成签到
            MsgOrTextMsgSignBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgSignBean.class);
            String msg = bean.getMsg();
            String textMsg = bean.getTextMsg();
            String typeID = bean.getTypeID();
            String typeName = bean.getTypeName();

            // "1" toasts the reward text and then queries the history; "2" queries without a
            // toast; any other value toasts failure and sends no query.
            if (msg.equals("1")){
                showToast("签到成功+"+textMsg+""+typeName);
                protocol.getSignTime(callBackWealth(false, false), userId);
            }else if (msg.equals("2")){
            protocol.getSignTime(callBackWealth(false, false), userId);
            } else{
                showToast("签到失败");
            }
        }else if (reqType== 96) {
            //签到信息接 查询
            AppEverydaySignTimeBean bean = JsonUtils.getParseJsonToBean(data, AppEverydaySignTimeBean.class);
            List<AppEverydaySignTimeListBean> list = bean.getList();
            tv_guize.setText(bean.getSignRule());
            tv_integral_num.setText(bean.getIntegral());
            // The saved integral is the value ActivityRewardActivity compares with 3000.
            SharedPreUtil.saveUSER_INTEGRAL(bean.getIntegral());//签到接口得到积分
            signLits(list);
        }
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                showToast("签到规则");
                break;

            // This branch only swaps tv_sign for tv_show on screen; it sends no request.
            case R.id.tv_sign:
                showToast("签到成功");
                String signDate=Utils.formatDatet6(System.currentTimeMillis());
                tv_sign.setVisibility(View.GONE);
                tv_show.setVisibility(View.VISIBLE);
                List<String> signDates=new ArrayList<>();
                signDates.add(signDate);
                break;

        }
    }

    /**
     * Builds a map holding only today's month. For day 10, N is 9, so i = 3 and 6 both put the key
     * for dayofmonth+1, leaving a single entry.
     */
    private Map<String,Map<String, Checkin>> createCheckinData(){
        Map<String,Map<String, Checkin>> checkinMap  = new HashMap<>();
        Map<String, Checkin> monthCheckinMap = new HashMap<>();

        Date today = DateUtil.today();
        int year = today.getYear();
        int month = today.getMonth();
        int dayofmonth=today.getDayOfMonth();
        checkinMap.put(DateUtil.formatDate(year, month, dayofmonth, MONTH_FORMAT),monthCheckinMap);


        int N=today.getDayOfMonth()-1;
        for (int i =1; i < N; i++) {
            if(i%3==0) {
                monthCheckinMap.put(DateUtil.formatDate(year, month, dayofmonth+1, DAY_OF_MONTH_FORMAT), new Checkin());
            }
        }
        return checkinMap;
    }
    /**
     * Replaces the calendar data with a map whose only mark is today.
     */
    public void sign(){
        Map<String,Map<String, Checkin>> checkinMap  = new HashMap<>();
        Map<String, Checkin> monthCheckinMap = new HashMap<>();
        Date today = DateUtil.today();
        int year = today.getYear();
        int month = today.getMonth();
        int dayofmonth=today.getDayOfMonth();
        monthCheckinMap.put(DateUtil.formatDate(year, month, dayofmonth, DAY_OF_MONTH_FORMAT), new Checkin());
        checkinMap.put(DateUtil.formatDate(year, month, dayofmonth, MONTH_FORMAT),  monthCheckinMap);
        if(checkinMap!=null) {
            vagueAdapter.setData(checkinMap);
            vagueAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Each QDSignTime is split on "-" as year, month and day in text; a month-group key is built
     * only when a record's year or month differs from yearOver or monthOver.
     */
    public void signLits(List<AppEverydaySignTimeListBean> list){
        Map<String, Map<String, Checkin>> checkinMap  = new HashMap<>();

        Date today = DateUtil.today();
        int month = today.getMonth();
        int year = today.getYear();
        // When a record starts a new year-month, a new day map is filled with every record in the
        // list and stored under that record's month key. onBindVague looks up full day keys, so a
        // cell shows a mark only for its own date.
        for(AppEverydaySignTimeListBean listBean:list){
            String qdSignTime = listBean.getQDSignTime();
            // Each QDSignTime must split on "-" into at least three numeric parts, or
            // Integer.valueOf throws.
            String[] split = qdSignTime.split("-");
            if (!monthOver.equals(split[1]) || !yearOver.equals(split[0])){
                monthOver = split[1];
                yearOver = split[0];
                monthCheckinMap = new HashMap<>();
                for(AppEverydaySignTimeListBean bean:list){
                        String qdSignTime1 = bean.getQDSignTime();
                        String[] split2 = qdSignTime1.split("-");
                    int year1 = Integer.valueOf(split2[0]);
                    int month1=Integer.valueOf(split2[1]);
                    int dayofmonth1 = Integer.valueOf(split2[2]);
                    // The text month is reduced by 1 ("03" becomes 2) to match the month value the
                    // calendar passes to onBindVague.
                    String formatDate = DateUtil.formatDate(year1, month1-1, dayofmonth1, "yyyyMMdd");
                    monthCheckinMap.put(formatDate, new Checkin());
                }
                checkinMap.put(DateUtil.formatDate(Integer.valueOf(split[0]), Integer.valueOf(split[1])-1, Integer.valueOf(split[2]), MONTH_FORMAT),  monthCheckinMap);


            }
        }
        // The adapter data is replaced wholesale, so marks from an earlier call are dropped.
        if(checkinMap!=null) {
            vagueAdapter.setData(checkinMap);
            vagueAdapter.notifyDataSetChanged();
        }


    }

    /**
     * The calendar pages by fling only, without drag or scaling, and shows dates from neighbouring
     * months.
     */
    private void initCalendar(){
        mCalendarView.setCanDrag(false);
        mCalendarView.setScaleEnable(false);
        mCalendarView.setShowOverflowDate(true);
        mCalendarView.setCanFling(true);

        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(Date currentDate) {
            }
        });

        mCalendarView.setOnDateClickedListener(new OnDateClickedListener() {
            @Override
            public void onDateClicked(View dateItemView, int year, int month, int dayOfMonth) {
            }
        });

        vagueAdapter = new MyVagueAdapter(R.layout.layout_checkin_calendar_item);

        // An empty map makes onBindVague find no month, so every mark starts hidden.
        vagueAdapter.setData(new HashMap<String, Map<String, Checkin>>());
        mCalendarView.setVagueAdapter(vagueAdapter);
    }
    /**
     * Reads the adapter's month map to mark each signed day on the calendar.
     */
    public class MyVagueAdapter extends VagueAdapter<Map<String,Map<String, Checkin>>>{

        public MyVagueAdapter(@LayoutRes int dayLayout) {
            super(dayLayout);
        }

        @Override
        public void onBindVague(View dateVagueView, int year, int month, int dayOfMonth) {
            ImageView ivCheckinAlready=(ImageView) dateVagueView.findViewById(R.id.iv_checkin_already);
            if(data!=null){
                // Two-level lookup: the month key first, then the day key. A miss at either level
                // hides the mark, and overflow dates are looked up under their own month.
                Map<String, Checkin> monthMap = data.get(DateUtil.formatDate(year, month, dayOfMonth, MONTH_FORMAT));
                if(monthMap==null){
                    ivCheckinAlready.setVisibility(View.GONE);
                }else {
                    Checkin history = monthMap.get(DateUtil.formatDate(year, month, dayOfMonth, DAY_OF_MONTH_FORMAT));
                    ivCheckinAlready.setVisibility(history==null?View.GONE:View.VISIBLE);
                }
            }
        }

        @Override
        public void flagToday(View todayView) {
            // flagToday and flagNotToday apply the same style, so today looks like any other day.
            TextView tvDayView=(TextView) todayView.findViewById(R.id.tv_day_of_month);
            tvDayView.setBackgroundColor(Color.TRANSPARENT);
            tvDayView.setTextColor(getResources().getColor(R.color.color_525252));
        }

        @Override
        public void flagNotToday(View dayView, Date date){
            TextView tvDayView=(TextView) dayView.findViewById(R.id.tv_day_of_month);
            tvDayView.setBackgroundColor(Color.TRANSPARENT);
            tvDayView.setTextColor(getResources().getColor(R.color.color_525252));
        }
    }

}
