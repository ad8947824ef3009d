/*
 * Shows a list of publishing options for one tab and sends a tap to a publishing screen, to login,
 * or into an identity-verification check. initView reads the genius_agent argument ("1" or "0"),
 * fills the adapter with a fixed option list for that tab and installs the click handler. When the
 * user's identity type does not allow the tap, SendArticelDialog opens. Confirming the dialog
 * calls toAuthenticationPage, which sends the audit request and records isGenius.
 * onSuccessCallBack reads that flag when the reply with reqType 292 arrives and picks a status
 * page from it.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.IdentityStatusBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.activity.ApplyPreviewActivity;
import com.lornerix.wealth.ui.activity.ApplySuccessActivity;
import com.lornerix.wealth.ui.activity.ArticleReleaseSelectTypeActivity;
import com.lornerix.wealth.ui.activity.AskQuestionActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MicroInformationActivity;
import com.lornerix.wealth.ui.activity.NewInvestReleaseActivity;
import com.lornerix.wealth.ui.activity.UploadCourseActivity;
import com.lornerix.wealth.ui.adapter.SendContentAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.StatusBarUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.dialog.SendArticelDialog;

import java.util.ArrayList;

public class SendContentFragment extends BaseFragment {
    private static final String TAG = "SendContentFragment";

    private android.os.Handler handler = new android.os.Handler();

    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recycleview;

    private SendContentAdapter adapter;
    LinearLayout ll_empty;
    private CommonProtocol protocol;

    private Context context;
    private String userId;
    /**
     * Holds the genius_agent argument: "1" marks the genius tab and "0" the broker tab. The option
     * list and the click handler both compare against these literal strings.
     */
    private String GENIUS_AGENT;// 判断是牛人还是经纪人

    boolean refresh2;
    private SendArticelDialog dialog;
    /**
     * Set from the tapped option's isSelect flag in toAuthenticationPage and read in
     * onSuccessCallBack, where it decides whether the genius or the economics status field is
     * checked.
     */
    private boolean isGenius;//是否为牛人
    private ArrayList<SimpleBean> popList;
    private String type;
    int page = 1;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stores the tab marker under "genius_agent". SendFragment passes "1" for its first tab and
     * "0" for its second, and initView reads the same key from mBundle.
     */
    public static SendContentFragment newInstant(@NonNull String genius_agent) {
        SendContentFragment f = new SendContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("genius_agent", genius_agent);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_realtime_sub_news;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        //获取用户ID
        userId = SharedPreUtil.getUserId();
        // An empty stored id is replaced by a fixed non-empty marker string, so userId is never
        // null or empty after this point.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "空";
        }

        swiperefreshlayout = (SwipeRefreshLayout) findView(R.id.swiperefreshlayout);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        if (mBundle != null) {
            GENIUS_AGENT = mBundle.getString("genius_agent");
        }
        //发表文章适配器
        adapter = new SendContentAdapter(null, context);

        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        // Only taps on the row layout are handled. With an empty user id every option leads to
        // LoginActivity. Option 4 (question) opens AskQuestionActivity for any logged-in user,
        // with no identity check.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_layout:
                        final SimpleBean bean = (SimpleBean) adapter.getData().get(position);
                        if (TextUtils.isEmpty(getUserID())) {
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        } else {
                            if (bean.getId() == 4) {//提问
                                UIHelper.jumpTo(mContext, AskQuestionActivity.class);
                            } else {
                                //牛人在牛人页发布
                                if ("4".equals(getUserInfo().getIdentityType()) && GENIUS_AGENT.equals("1")) {
                                    toSendPage(bean);

                                    //经纪人在经纪人页发布
                                } else if ("5".equals(getUserInfo().getIdentityType()) && GENIUS_AGENT.equals("0")) {
                                    toSendPage(bean);
                                } else if ("6".equals(getUserInfo().getIdentityType())) {
                                    toSendPage(bean);
                                } else {
                                    showSendAuthenticationPopWindow(bean);
                                }
                            }
                        }
                        break;
                }
            }
        });
        // The option ids drive the switch in toSendPage. The last constructor argument is true for
        // the four genius-tab options (ids 1 to 4) and false for the three broker-tab options (ids
        // 0, 1 and 4), and getIsSelect() is later used as the genius flag.
        popList = new ArrayList<>();
        if (GENIUS_AGENT.equals("1")) {//牛人发布
            popList.add(new SimpleBean(1, "文章", "有想法，秀出来，发表文章赚打赏，自由定价付费观看。文章收入可随时提现", true));
            popList.add(new SimpleBean(2, "观点", "三言两语表达投资观点，没事露个脸，增加曝光率，开拓你的粉丝团体", true));
            popList.add(new SimpleBean(3, "上传课程", "真知灼见独门技巧，视频课程创造财富", true));
            popList.add(new SimpleBean(4, "社区提问", "专注投资者的问答社区，高额赏金赶紧收入囊中吧", true));
        } else {
            popList.add(new SimpleBean(0, "理财产品", "增加产品曝光度和知名度，拓宽市场渠道和增加客户资源", false));
            popList.add(new SimpleBean(1, "文章", "好产品，秀出来，拓宽理财产品市场，产品优势娓娓道来", false));
            popList.add(new SimpleBean(4, "社区提问", "专注投资者的问答社区，高额赏金赶紧收入囊中吧", false));

        }
        adapter.setNewData(popList);
    }


    /**
     * 页面跳转
     */
    private void toSendPage(SimpleBean bean) {
        // Ids 0 to 4 each have a case, and any other id does nothing.
        switch ((int) bean.getId()) {
            case 0://发布理财产品
                UIHelper.jumpTo(mContext, NewInvestReleaseActivity.class);
                break;
            case 1://文章
                // The inherited mBundle is replaced here. GENIUS_AGENT was already copied out in
                // initView, so later taps still see the tab marker. The option's isSelect flag
                // goes to the article screen as "isGenius".
                mBundle = new Bundle();
                mBundle.putBoolean("isGenius", bean.getIsSelect());
                UIHelper.jumpTo(mContext, ArticleReleaseSelectTypeActivity.class, mBundle);
                break;
            case 2://观点
                UIHelper.jumpTo(mContext, MicroInformationActivity.class);
                break;
            case 3://上传课程
                UIHelper.jumpTo(mContext, UploadCourseActivity.class);
                break;
            case 4://社区提问
                UIHelper.jumpTo(mContext, AskQuestionActivity.class);
                break;
        }
    }

    /**
     * 未认证，需跳转认证页
     */
    private void toAuthenticationPage(SimpleBean bean) {
        //请求认证接口
        protocol.getUserAuditResult(callBackWealth(false, false), getUserID());
        // Sends the audit-status request for the current user and remembers the tab flag. Which
        // page to open is decided in onSuccessCallBack when the reply is handled.
        isGenius = bean.getIsSelect();
    }

    /**
     * The dialog is created once and kept, but its listener is replaced on every call, so
     * confirming acts on the most recently tapped option; closing only dismisses it.
     */
    private void showSendAuthenticationPopWindow(final SimpleBean bean) {
        if (dialog == null) {
            dialog = new SendArticelDialog(getActivity());

        }
        dialog.setOnImageClickListener(new SendArticelDialog.OnImageClickListener() {
            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }

            @Override
            public void onItemClick() {
                toAuthenticationPage(bean);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessCallBack(final int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        //请求是否认证成功接口回调
        if (reqType == 292) {
            // Parses the audit reply into IdentityStatusBean, whose genius and economics status
            // strings choose the target page.
            final IdentityStatusBean identityStatusBean = JsonUtils.getParseJsonToBean(data, IdentityStatusBean.class);
            Bundle bundle_one = new Bundle();
            // For the genius branch, status "0" opens ApplySuccessActivity with that status under
            // "applySuccess", and "2" or an empty string opens ApplyPreviewActivity with isGenius.
            // For the other branch, economics "0" only shows a toast, and "2" or empty opens the
            // preview. Any other status, such as "1", opens nothing.
            if (isGenius) {//如果是牛人
                if ("0".equals(identityStatusBean.getGenius())) {//待审核 根据状态跳转页面
                    bundle_one.putString("applySuccess", identityStatusBean.getGenius() + "");
                    UIHelper.jumpTo(mContext, ApplySuccessActivity.class, bundle_one);
                } else if ("2".equals(identityStatusBean.getGenius())) {//未通过
                    bundle_one.putBoolean("isGenius", isGenius);
                    UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_one);
                } else if ("".equals(identityStatusBean.getGenius())) {
                    bundle_one.putBoolean("isGenius", isGenius);
                    UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_one);
                }
            } else {//如果是经济人投资人
                if ("0".equals(identityStatusBean.getEconomics())) {
                    showToast("审核通过后，方可发布您的精彩内容");
                } else if ("2".equals(identityStatusBean.getEconomics())) {//未通过
                    bundle_one.putBoolean("isGenius", isGenius);
                    UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_one);
                } else if ("".equals(identityStatusBean.getEconomics())) {
                    bundle_one.putBoolean("isGenius", isGenius);
                    UIHelper.jumpTo(mContext, ApplyPreviewActivity.class, bundle_one);
                }
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v, int id) {

    }


}
