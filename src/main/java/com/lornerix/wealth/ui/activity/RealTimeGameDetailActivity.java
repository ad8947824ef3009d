/*
 * Shows a live simulated-contest ranking: request type 77 returns a banner, a match name and a
 * paged list of instructors, filtered by a type picked from a popup. initView builds the filter
 * choices from a local database table and sends the first request. initData creates the adapter
 * that the response handler fills. getCaseRecord sets page and refresh2, and the success, fail and
 * error callbacks read them to decide whether rows replace or extend the list and whether to roll
 * the page back. Row taps open TeacherIndexActivity for the row's instructor.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.PersonAllTypes;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.RealTimeGameDetailBean;
import com.lornerix.wealth.model.bean.RealTimeGameDetailListBean;
import com.lornerix.wealth.ui.adapter.RealTimeGameDetailRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class RealTimeGameDetailActivity extends BaseActivity implements
		BaseQuickAdapter.RequestLoadMoreListener{
	private static final String TAG = "RealTimeGameDetailActivity";
	@Override
	protected void setPageTitle(String pageTitle) {
		TextView mPageTitle = findView(R.id.tv_title);
		if (null != mPageTitle)
			mPageTitle.setText(pageTitle);
	}

	ImageButton btn_back;
	private CommonProtocol protocol;

	ImageView iv_banner;
	TextView tv_name;
	TextView tv_more;
	private String userId;
	RecyclerView recycleview;
	LinearLayout ll_empty;
	RelativeLayout rl_data;
	private RealTimeGameDetailRecycleAdapter adapter;
	private String typeId;
	private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
	/**
	 * True while the latest request is a page-1 reload and false for a load-more. The callbacks
	 * read it to choose between replacing and appending rows, and to decide whether a failure
	 * rolls page back.
	 */
	boolean refresh2;
	/**
	 * A 1-based page number sent with a page size of 10. It rises before each load-more request
	 * and drops again when that request fails.
	 */
	int page = 1;
	private String condition="all";
	@Override
	public int getLayoutRes() {
		return R.layout.activity_real_time_game_detail;
	}

	@Override
	public void initView() {
		protocol = new CommonProtocol();
		 userId = SharedPreUtil.getUserId();
		if (mBundle != null) {
			typeId = mBundle.getString("typeId");
		}
		popList = new ArrayList<>();

		// A stored id that is not empty and not the literal "空" selects the person type table;
		// otherwise the teacher type table is used. Both lists start with a "全部" entry whose id is
		// "all".
		if (userId != null&&!TextUtils.isEmpty(userId)&&!userId.equals("空")) {
			List<PersonAllTypes> personAllTypes = EntityManager.getInstance()
					.getPersonAllTypeDao().queryBuilder().list();
			popList.add(new DiscoveryFragmentAllTypeListBean("全部", "all"));
			for (PersonAllTypes dao : personAllTypes) {
				popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
			}
		} else {
			TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
			List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
			popList.add(new DiscoveryFragmentAllTypeListBean("全部", "all"));
			for (TeacherAllTypesDao dao : list) {
				popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
			}
		}
		// The leading "all" entry is added on both branches, so index 0 always exists and starts
		// selected.
		popList.get(0).setSelect(true);

		// TextUtils.isEmpty is true for null as well, so the request always gets a non-empty user
		// id.
		if (TextUtils.isEmpty(userId))
			userId = "空";

		// Sent before any view is looked up; the response handler writes to iv_banner, tv_name and
		// the adapter.
		getCaseRecord(true);

		btn_back = findView(R.id.btn_back);
		iv_banner = findView(R.id.iv_banner);
		ll_empty = findView(R.id.ll_empty);
		rl_data = findView(R.id.rl_data);
		tv_more = findView(R.id.tv_more);
		tv_name = findView(R.id.tv_name);
		setPageTitle("实时模拟赛排行榜");
		recycleview = findView(R.id.recycleview);
	}

	@Override
	public void initListener() {
		btn_back.setOnClickListener(this);
		tv_more.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Starts with no rows; the first refresh response fills it through setNewData.
		adapter = new RealTimeGameDetailRecycleAdapter(null, this);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(adapter);
		adapter.setEnableLoadMore(true);
		// Scrolling to the end calls onLoadMoreRequested, which requests the next page.
		adapter.setOnLoadMoreListener(this, recycleview);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
				RealTimeGameDetailListBean bean = adapter.getData().get(position);
				Bundle bundle = new Bundle();
				switch (view.getId()) {
					// Both buttons open the same teacher page and differ only in caozuoPage: 2
					// here and 1 for tv_last_get.
					case R.id.tv_go:
						bundle.putString("InstructorID", bean.getInstructorID());
						bundle.putInt("caozuoPage", 2);
						UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
						break;
					case R.id.tv_last_get:
						bundle.putString("InstructorID", bean.getInstructorID());
						bundle.putInt("caozuoPage", 1);
						UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
						break;
					case R.id.ll_content:
						showToast("直播室详情");

						break;
				}
			}
		});
	}

	@Override
	public void onClick(View v, int id) {

	}

	@Override
	public void onSuccessCallBack(int reqType, String data) {
		super.onSuccessCallBack(reqType, data);
		// The banner and match name are reapplied on every type 77 response, including load-more
		// pages.
		if (reqType == 77) {
			RealTimeGameDetailBean bean = JsonUtils.getParseJsonToBean(data, RealTimeGameDetailBean.class);
			Glide.with(mContext).load(bean.getBanner()).into(iv_banner);
			tv_name.setText(bean.getMatchName());
			List<RealTimeGameDetailListBean> list = bean.getList();
			// A reload with no rows swaps in the empty layout, for example after picking a type
			// with no entries; otherwise the data layout returns and the rows are replaced.
			if (refresh2) {
				if (list.size()==0){
					ll_empty.setVisibility(View.VISIBLE);
					rl_data.setVisibility(View.GONE);
				}else {
					ll_empty.setVisibility(View.GONE);
					rl_data.setVisibility(View.VISIBLE);
					adapter.setNewData(list);
				}
			} else {
				// A load-more page is appended. An empty page, for example page 3 with 0 rows,
				// calls loadMoreEnd so the adapter stops asking for more.
				adapter.addData(bean.getList());
				adapter.loadMoreComplete();
				if (bean.getList().size() == 0) {
					adapter.loadMoreEnd();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_more:
				SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext ,popList,tv_more);
				selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
					@Override
					public void onItemClick(String typeid) {
						// The picked type becomes the filter, and the list reloads from page 1.
						typeId = typeid;
						getCaseRecord(true);
					}
				});
				break;

			case R.id.btn_back:
				finish();
				break;
		}
	}
	@Override
	public void onLoadMoreRequested() {
		getCaseRecord(false);
	}

	@Override
	public void onFailCallBack(int reqType, Message msg) {
		super.onFailCallBack(reqType, msg);
		// Only a failed load-more undoes the page++ from getCaseRecord. For example, page 2 fails
		// and page returns to 1, so a retry asks for page 2 again. A failed reload leaves page at
		// 1.
		if (reqType == 77 && !refresh2) {
			page--;
			adapter.loadMoreFail();
		}
	}

	@Override
	public void onErrorCallBack(int reqType, Throwable error) {
		super.onErrorCallBack(reqType, error);
		if (reqType == 77 && !refresh2) {
			page--;
			adapter.loadMoreFail();
		}
	}

	private void getCaseRecord(boolean refresh) {
		if (refresh) {
			page = 1;
			refresh2=true;
		} else {
			page++;
			refresh2=false;
		}
		// Asks for 10 rows of the current page for this user and type; the answer arrives as
		// request type 77.
		protocol.getQDNewRealTimeOpportunity(callBackWealth(false, false), userId, typeId, 10, page);
	}
}
