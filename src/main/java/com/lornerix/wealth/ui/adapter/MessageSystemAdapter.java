/*
 * Binds system messages into a single-layout list. Each row shows the title, the message body
 * passed through Utils.checkP, and the creation time formatted by DateUtil.transSameDayTime. The
 * title and the body are both drawn in textblack3 when the message is read and in textblack1 when
 * it is unread.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.Utils;

import java.util.List;

public class MessageSystemAdapter extends BaseQuickAdapter<SystemMsgRecycleListBean, BaseViewHolder> {

    private List<SystemMsgRecycleListBean> list;
    private Context context;

    public MessageSystemAdapter(@Nullable List<SystemMsgRecycleListBean> list, Context context) {
        // The single layout item_message_system is used for every row, and list and context keep
        // the constructor arguments.
        super(R.layout.item_message_system, list);

        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgRecycleListBean item) {
        TextView tv_msg;
        TextView tv_content;
        TextView tv_time;

        helper.getPosition();
        tv_msg = helper.getView(R.id.tv_msg);
        tv_time = helper.getView(R.id.tv_time);
        tv_content = helper.getView(R.id.tv_content);

        tv_msg.setText(item.getTitle());

        tv_content.setText(Utils.checkP(item.getMsg()));
        tv_time.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        // Both branches set both colors, so a recycled row never keeps the read state of the item
        // it showed before.
        if (item.isRead()) {
            tv_msg.setTextColor(mContext.getResources().getColor(R.color.textblack3));
            tv_content.setTextColor(mContext.getResources().getColor(R.color.textblack3));
        } else {
            tv_msg.setTextColor(mContext.getResources().getColor(R.color.textblack1));
            tv_content.setTextColor(mContext.getResources().getColor(R.color.textblack1));
        }


    }
}
