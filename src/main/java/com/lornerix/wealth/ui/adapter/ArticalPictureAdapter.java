/*
 * Shows a list of image URLs as thumbnails that open BigPhotoViewActivity on click. The click
 * passes a bundle holding a ListImgsSerializable with only the tapped, trimmed URL and position 0,
 * so the viewer shows that one image rather than the whole list.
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

import java.util.ArrayList;
import java.util.List;

public class ArticalPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String > mData;

    public ArticalPictureAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_all_picture_adapter, data);
        this.context = context;
        mData=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivCover  = helper.getView(R.id.iv_cover_all);
        // The URL is trimmed before loading; ic_defaut_article is shown when loading fails.
        Glide.with(context).load(item.trim()).error(R.mipmap.ic_defaut_article).into(ivCover);

        // A new listener is set on every bind, replacing the one from the view's earlier item, so
        // a recycled view opens its current image.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                ArrayList<String> img = new ArrayList<>();
                // Trimmed the same way as for loading, so the viewer receives the same URL that
                // was displayed.
                img.add(item.trim());
                listImgsSerializable.setStringList(img);
                bundle.putSerializable("ListImgsSerializable",listImgsSerializable);
                bundle.putInt("position", 0);
                UIHelper.jumpTo(context, BigPhotoViewActivity.class,bundle);
            }
        });




    }
}
