/*
 * Binds viewing-history entries, each with a title, a name and a cover image. Both ll_del and
 * content_cv are registered for the library's child-click callback, and the caller tells the two
 * apart by the id of the view it receives.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.UserWatchListoryDetailListBean;
import com.lornerix.wealth.view.XCRoundRectImageView;

import java.util.List;

public class UserWatchListoryAdapter extends BaseQuickAdapter<UserWatchListoryDetailListBean, BaseViewHolder> {

    private Context context;
    private List<UserWatchListoryDetailListBean> mData;

    public UserWatchListoryAdapter(@Nullable List<UserWatchListoryDetailListBean> data, Context context) {
        super(R.layout.item_activity_userwatchlistory_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWatchListoryDetailListBean item) {

        helper.getPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        XCRoundRectImageView iv_content = helper.getView(R.id.iv_content);
        // Both registrations report the same position; only the view id differs.
        helper.addOnClickListener(R.id.ll_del);
        helper.addOnClickListener(R.id.content_cv);
        tv_title.setText(item.getTitle());
        tv_name.setText(item.getName());
        // asBitmap decodes the image as a single static bitmap, so an animated source shows one
        // frame.
        Glide.with(context).load(item.getImgPath()).asBitmap().into(iv_content);

    }

}
