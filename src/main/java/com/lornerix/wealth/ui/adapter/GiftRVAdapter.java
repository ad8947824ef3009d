/*
 * Binds gift rows showing each gift's image, name and price, with the image loaded by Glide. The
 * adapter keeps the constructor's list in its own field and reports its item count from that
 * field.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GiftListBean;

import java.util.List;

public class GiftRVAdapter extends BaseQuickAdapter<GiftListBean.ListBean, BaseViewHolder>{

    private Context context;
    private List<GiftListBean.ListBean> data;

    public GiftRVAdapter(Context context, @Nullable List<GiftListBean.ListBean> data) {
        super(R.layout.item_gift_list, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GiftListBean.ListBean listBean) {
        ImageView face_img = baseViewHolder.getView(R.id.face_img);
        TextView face_name = baseViewHolder.getView(R.id.face_name);
        TextView face_price = baseViewHolder.getView(R.id.face_price);

        // No placeholder or error image is set, so a failed load leaves the view with whatever it
        // showed before.
        Glide.with(context).load(listBean.getImagePath()).into(face_img);
        face_name.setText(listBean.getName());
        face_price.setText(listBean.getPrice());
    }

    /**
     * Counts only the stored list and returns 0 when it is null, bypassing the base adapter's own
     * count, which could include header, footer or load-more rows.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

}
