/*
 * Binds each image path or URL in the list to one picture cell. Glide loads it into iv_picture and
 * shows btn_add_picture if loading fails, and every cell shows its delete icon.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;

import java.util.List;

public class QuestionPublishPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> mData;

    public QuestionPublishPictureAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.part_publishquestion_picture_layout, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivCover = helper.getView(R.id.iv_picture);
        ImageView delPicture = helper.getView(R.id.tv_delPicture);
        LinearLayout view = helper.getView(R.id.ll_content);
        Glide.with(context).load(item).error(R.mipmap.btn_add_picture).into(ivCover);
        delPicture.setVisibility(View.VISIBLE);
        // Registered on every bind so a recycled cell still routes delete taps to the owner's
        // child-click listener, together with the cell's current adapter position.
        helper.addOnClickListener(R.id.tv_delPicture);
    }
}
