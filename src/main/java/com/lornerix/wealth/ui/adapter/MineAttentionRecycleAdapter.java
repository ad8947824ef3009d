/*
 * Binds each followed-account entry to one list row, showing a circular avatar loaded through
 * Glide, a name, a role line and a fan count. The base adapter inflates the given layout for each
 * row and calls convert for each bound position. Taps on the follow area, the avatar and the name
 * are only forwarded to the host's item-child click listener; the adapter changes no state itself.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.MineAttentionRecycleListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class MineAttentionRecycleAdapter extends BaseQuickAdapter<MineAttentionRecycleListBean, BaseViewHolder> {
    private Context context;
    private List<MineAttentionRecycleListBean> mData;

    /**
     * The same list reference goes to the base adapter and is also kept in mData; context is what
     * Glide loads against.
     */
    public MineAttentionRecycleAdapter(@Nullable List<MineAttentionRecycleListBean> data, Context context) {
        super(R.layout.item_fragment_dis_mine_attention_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAttentionRecycleListBean item) {
        helper.getPosition();

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_shenfen = helper.getView(R.id.tv_shenfen);
        TextView tv_attention_num = helper.getView(R.id.tv_attention_num);
        LinearLayout view = helper.getView(R.id.ll_change_attention);

        // Registering these ids routes their clicks to the OnItemChildClickListener set on this
        // adapter, and the clicked view's id tells the listener which part was tapped.
        helper.addOnClickListener(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_name);

        // centerCrop scales the image to fill the circle and trims whatever overflows.
        Glide
                .with(context)
                .load(item.getHeadPortrait())
                .centerCrop()
                .into(iv_head);
        tv_name.setText(item.getPetName());
        tv_shenfen.setText(item.getMaster());
        // Appending an empty string forces the String overload of setText whatever type the getter
        // returns; with a plain int, setText would look the value up as a resource id.
        tv_attention_num.setText(item.getFansCount() + "");

    }
}
