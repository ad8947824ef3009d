/*
 * Shows a strip of number labels, one for each string, and highlights the row whose position
 * equals the index held in SelectedNavItem. The selection is stored in that holder rather than in
 * the adapter, so the highlight moves only after the adapter is notified to rebind its rows.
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

public class LandscapeSelectBluesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> data;
    private boolean isSelect;


    public void setSelect(boolean select) {
        isSelect = select;
    }

    public LandscapeSelectBluesAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_album_number, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNumber = helper.getView(R.id.tvNumber);
        tvNumber.setText(item);


        // The matching row gets the shape_album_number_bg_s background with "#fec000" text. Every
        // other row gets shape_album_number_bg_n with "#ffffff" text, which resets recycled rows.
        if (helper.getPosition() == SelectedNavItem.getSlectedNavItem()) {
            tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.shape_album_number_bg_s));
            tvNumber.setTextColor(Color.parseColor("#fec000"));

        }else {

            tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.shape_album_number_bg_n));
            tvNumber.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
