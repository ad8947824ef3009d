/*
 * Binds a teacher's game rows, using the same placeholder scheme as the article adapter.
 * setNewData records in num whether data exists, and getItemCount and getItemViewType turn an
 * empty list into one row of type 666. onBindViewHolder fills that row by hiding ll_item and
 * showing ll_empty. Real rows reach convert, which shows a VIP cover, the game's code and name,
 * and two time strings.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherGameFragmentListBean;

import java.util.List;

public class TeacherFragmentGameRecycleAdapter extends BaseQuickAdapter<TeacherGameFragmentListBean, BaseViewHolder> {

    private List<TeacherGameFragmentListBean> mData;
    private Context context;
    /**
     * 1 means placeholder and 2 means data. Only setNewData changes it.
     */
    private int num = 1;

    public TeacherFragmentGameRecycleAdapter(@Nullable List<TeacherGameFragmentListBean> data, Context context) {
        super(R.layout.item_fragment_game_teacher_adapter, data);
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
        // While num is 1, every position reports type 666, so this check turns the whole list into
        // the placeholder row.
        if (holder.getItemViewType()==666){
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            holder.setVisible(R.id.ll_empty,true);
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    @Override
    public void setNewData(@Nullable List<TeacherGameFragmentListBean> data) {
        super.setNewData(data);
        if (data!=null&&data.size()>0){
            num = 2;
        }else{
            num =1;
        }
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, TeacherGameFragmentListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_cover = helper.getView(R.id.tv_cover);
        TextView tv_current_time = helper.getView(R.id.tv_current_time);
        // The cover shows only when getVipState is exactly "1". The else branch resets it for
        // recycled rows.
        if (item.getVipState().equals("1")){
            tv_cover.setVisibility(View.VISIBLE);
        }else{
            tv_cover.setVisibility(View.GONE);
        }
        TextView tv_last_time = helper.getView(R.id.tv_last_time);
        TextView tv_code = helper.getView(R.id.tv_code);
        // Taps on ll_content go to the listener set with setOnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_content);
        tv_code.setText(item.getCode());
        tv_name.setText(item.getNameCode());

        tv_current_time.setText(item.getCloseTime());
        tv_last_time.setText(item.getTimets());
    }
}
