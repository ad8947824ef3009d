/*
 * Binds followed-account rows. Each row shows the avatar via Glide, the nickname, the identity and
 * the fan count, plus a follow toggle whose icon, border, label and colour show whether the
 * account is followed. The toggle, avatar and name are each child click targets, so the adapter's
 * child click listener tells them apart by view id.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DiscoveryFragAttentionListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class FragmentDiscoverAttentionRecycleAdapter extends BaseQuickAdapter<DiscoveryFragAttentionListBean,BaseViewHolder> {
    private final Context context;
    private final List<DiscoveryFragAttentionListBean> mData;

    public FragmentDiscoverAttentionRecycleAdapter(@Nullable List<DiscoveryFragAttentionListBean> data, Context context) {
        super(R.layout.item_fragment_dis_mine_attention_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, DiscoveryFragAttentionListBean item) {
        helper.getView(R.id.view_attention);
        helper.getPosition();
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_change_attention = helper.getView(R.id.tv_change_attention);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_shenfen = helper.getView(R.id.tv_shenfen);
        TextView tv_attention_num = helper.getView(R.id.tv_attention_num);
        LinearLayout ll_change_attention = helper.getView(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_name);
        // This is an exact, case-sensitive match on the string true. Anything else, including
        // True, shows the follow style, and a null value is not allowed since equals is called on
        // it.
        if (item.getIsConcern().equals("true")){
            iv_select.setBackgroundResource(R.mipmap.ic_attention);
            ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
            tv_change_attention.setText("已关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
            tv_change_attention.setText("关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
        }
        // centerCrop fills the round avatar view and crops the image rather than leaving gaps.
        Glide.with(context).load(item.getHeadPortrait()).centerCrop().into(iv_head);
        tv_name.setText(item.getPetName());
        tv_shenfen.setText(item.getIdentity());
        // Appending an empty string turns the fan count into text, so setText shows it rather than
        // treating a number as a resource id.
        tv_attention_num.setText( item.getFans() + "");
    }

}
