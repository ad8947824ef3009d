/*
 * Lists shareable courses one page of 10 at a time; tapping a row fetches its share data and opens
 * a share panel. onCreateView calls initView, initData and initListener in that order, because the
 * first request and the click listener both need the adapter built in initView. Responses arrive
 * in onSuccessCallBack keyed by reqType: 245 carries a list page and 254 carries share details.
 * page counts requested pages: load-more raises it before requesting, and the fail and error
 * callbacks lower it again.
 */
package com.lornerix.wealth.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AlbumShareBean;
import com.lornerix.wealth.model.bean.ShareMakeMoneyBean;
import com.lornerix.wealth.ui.adapter.ShareMakeMoneyCourseAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 分销
 */

public class ShareMakeMoneyCourseFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener {
    private CommonProtocol protocol = new CommonProtocol();
    private View rootView;
    private RecyclerView recyclerView;
    private ShareMakeMoneyCourseAdapter mineArticleAdapter;
    /**
     * Index of the most recently requested page, starting at 1. onSuccessCallBack compares it with
     * 1 to choose between replacing and appending rows.
     */
    private int page = 1;
    private String type;
    private UMWeb umWeb;
    private UMShareListener umShareListener;
    /**
     * Set to the share URL from the last 254 reply and passed to ShareHelper together with the web
     * object.
     */
    private String code;


    public static ShareMakeMoneyCourseFragment newInstant(String type) {
        ShareMakeMoneyCourseFragment f = new ShareMakeMoneyCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 245) {//分销-课程

            ShareMakeMoneyBean mineArticleBean = JsonUtils.getParseJsonToBean(data, ShareMakeMoneyBean.class);
            List<ShareMakeMoneyBean.ListBean> list = mineArticleBean.getList();
            // Load-more is switched on only when the reply reports more than one page; a single
            // page leaves the footer off.
            if (mineArticleBean.getPageCount() > 1) {
                mineArticleAdapter.setEnableLoadMore(true);
                mineArticleAdapter.setOnLoadMoreListener(this, recyclerView);
            }
            // The first page replaces the rows, and later pages append and finish the loading
            // footer. Only a reply with no rows marks the end, so loading stops only after a
            // request comes back empty.
            if (page == 1) {
                recyclerView.setVisibility(View.VISIBLE);
                mineArticleAdapter.setNewData(list);

            } else {
                mineArticleAdapter.addData(list);
                mineArticleAdapter.loadMoreComplete();
                if (mineArticleBean.getList().size() == 0) {
                    mineArticleAdapter.loadMoreEnd();

                }
            }
        } else if (reqType == 254) {
            AlbumShareBean albumShareBean = JsonUtils.getParseJsonToBean(data, AlbumShareBean.class);

            // The same share URL serves as both the web link and the code handed to ShareHelper,
            // with the album image as thumbnail.
            code = albumShareBean.getShareUrl();
            UMImage umImage = new UMImage(mContext, albumShareBean.getAlbumImg());
            umWeb = new UMWeb(albumShareBean.getShareUrl());
            umWeb.setTitle(albumShareBean.getTitle()); //标题
            umWeb.setThumb(umImage); //缩略图
            umWeb.setDescription(albumShareBean.getSummary()); //描述
            ShareHelper.showShare(getActivity(), umWeb, umShareListener, code);



        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_make_money_course, null);
        initView();
        initData();
        initListener();
        return rootView;
    }

    private void initListener() {
        mineArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view tap requests distribution data for that row's id and the current
                // user; no view id is checked.
                String id = mineArticleAdapter.getData().get(position).getId();
                protocol.getAlbumDistribution(callBackWealth(false, false), getUserID(), id);
            }
        });
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Binding to the RecyclerView before setEmptyView lets the adapter inflate the empty
        // layout into that list.
        mineArticleAdapter = new ShareMakeMoneyCourseAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mineArticleAdapter.bindToRecyclerView(recyclerView);
        mineArticleAdapter.setEmptyView(R.layout.empty_view);
        recyclerView.setAdapter(mineArticleAdapter);
    }

    private void initData() {
        if (mBundle != null) {
            type = mBundle.getString("type");
        }
        // Requests the first page for the type argument; type stays null when no bundle was given.
        getCaseRecord(1);

        // Built before any share can start, since ShareHelper receives it only after a 254 reply.
        // Only a successful result gives feedback.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("share suceess");


            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

    }


    private void getCaseRecord(int page) {
        // Page size is fixed at 10, and the category comes from the type argument.
        protocol.getAppHotAlbum(callBackWealth(false, false), type, 10, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment requests page 2 on the first load-more. The page is rolled back if the
        // request fails.
        getCaseRecord(++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Rolls back only a load-more page. With page at 3, a failure returns it to 2, and
        // loadMoreFail lets the user retry, which requests page 3 again. A failed first page is
        // left unchanged.
        if (reqType == 245 && page > 1) {
            --page;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, so either failure path leaves page at the last loaded
        // page.
        if (reqType == 245 && page > 1) {
            --page;
            mineArticleAdapter.loadMoreFail();
        }
    }
}
