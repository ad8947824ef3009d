/*
 * Binds the top-level comments on a video, each with its replies in a nested list. For every bound
 * comment that has replies, convert creates a new VideoWatchCommentSubRecycleAdapter on a vertical
 * LinearLayoutManager and listens to it. Tapping a reply posts a
 * VideoWatchDetailCommentSubPushEvent on the default EventBus. Taps on the comment's own
 * iv_comment and rl_content views go instead to the listener set on this adapter.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommetListBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommetListSubListBean;
import com.lornerix.wealth.model.event.VideoWatchDetailCommentSubPushEvent;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoWatchFragmentSubIntroduceAdapter extends BaseQuickAdapter<VideoWatchDetailCommetListBean, BaseViewHolder> {

    private List<VideoWatchDetailCommetListBean> mData;
    private Context context;

    public VideoWatchFragmentSubIntroduceAdapter(@Nullable List<VideoWatchDetailCommetListBean> data, Context context) {
        super(R.layout.item_videowatchfragment_sub_comment, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoWatchDetailCommetListBean item) {
        // The row position is read at bind time. The reply listener below captures it and sends it
        // with the event to identify the outer comment whose reply was tapped.
        int pos = helper.getPosition();
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        RecyclerView recycleview = helper.getView(R.id.recycleview);
        List<VideoWatchDetailCommetListSubListBean> list = item.getList();
        // A null or empty reply list hides the nested list, so a recycled row does not keep
        // showing another comment's replies.
        if (list!=null&&list.size()>0){
            recycleview.setVisibility(View.VISIBLE);
            VideoWatchCommentSubRecycleAdapter adapter = new VideoWatchCommentSubRecycleAdapter(list, context);
            recycleview.setLayoutManager(new LinearLayoutManager(context));
            recycleview.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // position indexes the nested adapter's data, so bean is the tapped reply, not
                    // the outer comment.
                    VideoWatchDetailCommetListSubListBean bean = adapter.getData().get(position);
                    switch (view.getId()){
                        case R.id.rl_content2:
                            // The event carries the reply's id, its reviewer id and its reviewer
                            // nickname, together with the outer row position pos.
                            VideoWatchDetailCommentSubPushEvent event = new VideoWatchDetailCommentSubPushEvent(true, bean.getId(),bean.getReviewerId());
                            event.setReplyName(bean.getReviewerPetName());
                            event.setPos(pos);
                            EventBus.getDefault().post(event);
                            break;
                    }

                }
            });
        } else {
            recycleview.setVisibility(View.GONE);
        }


        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView commentView = helper.getView(R.id.iv_comment);
        TextView tv_time = helper.getView(R.id.tv_time);
        // iv_comment and rl_content both reach the outer listener, which has to tell them apart by
        // view id.
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.rl_content);
        Glide.with(context).load(item.getReviewerPersonPic()).centerCrop().into(iv_head);
        tv_name.setText(item.getReviewerPetName());
        tv_content.setText(item.getContent());
        tv_time.setText(item.getCreatetime());


    }
}
