/*
 * Lists report options in the item_dialog_report_adapter layout and colors each option's text by
 * its clicked flag. Row taps are reported through the child-click listener on ll_content.
 * setNewData keeps mData on the displayed list, so getmDataClick scans the items currently on
 * screen.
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

public class LandscapeReportRecycleAdapter extends BaseQuickAdapter<TeacherLiveReportAdapterBean, BaseViewHolder> {
    private Context context;
    private List<TeacherLiveReportAdapterBean> mData;

    public LandscapeReportRecycleAdapter(@Nullable List<TeacherLiveReportAdapterBean> data, Context context) {
        super(R.layout.item_dialog_report_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void setNewData(@Nullable List<TeacherLiveReportAdapterBean> data) {
        super.setNewData(data);
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherLiveReportAdapterBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        LinearLayout view = helper.getView(R.id.ll_content);
        tv_content.setText(item.getContent());
        helper.addOnClickListener(R.id.ll_content);
        boolean click = item.isClick();
        // Clicked items get color_fec000 text and all other items get white text. The color is set
        // on every bind, so a recycled row follows its current flag.
        if (click) {
            tv_content.setTextColor(context.getResources().getColor(R.color.color_fec000));

        } else {
            tv_content.setTextColor(context.getResources().getColor(R.color.white));

        }
    }

    /** Returns the first item marked as clicked, or null if there is none. */
    public TeacherLiveReportAdapterBean getmDataClick() {
        List<TeacherLiveReportAdapterBean> liveReportAdapterBeansListTrue = new ArrayList<>();
        TeacherLiveReportAdapterBean liveReportAdapterBeansTureString = null;
        // Items are scanned in list order and the loop returns at the first match. For flags
        // [false, true, true], the item at index 1 is returned and the one after it is never
        // checked. mData must be non-null, because a for-each over null throws
        // NullPointerException.
        for (TeacherLiveReportAdapterBean mt : mData) {
            boolean isTrue = mt.isClick();
            if (isTrue) {
                liveReportAdapterBeansTureString = mt;
              return  liveReportAdapterBeansTureString;
            }
        }
return  liveReportAdapterBeansTureString;

    }
}
