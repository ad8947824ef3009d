/*
 * Shows a task center with a fixed row for following an official account and a list of daily tasks
 * fetched from the server, and lets the user claim task awards. onCreate binds the views, then
 * initView fills the fixed row, sets up the list adapter and sends the first requests. Every
 * server reply comes back through onSuccessCallBack, keyed by outType: 223 fills the list, 224
 * answers an award claim, and 226 sets the state of the fixed row. A claim tap stores its row in
 * everydayTask so the 224 reply can mark it done; once every row is done, an extra award is
 * requested.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QRCodeurl;
import com.lornerix.wealth.model.bean.TaskCenterBean;
import com.lornerix.wealth.ui.adapter.TaskCenterAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.TaskToast;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivityB {

    private static final String TAG = "TaskCenterActivity";

    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_task)
    RecyclerView rvTask;
    @Bind(R.id.iv_task)
    CircleImageView ivTask;
    @Bind(R.id.tv_task_tittle)
    TextView tvTaskTittle;
    @Bind(R.id.tv_task_reward)
    TextView tvTaskReward;
    @Bind(R.id.tv_task_detail)
    TextView tvTaskDetail;
    @Bind(R.id.tv_task_status)
    TextView tvTaskStatus;

    /**
     * Starts with no data and receives its rows only from setNewData on a 223 reply; the claim
     * listener and isRequestExtra both read from it.
     */
    private TaskCenterAdapter adapter;
    private Context context;
    /**
     * Created in initView before any request is sent; each call passes callBackWealth(false,
     * false), which routes the reply to onSuccessCallBack.
     */
    private CommonProtocol protocol;
    /**
     * The row whose award was last requested. The 224 reply marks this object as finished, so it
     * applies to whichever row was claimed most recently.
     */
    private TaskCenterBean.EverydayTask everydayTask;//当天任务

    /**
     * The title is found by id and null-checked, so a layout without tv_pagetitle silently keeps
     * no title.
     */
    @Override
    protected void setPageTitle(String pageTitle) {
        TextView title = (TextView) findViewById(R.id.tv_pagetitle);
        if (title != null) {
            title.setText(pageTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Must come after setContentView so the ids resolve, and before initView, which reads the
        // bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    public void initView() {
        protocol = new CommonProtocol();
        setPageTitle("任务中心");
        titleRight.setVisibility(View.GONE);

        tvTaskTittle.setText("关注微信公众号");
        tvTaskReward.setText("+20经验值");
        tvTaskDetail.setText("关注成功可获得");
        ivTask.setImageResource(R.mipmap.ic_task_weixin);
        tvTaskStatus.setText("去关注");
        // Enabled plus selected is the "not yet followed" look of the fixed row; a 226 reply of
        // "1" turns both off.
        tvTaskStatus.setEnabled(true);
        tvTaskStatus.setSelected(true);
        View view = findViewById(R.id.tv_task_line);
        view.setVisibility(View.GONE);

        List<TaskCenterBean.EverydayTask> list = new ArrayList<>();
        // Null data leaves the list empty until the 223 reply arrives.
        adapter = new TaskCenterAdapter(null, context);

        rvTask.setLayoutManager(new LinearLayoutManager(context));
        rvTask.setAdapter(adapter);
        // Loading more is turned off because rows arrive only through the single setNewData call.
        adapter.setEnableLoadMore(false);
        /*tv_task_status-点击事件*/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskCenterBean.EverydayTask tapped = TaskCenterActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_task_status: {
                        // Only a row whose isFinish is exactly "0" sends a claim; a tap on a row
                        // with "1" or any other value does nothing.
                        if ("0".equals(tapped.getIsFinish())) {
                            everydayTask = tapped;
                            protocol.getAppEveryTaskAward(callBackWealth(false, false), tapped.getType(), getUserID());
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // Both requests go out together, and each reply is handled separately by its outType, so
        // the code does not rely on the order in which they arrive.
        protocol.getAppEveryTask(callBackWealth(false, false), getUserID(), "1");
        protocol.getAppNewbieTaskByUserId(callBackWealth(false, false), getUserID());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccessCallBack(int outType, String json) {
        super.onSuccessCallBack(outType, json);
        if (outType == 223) {
            TaskCenterBean bean = JsonUtils.getParseJsonToBean(json, TaskCenterBean.class);
            // Replaces the whole list, so any isFinish values changed locally are overwritten by
            // the server's.
            adapter.setNewData(bean.getList());
        } else if (outType == 224) {
            //领取任务奖励
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);
            // A msg of "1" means the claim succeeded; any other value shows the server's textMsg
            // instead.
            if ("1".equals(bean.getMsg())) {
                //领取任务奖励成功
                everydayTask.setIsFinish("1");
                adapter.notifyDataSetChanged();
                // Any exception from building the toast is swallowed, so the extra-award check
                // below still runs.
                try {
                    new TaskToast(context, everydayTask.getAward());
                } catch (Exception e) {
                }

                // This runs after the row is marked "1", so claiming the last unfinished row makes
                // the check pass.
                if (isRequestExtra()) {
                    //任务全部完成后请求额外奖励
                    protocol.getQDExtraAward(callBackWealth(false, false), getUserID());
                }
            } else {
                //领取任务奖励失败
                showToast(bean.getTextMsg());
            }

        } else if (outType == 225) {
            // For a 225 reply only failure is visible, as a toast of textMsg; success changes
            // nothing on screen.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (outType == 225) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (outType == 225) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (outType == 226) {
            //判断用户是否已关注微信公众号
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);

            // A msg of "1" means the account is already followed; disabling the status text keeps
            // taps from reaching onViewClicked.
            if ("1".equals(bean.getMsg())) {
                //已关注
                tvTaskStatus.setText("已完成");
                tvTaskStatus.setSelected(false);
                tvTaskStatus.setEnabled(false);

            } else {
                //未关注
                tvTaskStatus.setText("去关注");
                tvTaskStatus.setSelected(true);
                tvTaskStatus.setEnabled(true);

            }
        } else if (outType == 227) {
            //获取关注微信公众号的二维码
            QRCodeurl qd = JsonUtils.getParseJsonToBean(json, QRCodeurl.class);

        } else if (outType == 227) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
            } else {
                showToast(bean.getTextMsg());
            }
        }

    }

    /*是否需要 请求额外一次奖励*/
    private boolean isRequestExtra() {
        // The method returns true only if every row's isFinish is "1". For example, rows "1", "1",
        // "0" give false. With no rows the loop never runs, so it returns true.
        boolean flag = true;
        for (TaskCenterBean.EverydayTask everydayTask : adapter.getData()) {
            if (!"1".equals(everydayTask.getIsFinish())) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Handles only the fixed row's status text and the back button; the status texts inside list
     * rows go through the item-child listener in initView.
     */
    @OnClick({R.id.back_bar, R.id.tv_task_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                this.finish();
                break;
            case R.id.tv_task_status:
                //跳转公众号
                UIHelper.jumpTo(this, WeixinOfficailAccountActivity.class);
                break;
        }
    }
}
