/*
 * Shows a message feed with one row per entry: a Glide-loaded circular avatar, the pet name, the
 * creation time and the message text. setNewData keeps mData on the current list so that
 * deleteTopData can drop an entry by index and refresh all rows.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeStockGameWordListDetailBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeStockGameRankWordAdapter extends BaseQuickAdapter<HomeStockGameWordListDetailBean.WordListDetailBean, BaseViewHolder> {
    private Context context;
    private List<HomeStockGameWordListDetailBean.WordListDetailBean> mData;

    public HomeStockGameRankWordAdapter(@Nullable List<HomeStockGameWordListDetailBean.WordListDetailBean> data, Context context) {
        super(R.layout.item_home_stockgamerank_word_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void setNewData(@Nullable List<HomeStockGameWordListDetailBean.WordListDetailBean> data) {
        super.setNewData(data);
        this.mData = data;
    }

    /**
     * Removes the element at index id, which is the first row only when id is 0, then redraws
     * every row. An out-of-range id throws IndexOutOfBoundsException.
     */
    public void deleteTopData(int id) {
        mData.remove(id);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStockGameWordListDetailBean.WordListDetailBean item) {

        RelativeLayout ll_content = helper.getView(R.id.ll_content);
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Clicks on the row container go to the adapter's item-child-click listener along with the
        // row position.
        helper.addOnClickListener(R.id.ll_content);
        // The white background is set on every bind, so a recycled row starts from the same look
        // each time.
        ll_content.setBackgroundResource(R.color.white);
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
        tv_name.setText(item.getPetName());
        tv_time.setText(item.getCreateTimet());
        tv_content.setText(item.getMsg());

    }
}
