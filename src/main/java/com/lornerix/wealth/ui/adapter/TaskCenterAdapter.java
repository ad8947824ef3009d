/*
 * Lists daily tasks, each with a title, award, description, image and a status button whose text
 * and style follow getIsFinish. Rows are recycled, so the button's original text colours and
 * background are cached in a tag on its first bind. resetTaskStatus restores them for statuses "0"
 * and "2". The view fields hold only the most recently bound row's views, and taps on the status
 * button reach the owner through the child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TaskCenterBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class TaskCenterAdapter extends BaseQuickAdapter<TaskCenterBean.EverydayTask, BaseViewHolder> {

    private Context context;
    private List<TaskCenterBean.EverydayTask> mData;
    private int num = 1;
    private RelativeLayout rlLayout;
    private CircleImageView ivTask;
    private TextView tvTaskTittle;
    private TextView tvTaskReward;
    private TextView tvTaskDetail;
    private TextView tvTaskStatus;

    public TaskCenterAdapter(@Nullable List<TaskCenterBean.EverydayTask> data, Context context) {
        super(R.layout.item_task_center, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.EverydayTask item) {
        rlLayout = helper.getView(R.id.rl_layout);
        ivTask = helper.getView(R.id.iv_task);
        tvTaskTittle = helper.getView(R.id.tv_task_tittle);
        tvTaskReward = helper.getView(R.id.tv_task_reward);
        tvTaskDetail = helper.getView(R.id.tv_task_detail);
        tvTaskStatus = helper.getView(R.id.tv_task_status);
        // The tag is written before any styling below, so it holds the layout's own colours and
        // background. Keying it by the view id keeps it apart from other tags on the view.
        if (tvTaskStatus.getTag(R.id.tv_task_status) == null) {
            tvTaskStatus.setTag(R.id.tv_task_status,
                    new Object[]{tvTaskStatus.getTextColors(), tvTaskStatus.getBackground()});
        }

        tvTaskTittle.setText(item.getTitle());
        // The award is shown with a plus sign, so 10 shows "+10".
        tvTaskReward.setText("+" + item.getAward());
        tvTaskDetail.setText(item.getMsg());
        Glide.with(context).load(item.getImgUrl()).into(ivTask);

        // Example: a row that showed a claimed task ("1": disabled, white text, gray shape) is
        // reused for a "0" task, and resetTaskStatus re-enables it and restores the cached look. A
        // value other than "0", "1" or "2" matches no case and leaves the text and style from the
        // previous binding.
        switch (item.getIsFinish()) {
            case "0":
                tvTaskStatus.setText("领取");
                resetTaskStatus(tvTaskStatus);
                break;
            case "1":
                tvTaskStatus.setText("已领取");
                tvTaskStatus.setEnabled(false);
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.white));
                tvTaskStatus.setBackgroundResource(R.drawable.shape_rectangle_gray);
                break;
            case "2":
                tvTaskStatus.setText("未完成");
                resetTaskStatus(tvTaskStatus);
                break;
        }
        helper.addOnClickListener(R.id.tv_task_status);
    }

    /**
     * Relies on the tag set in convert, and restores the enabled state, text colours and
     * background together.
     */
    private void resetTaskStatus(TextView status) {
        Object[] defaults = (Object[]) status.getTag(R.id.tv_task_status);
        status.setEnabled(true);
        status.setTextColor((ColorStateList) defaults[0]);
        status.setBackgroundDrawable((Drawable) defaults[1]);
    }
}
