/*
 * Lists live rooms, and shows one placeholder row while the list is empty. num records whether the
 * last setNewData call received items (2) or not (1); getItemCount and getItemViewType read it to
 * add the placeholder. onBindViewHolder sends that row away from convert. Real rows show viewer
 * count, a VIP badge, a live or not-live icon, theme, name and cover image, and report taps on
 * ll_content through the library's child-click listener.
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
import com.lornerix.wealth.model.bean.LiveFragmentAllListBean;

import java.util.List;

public class LiveFragmentLiveSubRecycleAdapter extends BaseQuickAdapter<LiveFragmentAllListBean, BaseViewHolder> {

    private Context context;
    /**
     * 1 means empty, so the placeholder shows until setNewData receives a non-empty list.
     */
    private int num = 1;

    private List<LiveFragmentAllListBean> mData;

    public LiveFragmentLiveSubRecycleAdapter(@Nullable List<LiveFragmentAllListBean> data, Context context) {
        super(R.layout.fragment_live_live_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    public int getItemCount() {
        // With no items the count falls back to num. After setNewData with an empty list that is
        // 1, giving one placeholder row; with a list of 3 the library's count of 3 is used.
        return super.getItemCount() > 0 ? super.getItemCount() : num;
    }

    // 666 is the placeholder view type used while the list is empty
    @Override
    public int getItemViewType(int position) {
        return num == 1 ? 666 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The placeholder row never reaches convert, so no bean is read. It hides ll_item, shows
        // ll_empty and still registers ll_content, so a tap on the empty row reaches the host.
        if (holder.getItemViewType() == 666){
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            holder.setVisible(R.id.ll_empty,true).addOnClickListener(R.id.ll_content);
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void setNewData(@Nullable List<LiveFragmentAllListBean> data) {
        super.setNewData(data);
        // num is updated before notifyDataSetChanged, so the redraw sees the new count and view
        // type.
        if (data != null && data.size() > 0){
            num = 2;
        }else {
            num = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFragmentAllListBean item) {
        TextView tv_vip_show=(TextView) helper.getView(R.id.tv_vip_show);
        TextView iv_live_status = (TextView) helper.getView(R.id.iv_live_status);
        TextView tv_read_num = (TextView) helper.getView(R.id.tv_read_num);
        tv_read_num.setText(item.getFans()+"人观看");
        // The vip value may be null. Any vip or room status other than exactly "1" takes the
        // hidden or not-live branch.
        String vip = item.getVip();
        if (vip!=null && vip.equals("1")) {
            tv_vip_show.setVisibility(View.VISIBLE);
        }else {
            tv_vip_show.setVisibility(View.GONE);
        }
        if (item.getRoomStatus().equals("1")) {
            iv_live_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_live,0,0,0);
        }else {
            iv_live_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_live,0,0,0);
        }
        TextView tv_name,tv_content;
        ImageView iv_content;
        tv_name = helper.getView(R.id.tv_name);
        iv_content = helper.getView(R.id.iv_content);
        tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getStudioTheme());
        tv_name.setText(item.getName());
        Glide.with(context).load(item.getLiveImg()).into(iv_content);

        helper.addOnClickListener(R.id.ll_content);
    }
}
