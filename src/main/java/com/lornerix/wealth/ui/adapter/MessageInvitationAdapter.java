/*
 * Binds invitation messages to rows: the text, a time formatted by DateUtil.transSameDayTime, and
 * a text colour chosen by whether the item is read.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SystemInvitation;
import com.lornerix.wealth.utils.DateUtil;

import java.util.List;

public class MessageInvitationAdapter extends BaseQuickAdapter<SystemInvitation, BaseViewHolder> {
    private Context context;


    /**
     * The same list passed to the base adapter, also kept here.
     */
    private List<SystemInvitation> list;

    public MessageInvitationAdapter(@Nullable List<SystemInvitation> list, Context context) {
        super(R.layout.item_message_invitation, list);
        this.context = context;

        this.list = list;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final SystemInvitation item) {
        final int position = helper.getPosition();
        TextView tv_msg = helper.getView(R.id.tv_msg);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_msg.setText(item.getMsg());
        tv_time.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        // Read items use textblack3 and unread ones textblack1; both branches set the colour, so a
        // recycled row never keeps the previous item's colour.
        if (item.isIsRead()) {
            tv_msg.setTextColor(mContext.getResources().getColor(R.color.textblack3));
        } else {
            tv_msg.setTextColor(mContext.getResources().getColor(R.color.textblack1));
        }

    }









}
