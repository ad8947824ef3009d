/*
 * Lists text-live rooms, with the same empty-list placeholder scheme as the other live lists. num
 * is set by setNewData and read by getItemCount and getItemViewType to produce a single
 * placeholder row. Real rows show a VIP badge, a master tag, time, theme, name, instructor image
 * and a coloured live-status label. Taps on ll_content and on tv_sure both go to the host through
 * the library's child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.LiveFragmentAllListBean;

import java.util.List;

public class LiveFragmentTextSubRecycleAdapter extends BaseQuickAdapter<LiveFragmentAllListBean, BaseViewHolder> {

    private Context context;
    /**
     * 1 means empty; setNewData switches it to 2 once a non-empty list arrives.
     */
    private int num = 1;

    private List<LiveFragmentAllListBean> mData;

    public LiveFragmentTextSubRecycleAdapter(@Nullable List<LiveFragmentAllListBean> data, Context context) {
        super(R.layout.fragment_live_text_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // No items and num 1 give a count of 1, the placeholder. Otherwise the library's own count
        // is used.
        return super.getItemCount() > 0 ? super.getItemCount() : num;
    }

    // 666 is the placeholder view type used while the list is empty
    @Override
    public int getItemViewType(int position) {
        return num == 1 ? 666 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The placeholder only swaps ll_item for ll_empty. Unlike the live and video lists, it
        // registers no child click.
        if (holder.getItemViewType() == 666) {
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            holder.setVisible(R.id.ll_empty, true);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void setNewData(@Nullable List<LiveFragmentAllListBean> data) {
        super.setNewData(data);
        // num must change before notifyDataSetChanged, because the redraw asks getItemViewType
        // again.
        if (data != null && data.size() > 0) {
            num = 2;
        } else {
            num = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFragmentAllListBean item) {
        TextView tv_vip_show = (TextView) helper.getView(R.id.tv_vip_show);
        String vip = item.getVip();
        // With a null vip, the badge is hidden.
        if (vip != null) {
            if (vip.equals("1")) {
                tv_vip_show.setVisibility(View.VISIBLE);
            } else {
                tv_vip_show.setVisibility(View.GONE);
            }
        } else {
            tv_vip_show.setVisibility(View.GONE);
        }

        TextView tv_master = (TextView) helper.getView(R.id.tv_master);
        // The master flag shows or hides tv_master. Both branches set the visibility, so a
        // recycled row never keeps the tag from an earlier item.
        boolean master = item.isMaster();
        if (master) {
            tv_master.setVisibility(View.VISIBLE);
        } else {
            tv_master.setVisibility(View.GONE);
        }

        TextView tv_name;
        ImageView iv_content;
        TextView iv_live_status;
        TextView tv_content;
        TextView tv_sure;
        TextView tv_time;
        tv_name = helper.getView(R.id.tv_name);
        iv_content = helper.getView(R.id.iv_content);
        iv_live_status = helper.getView(R.id.iv_live_status);
        tv_content = helper.getView(R.id.tv_content);
        tv_sure = helper.getView(R.id.tv_sure);
        tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getTimes());
        tv_content.setText(item.getStudioTheme());
        tv_name.setText(item.getName());

        // Text rows load the instructor image, not a cover image.
        Glide.with(context).load(item.getInstructorImg()).into(iv_content);
        // A status of "1" sets the live icon, live label and accent colour. Any other value sets
        // grey text, the other label and icon. All three are set in both branches so a reused row
        // carries nothing over.
        if (item.getRoomStatus().equals("1")) {
            iv_live_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_live_yes, 0, 0, 0);
            iv_live_status.setText("直播中");
            iv_live_status.setTextColor(ContextCompat.getColor(context, R.color.color_ffae00));
        } else {
            iv_live_status.setTextColor(ContextCompat.getColor(context, R.color.text_ca));
            iv_live_status.setText("未直播");
            iv_live_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_live_no, 0, 0, 0);
        }

        // Two child ids are registered, so the host's child-click callback tells a row tap from a
        // tv_sure tap by view id.
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.tv_sure);
    }
}
