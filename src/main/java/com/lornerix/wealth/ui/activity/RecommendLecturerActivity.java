/*
 * Shows a fixed list of five recommended lecturers built in memory with RecommendLecturerAdapter,
 * with no network request. The open button shows a toast and calls the adapter's getSelectedList;
 * the skip button only shows a toast. The item child click listener is registered with an empty
 * body.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.model.bean.RecommendLecturerBean;
import com.lornerix.wealth.ui.adapter.RecommendLecturerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐名师
 */
public class RecommendLecturerActivity extends BaseActivity {
	private RecyclerView recycleview;
	private TextView tv_open;
	private TextView tv_skip;
	private List<RecommendLecturerBean> lecturerBeanList;
	private RecommendLecturerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setPageTitle(String pageTitle) {
		TextView mPageTitle = findView(R.id.tv_title);
		if (null != mPageTitle)
			mPageTitle.setText(pageTitle);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_recommend_lecturer;
	}

	@Override
	public void initView() {
		// Every entry is built here with the same two numbers, a null fourth argument and false,
		// and only the name differs.
		lecturerBeanList = new ArrayList<>();
		lecturerBeanList.add(new RecommendLecturerBean("讲者甲",2453,455,null,false));
		lecturerBeanList.add(new RecommendLecturerBean("未知",2453,455,null,false));
		lecturerBeanList.add(new RecommendLecturerBean("讲者乙",2453,455,null,false));
		lecturerBeanList.add(new RecommendLecturerBean("讲者丙",2453,455,null,false));
		lecturerBeanList.add(new RecommendLecturerBean("讲者丁",2453,455,null,false));
		setPageTitle("推荐名师");
		tv_open = findView(R.id.tv_open);
		tv_skip = findView(R.id.tv_skip);
		recycleview = findView(R.id.recycleview);

		// The adapter is given the full list at creation, so the rows appear without any later
		// setNewData call.
		adapter = new RecommendLecturerAdapter(lecturerBeanList,this);
		recycleview.setLayoutManager(new LinearLayoutManager(mContext));
		recycleview.setAdapter(adapter);

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});
	}

	@Override
	public void initListener() {
		tv_open.setOnClickListener(this);
		tv_skip.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v, int id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			//开启
			case R.id.tv_open:
				showToast("开启");
				adapter.getSelectedList();


				break;
			//跳过
			case R.id.tv_skip:
				showToast("跳过");
				break;
		}
	}
}
