/*
 * Shows a list of image URLs as centre-cropped thumbnails. Tapping one opens BigPhotoViewActivity
 * with the adapter's whole list, wrapped in ListImgsSerializable, and the tapped index.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.UIHelper;

import java.util.List;

public class LiveTextDeticaSubRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    private List<String> mData;

    public LiveTextDeticaSubRecycleAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_livetextdetail_adapter_sub, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img;
        iv_img = helper.getView(R.id.iv_img);
        // The position is read at bind time and kept in the listener. For example, the third
        // thumbnail passes 2.
        final int pos = helper.getPosition();
        Glide.with(context).load(item).centerCrop().into(iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                // The list is the one given to the constructor, so the viewer receives every URL,
                // not just the tapped one.
                listImgsSerializable.setStringList(mData);
                bundle.putSerializable("ListImgsSerializable", listImgsSerializable);
                bundle.putInt("position", pos);
                UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundle);
            }
        });


    }
}
