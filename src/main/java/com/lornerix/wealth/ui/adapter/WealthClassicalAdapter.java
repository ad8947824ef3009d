/*
 * Renders each ClassicalBean.ListBean as one teacher_class_video_adapter row, with
 * BaseQuickAdapter calling convert for every row it binds. A row shows the item's section count
 * framed by dashes and its type name, plus a cover image that Glide loads asynchronously.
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
import com.lornerix.wealth.model.bean.ClassicalBean;

import java.util.List;

public class WealthClassicalAdapter extends BaseQuickAdapter<ClassicalBean.ListBean, BaseViewHolder> {
    private List<ClassicalBean.ListBean> data;
    private Context context;


    public WealthClassicalAdapter(Context context, @Nullable List<ClassicalBean.ListBean> data) {
        super(R.layout.teacher_class_video_adapter, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassicalBean.ListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_wenzi = helper.getView(R.id.tvTypeName);
        ImageView iv_content = helper.getView(R.id.iv_content);
        // A pitch number of 3 gives the title "- 3小节 -".
        tv_title.setText("- " + item.getPitchNumber() + "小节 -");
        tv_wenzi.setText(item.getTypeName());

        // asBitmap decodes the image as a still bitmap, and the default-article placeholder is
        // shown until the load finishes.
        Glide.with(context)
                .load(item.getImgUrl())
                .asBitmap()
                .placeholder(R.mipmap.ic_defaut_article)
                .into(iv_content);
    }
}
