/*
 * Shows download tasks with a title, teacher name, cover image and progress bar. Each row switches
 * between a completed look that shows the size and an in-progress look that shows the bar. Row
 * taps on ll_content go through the library's child-click listener. Progress is read straight from
 * each bean, so a row shows new progress only when the caller binds it again.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherVideoDownloadListBean;
import com.lornerix.wealth.view.XCRoundRectImageView;

import java.util.List;

/**
 * 类描述： 老师视频下载页面
 */

public class TeacherVideoDownloadAdapter extends BaseQuickAdapter<TeacherVideoDownloadListBean, BaseViewHolder> {

    //上下文环境
    private Context context;

    private List<TeacherVideoDownloadListBean> mData;

    public TeacherVideoDownloadAdapter(@Nullable List<TeacherVideoDownloadListBean> data, Context context) {
        super(R.layout.item_activity_teachervideodown_adapter, data);
        this.context = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherVideoDownloadListBean item) {
        helper.getPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_size = helper.getView(R.id.tv_size);
        helper.addOnClickListener(R.id.ll_content);
        TextView tv_status = helper.getView(R.id.tv_status);
        ProgressBar progress_bar = helper.getView(R.id.progress_bar);

        // Progress is applied even for finished items, because the bar is simply hidden in that
        // case.
        progress_bar.setProgress(item.getProgress());

        XCRoundRectImageView iv_content = helper.getView(R.id.iv_content);
        Glide.with(context).load(item.getHeadString()).asBitmap().into(iv_content);

        // Both branches set the bar's visibility, so a recycled row never keeps the bar state of
        // the item it showed before.
        if (item.isSuccess()) {
            tv_size.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
            tv_status.setText("已完成");
        } else {
            progress_bar.setVisibility(View.VISIBLE);
            tv_status.setText("进行中");
        }

        tv_title.setText(item.getTitle());
        tv_name.setText(item.getTeacherName());
        // The size is appended to "MB"; for example, 12 becomes "12MB".
        tv_size.setText(item.getSize() + "MB");

    }
}
