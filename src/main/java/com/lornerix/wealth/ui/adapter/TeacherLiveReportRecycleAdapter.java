/*
 * Renders a list of report options as text rows, and colours each row by its bean's click flag.
 * The adapter keeps its own reference to the list given at construction or through setNewData, so
 * getmDataClick scans the same items the rows were built from. Taps on ll_content reach the caller
 * through the library's child-click listener. Nothing in this class sets the click flag, and a
 * change to it shows only when the row is bound again.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherLiveReportAdapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 老师直播间举报
 */

public class TeacherLiveReportRecycleAdapter extends BaseQuickAdapter<TeacherLiveReportAdapterBean, BaseViewHolder> {
    private Context context;
    private List<TeacherLiveReportAdapterBean> mData;

    public TeacherLiveReportRecycleAdapter(@Nullable List<TeacherLiveReportAdapterBean> data, Context context) {
        super(R.layout.item_activity_teacher_live_report_adapter, data);
        this.context = context;
        mData = data;
    }


    @Override
    public void setNewData(@Nullable List<TeacherLiveReportAdapterBean> data) {
        super.setNewData(data);
        // Keeps the local list in step with the new data, so getmDataClick scans the rows now
        // shown.
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherLiveReportAdapterBean item) {

        TextView tv_content = helper.getView(R.id.tv_content);
        LinearLayout linearLayout = helper.getView(R.id.ll_content);
        tv_content.setText(item.getContent());
        // Registers ll_content so that a tap on it reaches the adapter's child-click listener with
        // this row's position.
        helper.addOnClickListener(R.id.ll_content);

        // Both branches set a colour because a recycled row otherwise keeps the colour from its
        // previous binding: flagged rows get color_fec000, the rest get textblack5.
        if (item.isClick()) {
            tv_content.setTextColor(context.getResources().getColor(R.color.color_fec000));
        } else {
            tv_content.setTextColor(context.getResources().getColor(R.color.textblack5));
        }
    }

    /**
     * Scans in list order and returns the first bean whose click flag is set, so if several are
     * flagged the earliest one wins. It returns null when none is flagged or the list is empty.
     */
    public TeacherLiveReportAdapterBean getmDataClick() {

        List<TeacherLiveReportAdapterBean> lists = new ArrayList<>();

        TeacherLiveReportAdapterBean listBean = null;

        for (TeacherLiveReportAdapterBean bean : mData) {
            if (bean.isClick()) {
                listBean = bean;
                break;
            }
        }
        return listBean;
    }
}
