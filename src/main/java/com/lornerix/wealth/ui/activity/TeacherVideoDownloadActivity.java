/*
 * Lists the downloaded videos stored in the local greenDAO table and lets the user play or delete
 * them. initView looks up the views, and initData loads every VideoDownload row, copies each into
 * a TeacherVideoDownloadListBean for TeacherVideoDownAdapter, and switches between the list and
 * the empty placeholder. A long press calls the adapter's selection-mode methods and shows tv_more
 * while its mode flag is on; short presses then select items instead of opening the player.
 * Tapping tv_more removes the beans returned by getListBean from both the database and the
 * adapter.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.VideoDownload;
import com.lornerix.wealth.greendao.gen.VideoDownloadDao;
import com.lornerix.wealth.model.bean.ActivityRewardRecycleBean;
import com.lornerix.wealth.model.bean.TeacherVideoDownloadListBean;
import com.lornerix.wealth.ui.adapter.ListAdapter;
import com.lornerix.wealth.ui.adapter.TeacherVideoDownAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class TeacherVideoDownloadActivity extends BaseActivity {
    private static final String TAG = TeacherVideoDownloadActivity.class.getSimpleName();
    ImageButton btn_back;
    LinearLayout ll_empty;
    private CommonProtocol protocol;
    private String userId;
    RecyclerView recycleview;
    /**
     * Created in initData and used later by the item listeners and by onClick(View), so it stays
     * null until initData has run.
     */
    private TeacherVideoDownAdapter adapter;
    TextView tv_more;
    ListAdapter adapter2;

    @Override
    protected void setPageTitle(String pageTitle) {
        // tv_title is looked up on each call and null-checked, so a layout without a title view
        // just skips setting the text.
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(pageTitle);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_video_download;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // A null id from preferences becomes an empty string, so later uses of userId never see
        // null.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "";
        }
        btn_back = (ImageButton) findView(R.id.btn_back);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        tv_more = (TextView) findView(R.id.tv_more);
        setPageTitle("下载列表");
        recycleview = (RecyclerView) findView(R.id.recycleview);
    }

    @Override
    public void initListener() {
        // Both views send their clicks to this activity's onClick(View), which dispatches on the
        // view id.
        tv_more.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        // BaseActivity handles the callback first through super; here only request type 23 is
        // parsed, into an ActivityRewardRecycleBean.
        switch (reqType) {
            case 23:
                ActivityRewardRecycleBean bean = JsonUtils.getParseJsonToBean(data, ActivityRewardRecycleBean.class);
                bean.getList();
                break;
        }
    }

    @Override
    public void initData() {

        List<TeacherVideoDownloadListBean> listBeen = new ArrayList<>();

        // The query builder has no where or order clauses, so list() loads every stored row.
        VideoDownloadDao videoDownloadDao = EntityManager.getInstance().getVideoDownloadDao();
        List<VideoDownload> list = videoDownloadDao.queryBuilder().list();
        // No rows (or a null list) shows the placeholder and hides the RecyclerView; any rows do
        // the reverse.
        if (list == null || list.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            recycleview.setVisibility(View.VISIBLE);
            for (VideoDownload videoDownload : list) {
                // Each row maps to one bean in query order, so three rows give adapter positions
                // 0, 1 and 2. The id is carried over because the delete path in onClick uses it to
                // find the row again.
                TeacherVideoDownloadListBean bean = new TeacherVideoDownloadListBean();
                bean.setHeadString(videoDownload.getHeadString());
                bean.setTitle(videoDownload.getTitle());
                bean.setTeacherName(videoDownload.getTeacherName());
                bean.setSize(videoDownload.getSize());
                bean.setSuccess(videoDownload.getIsSuccess());
                bean.setId(videoDownload.getId());
                bean.setPlayUrl(videoDownload.getPlayUrl());
                listBeen.add(bean);
            }
        }
        // With no rows, the adapter is built with null rather than with the empty listBeen.
        if (list == null || list.size() <= 0) {
            adapter = new TeacherVideoDownAdapter(null, this);
        } else {
            adapter = new TeacherVideoDownAdapter(listBeen, this);
        }
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        // The listener's adapter parameter shadows the field, so the body uses
        // TeacherVideoDownloadActivity.this.adapter to reach the TeacherVideoDownAdapter-specific
        // methods.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TeacherVideoDownloadListBean bean = TeacherVideoDownloadActivity.this.adapter.getData().get(position);
                boolean showBox = TeacherVideoDownloadActivity.this.adapter.getShowBox();
                // In selection mode a tap only marks the item. Otherwise the thumbnail and play
                // URL go to LocalVideoWatchDetailActivity under the keys "videoThum" and
                // "videoUrl".
                if (showBox) {
                    TeacherVideoDownloadActivity.this.adapter.setSelectItem(position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoThum", bean.getHeadString());
                    bundle.putString("videoUrl", bean.getPlayUrl());
                    UIHelper.jumpTo(mContext, LocalVideoWatchDetailActivity.class, bundle);
                }

            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // setShowBox runs first, then the pressed item is marked and the list is redrawn,
                // and only then is the flag read back. If it ends up off, tv_more is hidden and
                // setNoSelect is called. Returning true reports the long press as handled.
                TeacherVideoDownloadActivity.this.adapter.setShowBox();
                TeacherVideoDownloadActivity.this.adapter.setSelectItem(position);
                TeacherVideoDownloadActivity.this.adapter.notifyDataSetChanged();
                boolean showBox = TeacherVideoDownloadActivity.this.adapter.getShowBox();
                if (showBox) {
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    tv_more.setVisibility(View.GONE);
                    TeacherVideoDownloadActivity.this.adapter.setNoSelect();
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                // For each bean, a fresh VideoDownload is filled from it and passed to delete.
                // greenDAO's delete(entity) removes the row by its key, so the id copied from the
                // bean is what selects the row.
                List<TeacherVideoDownloadListBean> listBean = adapter.getListBean();
                for (TeacherVideoDownloadListBean bean : listBean) {
                    VideoDownloadDao videoDownloadDao = EntityManager.getInstance().getVideoDownloadDao();
                    VideoDownload videoDownload = new VideoDownload();
                    videoDownload.setHeadString(bean.getHeadString());
                    videoDownload.setTeacherName(bean.getTeacherName());
                    videoDownload.setId(bean.getId());
                    videoDownload.setSize(bean.getSize());
                    videoDownload.setTitle(bean.getTitle());
                    videoDownload.setProgress(bean.getProgress());
                    videoDownload.setPlayUrl(bean.getPlayUrl());
                    videoDownload.setIsSuccess(bean.getIsSuccess());
                    videoDownloadDao.delete(videoDownload);
                    // The list is redrawn after each removal. Once getItemCount reaches 0, the
                    // placeholder returns and tv_more becomes INVISIBLE, which unlike GONE keeps
                    // its layout space.
                    adapter.getData().remove(bean);
                    adapter.notifyDataSetChanged();
                    if (adapter.getItemCount() == 0) {
                        recycleview.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_more.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
