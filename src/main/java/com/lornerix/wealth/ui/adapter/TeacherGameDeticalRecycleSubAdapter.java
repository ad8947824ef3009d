/*
 * Binds one image URL per grid cell for a game detail entry and loads it center-cropped into
 * iv_img.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;

import java.util.List;

public class TeacherGameDeticalRecycleSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mData;
    private Context context;

    public TeacherGameDeticalRecycleSubAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_teachergamedetail_adapter_sub, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        helper.getPosition();

        Glide.with(context).load(item).centerCrop().into(iv_img);
        // Taps on iv_img go to the item-child click listener, which
        // TeacherGameDetailRecycleAdapter sets to open the image viewer.
        helper.addOnClickListener(R.id.iv_img);
    }
}
