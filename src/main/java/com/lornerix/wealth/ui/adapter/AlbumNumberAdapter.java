/*
 * Shows a row of number labels. The label whose position equals
 * SelectedNavItem.getSlectedNavItem() gets the _s background and #fec000 text, and each other
 * label gets the _n background and grey text.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.SelectedNavItem;

import java.util.List;

public class AlbumNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> data;
    private boolean isSelect;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public AlbumNumberAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_album_number, data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNumber=helper.getView(R.id.tvNumber);
        tvNumber.setText(item);
        // Both branches set background and color so a recycled view never keeps another row's
        // highlight.
        int position = helper.getPosition();
        if(position== SelectedNavItem.getSlectedNavItem()){
            tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.shape_album_number_bg_s));
            tvNumber.setTextColor(Color.parseColor("#fec000"));
        }else{
            tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.shape_album_number_bg_n));
            tvNumber.setTextColor(Color.parseColor("#999999"));
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor and is 0 when that list is null.
        return data == null ? 0 : data.size();
    }



}
