/*
 * Binds each system message's title, body and creation time into a card row, with the body passed
 * through Utils.checkP before display. Taps on tv_del and content_cv reach the owner through the
 * base adapter's child-click listener. OnItemClickListenerCus is a separate callback that a caller
 * can set through setOnItemClickListenerCus.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.utils.Utils;

import java.util.List;

/**
 * 消息中心的系统消息Adapter
 */
public class SysMessageAdapter extends BaseQuickAdapter<SystemMsgRecycleListBean, BaseViewHolder> {

    private Context context;
    private List<SystemMsgRecycleListBean> mData;

    public SysMessageAdapter(@Nullable List<SystemMsgRecycleListBean> data, Context context) {
        super(R.layout.list_sysmsg_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgRecycleListBean item) {
        TextView tv_msg = helper.getView(R.id.tv_msg);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        CheckBox view = helper.getView(R.id.cb);
        CardView view1 = helper.getView(R.id.cardview);
        tv_msg.setText(item.getTitle());
        tv_content.setText(Utils.checkP(item.getMsg()));
        tv_time.setText(item.getCreateTime());
        // Both ids are registered on every bind so recycled rows keep reporting taps for their
        // current position. The owner tells the two apart by the id of the clicked view.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.content_cv);
    }

    private LinearLayout llDel;
    private LinearLayout contentCv;

    /**
     * Callback that receives the position of a message row.
     */
    public interface OnItemClickListenerCus {
        void onItemClick(int position);
    }

    public OnItemClickListenerCus onItemClickListener;

    /**
     * Replaces any earlier callback, and null is accepted.
     */
    public void setOnItemClickListenerCus(OnItemClickListenerCus onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
