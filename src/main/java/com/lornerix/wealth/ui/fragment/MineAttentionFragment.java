/*
 * Shows a paged list of followed instructors from getPersonalAttention, filtered by type and the
 * user id. onCreateView binds the views, then initView builds the adapter and requests page 1.
 * Load-more raises page and fetches the next page. A tap on a row's follow control sends an
 * attention request, and reqType 29 then updates or removes the row at adapterPosition. reqType
 * 175 fills the list, and an empty first page shows tvEmpty, whose click requests page 1 again.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QuestionGeniusListBean;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.adapter.GeniusRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class MineAttentionFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "QuestionsGeniusFragment";

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private int page = 1;
    private Context context;
    /**
     * Set on every child click, including taps on ll_content. The 29 handler updates the row at
     * this index.
     */
    private int adapterPosition;
    private GeniusRecycleAdapter geniusRecycleAdapter;
    private CommonProtocol protocol;
    /**
     * Stays "" when mBundle is null. When a bundle is present, getString returns null if the
     * "type" key is missing.
     */
    private String type = "";

    public static MineAttentionFragment newInstant(String type) {
        MineAttentionFragment fragment = new MineAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_question_genius, container, false);
        // Binding must happen before initView, which uses recycleview.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        initView();
        return rootView;
    }

    //初始化 View
    public void initView() {
        protocol = new CommonProtocol();

        if (mBundle != null) {
            type = mBundle.getString("type");
        }

        geniusRecycleAdapter = new GeniusRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(geniusRecycleAdapter);
        // Load-more is enabled from the start. It ends only when a later page comes back empty.
        geniusRecycleAdapter.setEnableLoadMore(true);
        geniusRecycleAdapter.setOnLoadMoreListener(this, recycleview);

        geniusRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionGeniusListBean.QuestionGenius questionGenius = geniusRecycleAdapter.getData().get(position);
                adapterPosition = position;

                switch (view.getId()) {
                    case R.id.tv_change_attention:
                        // Without a user id, only a toast is shown and no request is sent.
                        if (TextUtils.isEmpty(getUserID())) {
                            showToast("登录后才能关注");
                        } else {
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID()
                                    , questionGenius.getInstructorId(), true, "6");
                        }
                        break;

                    case R.id.ll_content:
                        Bundle bundle = new Bundle();
                        bundle.putString("instructorId", questionGenius.getInstructorId());
                        UIHelper.jumpTo(context, GeniusInfoActivity.class, bundle);
                        break;
                }
            }
        });

        initData();
    }


    public void initData() {
        // Resetting page makes the 175 reply take the first-page branch.
        page = 1;
        getCaseRecord(1);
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
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_empty)
    public void onViewClicked() {
        // Requests page 1 but leaves the page field as it is, and the 175 handler branches on that
        // field, not on the page that was requested.
        getCaseRecord(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is sent.
        page++;
        getCaseRecord(page);
    }

    private void getCaseRecord(int page) {
        protocol.getPersonalAttention(callBackWealth(false, false), type, getUserID(), 10, page);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        if (reqType == 175) {
            QuestionGeniusListBean bean = JsonUtils.getParseJsonToBean(data, QuestionGeniusListBean.class);
            List<QuestionGeniusListBean.QuestionGenius> list = bean.getList();
            LogUtils.e("e", list.toString());
            if (page == 1) {
                // An empty first page hides the list and shows tvEmpty, but the adapter's earlier
                // rows are not cleared.
                if (list.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    geniusRecycleAdapter.setNewData(list);
                }

            } else {
                geniusRecycleAdapter.addData(list);
                geniusRecycleAdapter.loadMoreComplete();
                // A short but non-empty page still leaves load-more on, and one more request is
                // needed to reach the end.
                if (bean.getList().size() == 0) {
                    geniusRecycleAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 29) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // Adding "" turns a null textMsg into the text "null" rather than passing null to
            // showToast.
            showToast(bean.getTextMsg() + "");
            // A msg of "1" marks the instructor as followed. A msg of "0" clears the mark and
            // removes the row, so unfollowed instructors drop out of this list.
            if (msg.equals("1")) {
                geniusRecycleAdapter.getData().get(adapterPosition).setIsConcern(true);
                geniusRecycleAdapter.notifyDataSetChanged();
            } else if (msg.equals("0")) {
                geniusRecycleAdapter.getData().get(adapterPosition).setIsConcern(false);
                geniusRecycleAdapter.remove(adapterPosition);
                geniusRecycleAdapter.notifyDataSetChanged();
            }
        }
    }
}
