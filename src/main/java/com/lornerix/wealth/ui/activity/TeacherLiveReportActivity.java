/*
 * Lets the user report a live room, or a comment handed in as a ReportPost, by choosing one of six
 * fixed reasons and submitting it. initView reads the target ids from mBundle and finds the views,
 * initListener wires the three clickable views, and initData builds the single-choice reason list.
 * Tapping tv_more sends the chosen reason with getQDComplaint, and its reply arrives in
 * onSuccessCallBack as outType 79, which shows a toast and closes the page.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.ReportPost;
import com.lornerix.wealth.model.bean.TeacherLiveReportAdapterBean;
import com.lornerix.wealth.ui.adapter.TeacherLiveReportRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/*老师直播间 直播间举报*/
public class TeacherLiveReportActivity extends BaseActivity{

    private static final String TAG = "TeacherLiveReportActivity";
    ImageButton btn_back;
    RecyclerView recycleview;
    TeacherLiveReportRecycleAdapter adapter;
    TextView tv_know;
    TextView tv_more;

    private CommonProtocol protocol;
    private String studioID;
    private String instructorID;
    private String userId;
    /**
     * The empty default is replaced by whatever the bundle holds under "variety"; Bundle.getString
     * gives null when that key is absent.
     */
    private String variety="";
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void setPageTitle(String pageTitle) {
        TextView title = (TextView) findView(R.id.tv_title);
        if (title != null) {
            title.setText(pageTitle);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_live_report;
    }


    @Override
    public void initView() {
        // Without a bundle, the three target ids keep their initial values and are sent as they
        // are.
        if (mBundle != null) {
            studioID = mBundle.getString("StudioID");
            instructorID = mBundle.getString("InstructorID");
            variety=mBundle.getString("variety");
            // A comment or reply (CommentDialogFragment) hands its ids on as one ReportPost.
            ReportPost reportPost = mBundle.getParcelable("ReportPost");
            // A ReportPost overrides the separate keys: its varietyId goes into studioID and its
            // informerId into instructorID.
            if (reportPost != null) {
                studioID = reportPost.getVarietyId();
                instructorID = reportPost.getInformerId();
                variety = reportPost.getVariety();
            }
        }
        protocol=new CommonProtocol();
        // Read here and read again on submit, so a login made while the page is open is seen.
        userId = getUserID();
        setPageTitle("举报");
        btn_back = (ImageButton) findView(R.id.btn_back);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        tv_know = (TextView) findView(R.id.tv_know);
        tv_more = (TextView) findView(R.id.tv_more);

    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_know.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<TeacherLiveReportAdapterBean> data = new ArrayList<>();
        // All six reasons start unselected; the text of the chosen one is what the complaint
        // sends.
        data.add(new TeacherLiveReportAdapterBean("色情低俗", false));
        data.add(new TeacherLiveReportAdapterBean("广告骚扰", false));
        data.add(new TeacherLiveReportAdapterBean("政治敏感", false));
        data.add(new TeacherLiveReportAdapterBean("违法（暴力恐怖，违禁品等）", false));
        data.add(new TeacherLiveReportAdapterBean("侵权投诉（诽谤，抄袭，冒用等）", false));
        data.add(new TeacherLiveReportAdapterBean("其它", false));
        adapter = new TeacherLiveReportRecycleAdapter(data, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //去掉全部的选中状态
                List<TeacherLiveReportAdapterBean> reasons = TeacherLiveReportActivity.this.adapter.getData();
                // Every flag is cleared on any child click, so at most one reason is ever marked;
                // only an ll_content tap then marks the tapped row and redraws.
                for (TeacherLiveReportAdapterBean d : reasons) {
                    d.setClick(false);
                }
                TeacherLiveReportAdapterBean bean = TeacherLiveReportActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        bean.setClick(true);
                        TeacherLiveReportActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v, int Id) {

    }

    @Override
    public void onSuccessCallBack(int outType, String json) {
        super.onSuccessCallBack(outType, json);
        // Code 79 is the complaint reply. The page closes whether the report succeeded or failed.
        if (outType== 79){
            MsgOrTextMsgBean bean=JsonUtils.getParseJsonToBean(json,MsgOrTextMsgBean.class);
            // Only a msg of exactly "1" counts as success.
            if (bean.getMsg().equals("1")){
                showToast("举报成功");
            }else {
                showToast("举报失败,稍后重试");
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_know:
                showToast("投诉须知");
                break;
            case R.id.tv_more:
                // A null result is treated as no reason chosen, and a toast asks the user to pick
                // one.
                TeacherLiveReportAdapterBean click = adapter.getmDataClick();
                if (click == null) {
                    showToast("请选择一种投诉原因");
                    return;
                }
                userId = getUserID();
                if (TextUtils.isEmpty(userId)) {
                    // After the login redirect nothing is sent, so the user must tap submit again
                    // once logged in.
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                    return;
                }
                // The arguments are user id, the reason text, instructorID, variety, studioID and
                // a fixed final string; the reply comes back as outType 79.
                protocol.getQDComplaint(callBackWealth(false, false),userId,click.getContent(),instructorID,variety,studioID,"空");

                break;
        }
    }
}
