/*
 * Binds video topic rows for a teacher page and shows a one-row placeholder when there is no data.
 * setNewData sets num, and getItemCount and getItemViewType read it to produce a single 666 row.
 * onBindViewHolder fills that row instead of convert. Real rows load a cover image and a title.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.VideoFragmentAllListBean;
import com.lornerix.wealth.view.XCRoundRectImageView;

import java.util.List;

public class TeacherFragmentVideoRecycleAdapter extends BaseQuickAdapter<VideoFragmentAllListBean, BaseViewHolder> {

    private List<VideoFragmentAllListBean> mData;
    private Context context;
    /**
     * Stays 1 until setNewData gets a non-empty list. While it is 1, every position reports type
     * 666.
     */
    private int num = 1;

    public TeacherFragmentVideoRecycleAdapter(@Nullable List<VideoFragmentAllListBean> data, Context context) {
        super(R.layout.item_fragment_video_teacher_adapter, data);
        this.context = context;
        this.mData = data;
    }
    @Override
    public int getItemCount() {
        // Keep one row for the empty-state view when there is no data
        return super.getItemCount()>0?super.getItemCount():num;
    }
    @Override
    public int getItemViewType(int position) {
        // 666 marks the empty-state row
        return num==1?666:super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The layout for this row must hold ll_item and ll_empty. Only the empty view stays
        // visible.
        if (holder.getItemViewType()==666){
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            holder.setVisible(R.id.ll_empty,true);
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    @Override
    public void setNewData(@Nullable List<VideoFragmentAllListBean> data) {
        super.setNewData(data);
        if (data!=null&&data.size()>0){
            num = 2;
        }else{
            num =1;
        }
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoFragmentAllListBean item) {
        LinearLayout view = helper.getView(R.id.ll_content);
        TextView tv_title = helper.getView(R.id.tv_title);
        XCRoundRectImageView iv_content = helper.getView(R.id.iv_content);
        helper.addOnClickListener(R.id.ll_content);
        // asBitmap makes Glide decode the image as a still bitmap, so an animated source shows a
        // single frame.
        Glide.with(context).load(item.getImgUrl()).asBitmap().into(iv_content);
        tv_title.setText(item.getThimeName());
    }
}
