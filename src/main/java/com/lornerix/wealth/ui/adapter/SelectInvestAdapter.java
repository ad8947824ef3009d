/*
 * Lets the user toggle several rows. A tap on a row's tv_name flips its bean's isSelect in place
 * and restyles the view at once, without a list refresh. getSelectedList later collects the
 * flagged beans. Because the flags live in the beans, mData must point at the list the adapter
 * shows, and both the constructor and the setNewData override keep it there.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SelectInvestBean;

import java.util.ArrayList;
import java.util.List;

public class SelectInvestAdapter extends BaseQuickAdapter<SelectInvestBean, BaseViewHolder> {

    private Context context;
    private List<SelectInvestBean> mData;

    public SelectInvestAdapter(@Nullable List<SelectInvestBean> data, Context context) {
        super(R.layout.item_adapter_select_invest, data);
        this.context = context;
        mData = data;
    }

    @Override
    public void setNewData(@Nullable List<SelectInvestBean> data) {
        // Keeps mData equal to the shown list. Without this, getSelectedList would keep scanning
        // the list passed to the constructor.
        super.setNewData(data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectInvestBean item) {
        final TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTypeName());
        boolean select = item.isSelect();
        // Each branch sets both the background and the text colour, so a recycled view shows the
        // style of its current bean only.
        if (select) {
            tv_name.setBackgroundResource(R.drawable.btn_select_invest_pressed);
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_name.setBackgroundResource(R.drawable.btn_select_invest_normal);
            tv_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // A new listener is set on each bind, so a recycled view toggles the bean it now shows and
        // not the one it showed before.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = item.isSelect();
                if (select) {
                    tv_name.setBackgroundResource(R.drawable.btn_select_invest_normal);
                    tv_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                    tv_name.setBackgroundResource(R.drawable.btn_select_invest_pressed);
                    tv_name.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Returns the selected beans in list order. For example, tapping C and then B in [A, B, C]
     * gives [B, C]. A null or empty list gives an empty result, never null.
     */
    public List<SelectInvestBean> getSelectedList() {
        List<SelectInvestBean> data = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (SelectInvestBean bean : mData) {
                if (bean.isSelect()) {
                    data.add(bean);
                }
            }
        }
        return data;
    }
}
