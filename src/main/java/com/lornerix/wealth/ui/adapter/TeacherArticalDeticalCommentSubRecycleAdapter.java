/*
 * Binds one reply under a comment: the reviewer's avatar cropped to fill through Glide, then the
 * name, content and time. Its rv_comment_two click registration is what lets the listener in
 * TeacherArticalDeticalCommentRecycleAdapter catch reply taps and post the reply event. It keeps
 * no state beyond the list and context it was built with.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommetListSubBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class TeacherArticalDeticalCommentSubRecycleAdapter extends BaseQuickAdapter<TeacherArticalDetailCommetListSubBean, BaseViewHolder> {
    private Context context;
    private List<TeacherArticalDetailCommetListSubBean> mData;

    /**
     * Here the list is the outer comment bean's own reply list, handed straight to the base
     * adapter.
     */
    public TeacherArticalDeticalCommentSubRecycleAdapter(@Nullable List<TeacherArticalDetailCommetListSubBean> data, Context context) {
        super(R.layout.item_teacherarticaldetail_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherArticalDetailCommetListSubBean item) {
        helper.getPosition();
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);

        // Without this registration, the outer adapter's child-click listener would never fire for
        // replies.
        helper.addOnClickListener(R.id.rv_comment_two);
        Glide
                .with(context)
                .load(item.getReviewerPersonPic())
                .centerCrop()
                .into(iv_head);
        tv_name.setText(item.getReviewerPetName());
        tv_content.setText(item.getContent());
        tv_time.setText(item.getCreatetime());

    }
}
