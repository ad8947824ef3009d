/*
 * Shows the top-level comments on an article, each with its replies in a nested RecyclerView
 * driven by TeacherArticalDeticalCommentSubRecycleAdapter. A tap on a reply becomes a
 * TeacherArticalDetailCommentSubPushEvent posted on the default EventBus. The event carries the
 * reply's ids, the reviewer's name and the outer comment's position, so subscribers elsewhere can
 * answer that reply. Taps on the comment itself go to the host's item-child click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommetListBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommetListSubBean;
import com.lornerix.wealth.model.event.TeacherArticalDetailCommentSubPushEvent;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherArticalDeticalCommentRecycleAdapter extends BaseQuickAdapter<TeacherArticalDetailCommetListBean, BaseViewHolder> {
    private Context context;
    private List<TeacherArticalDetailCommetListBean> mData;

    public TeacherArticalDeticalCommentRecycleAdapter(@Nullable List<TeacherArticalDetailCommetListBean> data, Context context) {
        super(R.layout.item_teacherarticaldetail_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherArticalDetailCommetListBean item) {
        // Kept final so the reply listener below can report which outer comment the reply belongs
        // to; it holds the position at the time of binding.
        final int pos = helper.getPosition();
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        RecyclerView recycleview = helper.getView(R.id.recycleview);
        // The reply list must not be null, since size is called on it directly; an empty list
        // hides the nested view.
        List<TeacherArticalDetailCommetListSubBean> list = item.getList();
        if (list.size() > 0) {//有回复
            recycleview.setVisibility(View.VISIBLE);
            // A fresh sub-adapter and layout manager are made on every bind, so the nested list
            // always shows this comment's replies even in a recycled row.
            final TeacherArticalDeticalCommentSubRecycleAdapter adapter = new TeacherArticalDeticalCommentSubRecycleAdapter(list, context);
            recycleview.setLayoutManager(new LinearLayoutManager(context));
            recycleview.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // position indexes the nested adapter, so the bean is read from that same
                    // adapter rather than from the outer list.
                    TeacherArticalDetailCommetListSubBean bean = adapter.getData().get(position);
                    int id = view.getId();
                    switch (id) {
                        // Only the reply-row id registered by the sub-adapter is handled; clicks
                        // on any other id are ignored.
                        case R.id.rv_comment_two://点击回复评论
                            // Besides the reply's id and reviewer id, the event gets the outer
                            // comment position and the reviewer's name to address.
                            TeacherArticalDetailCommentSubPushEvent event = new TeacherArticalDetailCommentSubPushEvent(true, bean.getId(),bean.getReviewerId());
                            event.setPos(pos);
                            event.setReplyName(bean.getReviewerPetName());
                            EventBus.getDefault().post(event);
                            break;
                    }
                }
            });
        } else {
            // a recycled row may still show another comment's replies
            recycleview.setVisibility(View.GONE);
        }

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Taps on the comment area itself are forwarded to the host rather than handled here.
        helper.addOnClickListener(R.id.rv_comment);


        Glide
                .with(context)
                .load(item.getReviewerPersonPic())
                .into(iv_head);
        tv_name.setText(item.getReviewerPetName());
        tv_content.setText(item.getContent());
        tv_time.setText(item.getCreatetime());

    }
}
