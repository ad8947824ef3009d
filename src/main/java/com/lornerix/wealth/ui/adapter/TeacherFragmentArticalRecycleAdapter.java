/*
 * Binds a teacher page's article rows and shows a single placeholder row when there is no data.
 * The num field links the members. setNewData sets it to 2 for a non-empty list and to 1
 * otherwise, and getItemCount falls back to it when the base count is zero. getItemViewType uses
 * it to give every position type 666. onBindViewHolder fills a 666 row itself and passes any other
 * row to the base class, which calls convert.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ArticalFragmentListBean;

import java.util.List;

public class TeacherFragmentArticalRecycleAdapter extends BaseQuickAdapter<ArticalFragmentListBean, BaseViewHolder> {
    private List<ArticalFragmentListBean> mData;
    private Context context;
    /**
     * Starts at 1, and only setNewData changes it. Rows are bound as articles only after
     * setNewData has received a non-empty list.
     */
    private int num = 1;

    public TeacherFragmentArticalRecycleAdapter(@Nullable List<ArticalFragmentListBean> data, Context context) {
        super(R.layout.item_fragment_artical_teacher_adapter, data);
        this.context = context;
        this.mData = data;
    }
    @Override
    public int getItemCount() {
        // Keep one row for the empty-state view when there is no data
        return super.getItemCount()>0?super.getItemCount():num;
    }
    @Override
    public int getItemViewType(int position) {
        // 666 marks the empty-state row
        return num==1?666:super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The row's layout must contain both ll_item and ll_empty. The item part is hidden, the
        // empty view is shown, and convert is never reached for this row.
        if (holder.getItemViewType()==666){
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            holder.setVisible(R.id.ll_empty,true);
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    @Override
    public void setNewData(@Nullable List<ArticalFragmentListBean> data) {
        super.setNewData(data);
        if (data!=null&&data.size()>0){
            num = 2;
        }else{
            num =1;
        }
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ArticalFragmentListBean item) {
        TextView tv_vip = helper.getView(R.id.tv_vip);

        String vip = item.getVip();
        // Only the exact string "1" shows the VIP mark, and null or any other value hides it. Both
        // branches set visibility because a recycled row keeps its previous state.
        if (vip!=null){
            if (vip.equals("1")){
                tv_vip.setVisibility(View.VISIBLE);
            }else{
                tv_vip.setVisibility(View.GONE);
            }
        }else{
            tv_vip.setVisibility(View.GONE);
        }

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        // Taps on ll_content go to the listener set with setOnItemChildClickListener, not to the
        // row click listener.
        helper.addOnClickListener(R.id.ll_content);

        tv_title.setText(item.getTitle());
        tv_content.setText(item.getRemark());
        tv_time.setText(item.getCreateTime());
        tv_read_num.setText(item.getBrowseVolume());
    }
}
