/*
 * Lists recorded videos, with the same empty-list placeholder scheme as the live lists. setNewData
 * sets num to 2 for a non-empty list and 1 otherwise. getItemCount and getItemViewType use num to
 * show one placeholder row that onBindViewHolder fills without calling convert. Real rows show the
 * lecturer name with a label, a title and a cover image, and report ll_content taps through the
 * child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.VideoFragmentAllListBean;

import java.util.List;

public class LiveFragmentVideoSubRecycleAdapter extends BaseQuickAdapter<VideoFragmentAllListBean, BaseViewHolder> {

    private Context context;
    /**
     * 1 means no data yet, which yields the single placeholder row.
     */
    private int num = 1;

    private List<VideoFragmentAllListBean> mData;

    public LiveFragmentVideoSubRecycleAdapter(@Nullable List<VideoFragmentAllListBean> data, Context context) {
        super(R.layout.fragment_live_video_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    public int getItemCount() {
        // For example, with empty data and num 1 this returns 1; with 5 videos it returns 5.
        return super.getItemCount() > 0 ? super.getItemCount() : num;
    }

    // 666 is the placeholder view type used while the list is empty
    @Override
    public int getItemViewType(int position) {
        return num == 1 ? 666 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The empty row still registers ll_content, so the host receives a tap on the placeholder
        // as a child click.
        if (holder.getItemViewType() == 666){
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            holder.setVisible(R.id.ll_empty,true).addOnClickListener(R.id.ll_content);
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void setNewData(@Nullable List<VideoFragmentAllListBean> data) {
        super.setNewData(data);
        if (data != null && data.size() > 0){
            num = 2;
        }else {
            num = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoFragmentAllListBean item) {

        TextView view=(TextView) helper.getView(R.id.tv_vip_show);
        TextView tv_name,tv_title;
        tv_name = helper.getView(R.id.tv_name);
        tv_title = helper.getView(R.id.tv_title);
        // The name text is prefixed with a fixed label. The title comes from getThimeName.
        tv_name .setText("讲师："+item.getPetName());
        tv_title.setText(item.getThimeName());
        ImageView iv_content = helper.getView(R.id.iv_content);
        // asBitmap makes Glide decode a still bitmap, so an animated image shows a single frame.
        Glide.with(context).load(item.getImgUrl()).asBitmap().into(iv_content);
        helper.addOnClickListener(R.id.ll_content);

    }
}
