/*
 * Shows selectable tags by typeName, using the bg_channel_n1 background when isSelect() is true
 * and bg_channel_p1 otherwise.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;

import java.util.List;

public class ArticelAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {
    /**
     * Hides the base class's mContext, so convert uses the context given to the constructor.
     */
    Context mContext;
    public ArticelAdapter(@Nullable List<SimpleBean> data,Context context) {
        super(R.layout.articel_dialog_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SimpleBean simpleBean) {
           TextView textView=(TextView)baseViewHolder.getView(R.id.tv_articel_dialog);
           textView.setText(simpleBean.getTypeName());

        // Both branches set a background so a recycled view never keeps the previous row's state.
        if(simpleBean.isSelect()){

          textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_channel_n1));
        }else{

          textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_channel_p1));


        }


    }
}
