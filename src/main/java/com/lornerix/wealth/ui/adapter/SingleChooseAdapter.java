/*
 * Shows each string as the text of tv_chooseitem in the list_item_choose layout. The addData
 * override only passes the item on to the base method.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;

import java.util.List;

public class SingleChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;


    public SingleChooseAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.list_item_choose, data);
        this.context = context;
    }

    @Override
    public void addData(@NonNull String data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvChooseitem = helper.getView(R.id.tv_chooseitem);
        // Calling toString on a String returns the same string, so the text is the item exactly as
        // given.
        tvChooseitem.setText(item.toString());
    }

}
