/*
 * Lists recommended teachers in pages of 10 (request 308) and lets the user follow one teacher
 * from a row or all listed unfollowed teachers at once; each follow answer comes back as request
 * 29. Tapping a row's content opens a bottom popup of that teacher's figures, with credit and
 * benefit drawn as stars. isAllFollow, oneNum and twoNum are shared by onClick and
 * onSuccessCallBack to track a bulk follow, and attentionBean links a single-follow answer to its
 * row. The confirm and skip buttons both lead to MainActivity.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendTeacherBean;
import com.lornerix.wealth.model.bean.HomeRecommendTeacherListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.RecommendTeacherRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.StarBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐老师
 */
public class RecommendTeacherActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

	@Override
	public int getLayoutRes() {
		return R.layout.activity_recommend_teacher;
	}

	RecommendTeacherRecycleAdapter adapter;
	RecyclerView recycleview;
	TextView tv_sure;
	TextView tv_skip;
	private Context context;
	private String userId;
	private CommonProtocol protocol;
	TextView tv_more;
	private String condition="all";
	private boolean isInteger=false;
	LinearLayout ll_empty;
	LinearLayout ll_sure;
	/**
	 * oneNum counts the follow requests sent by bulk follow. twoNum counts the request 29 answers
	 * received while isAllFollow is set, and the two are equal once every sent request has been
	 * answered.
	 */
	private int oneNum=0;
	private int twoNum=0;
	private boolean isAllFollow=false;
	private static final String TAG  = "MineAttentionActivity";
	private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
	private int posi;
	/**
	 * Item of the last follow tap; the single-follow response updates this item.
	 */
	private HomeRecommendTeacherListBean attentionBean;
	/**
	 * A 1-based page sent with a page size of 10. getCaseRecord raises it for load-more, and a
	 * failed load-more lowers it again.
	 */
	int page = 1;
	@Override
	public void initView() {
		popList = new ArrayList<>();
		context = this;
		protocol = new CommonProtocol();
		userId = SharedPreUtil.getUserId();
		// The list is requested only when a user id exists; a null id leaves the list empty after
		// the toast.
		if (userId != null) {
			getCaseRecord(true);
		} else {
			showToast("userID为空，请重新登录");
		}
		recycleview = findView(R.id.recycleview);
		tv_sure = findView(R.id.tv_sure);
		tv_skip = findView(R.id.tv_skip);
		tv_more=findView(R.id.tv_more);
		ll_empty=findView(R.id.ll_empty);
		ll_sure=findView(R.id.ll_sure);
	}

	@Override
	public void initListener() {
		tv_sure.setOnClickListener(this);
		tv_skip.setOnClickListener(this);
		tv_more.setOnClickListener(this);
	}

	@Override
	public void initData() {
		adapter = new RecommendTeacherRecycleAdapter(null,this);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(adapter);

		adapter.setEnableLoadMore(true);
		adapter.setOnLoadMoreListener(this, recycleview);

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
				// Row index of the last child tap.
				posi = position;
				HomeRecommendTeacherListBean bean = adapter.getData().get(position);
				switch (view.getId()) {
					case R.id.ll_change_attention:
						attentionBean = bean;
						protocol.getInstructorAttention(callBackWealth(false, false), userId, bean.getInstructorId(), true,"推荐名师");
						break;
					case R.id.ll_content:
						// The article count is turned into text by concatenation; the other
						// figures are passed through as strings.
						showPopwindow(""+bean.getArticleCount(),bean.getCurrentYield(),bean.getLastMonthYield(),bean.getCredit(),bean.getContributor(),bean.getBenefit(),view);
						break;
					}
				}
		});
		
	}

	private void showPopwindow(String artical,String curr,String last,String Credit,String Contributor,String Benefit,View view) {
		// The popup is anchored to the first child of the window's content view, not to the tapped
		// row.
		View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		View popView = View.inflate(this, R.layout.item_recommendteacher_popup, null);
		//文章数
		TextView tv_artical_num = (TextView) popView.findViewById(R.id.tv_artical_num);
		//贡献分
		TextView tv_contribute_num = (TextView) popView.findViewById(R.id.tv_contribute_num);
		//收益率
		TextView tv_benefit_num = (TextView) popView.findViewById(R.id.tv_benefit_num);
		//信用分
		TextView tv_credit_num = (TextView) popView.findViewById(R.id.tv_credit_num);
		//上月收益
		TextView tv_last_get = (TextView) popView.findViewById(R.id.tv_last_get);
		//本月收益
		TextView tv_current_get = (TextView) popView.findViewById(R.id.tv_current_get);
		tv_artical_num.setText(artical);
		tv_last_get.setText(last);
		tv_current_get.setText(curr);
		tv_contribute_num.setText(Contributor+"分");
		tv_benefit_num.setText(Benefit);
		tv_credit_num.setText(Credit);
		// Credit and Benefit are read as numbers out of 100 and scaled to five stars: "80" gives
		// 4.0 and "50" gives 2.5. Float.valueOf throws NumberFormatException on text that is not a
		// number.
		float cre =(Float.valueOf(Credit)/100)*5;
		float ben =(Float.valueOf(Benefit)/100)*5;
		StarBar sb_benefit_display=(StarBar) popView.findViewById(R.id.sb_benefit_display);
		StarBar sb_credit_display=(StarBar) popView.findViewById(R.id.sb_credit_display);
		sb_benefit_display.setStarMark(ben);
		sb_credit_display.setStarMark(cre);
		PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出动画
		popWindow.setAnimationStyle(R.style.take_photo_anim);
		// 设置可以获取焦点
		popWindow.setFocusable(true);
		// 设置可以触摸弹出框以外的区域
		popWindow.setOutsideTouchable(true);
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	@Override
	public void onClick(View v, int id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_sure:
				// tv_sure and tv_skip run the same two steps: close the listed MainActivity, then
				// open a new one and finish this screen.
				AppManager.finishActivity(MainActivity.class);
				UIHelper.jumpToAndFinish(this, MainActivity.class);
				break;
			case R.id.tv_more:
				// Sends one follow request for each row whose isConcern is "false" and counts each
				// in oneNum. On a fresh screen with 3 unfollowed rows, oneNum becomes 3 and
				// isAllFollow stays true. With none, 0 equals 0 and the flag is cleared, so later
				// answers are handled as single follows.
				isAllFollow=true;
				List<HomeRecommendTeacherListBean> data = adapter.getData();
				for (HomeRecommendTeacherListBean bean : data) {
					if (bean.getIsConcern().equals("false")) {
						oneNum++;
						protocol.getInstructorAttention(callBackWealth(false, false), userId, bean.getInstructorId(), true,"推荐名师");
					}
				}
				isAllFollow=oneNum!=twoNum;
				break;
			case R.id.tv_skip:
				AppManager.finishActivity(MainActivity.class);
				UIHelper.jumpToAndFinish(this, MainActivity.class);
				break;
		}
	}

	@Override
	public void onSuccessCallBack(int reqType, String data) {
		super.onSuccessCallBack(reqType, data);
		// 308 is the paged teacher list and 29 is a follow result.
		if (reqType==308) {
			HomeRecommendTeacherBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendTeacherBean.class);
			List<HomeRecommendTeacherListBean> list = bean.getList();

			// An empty first page hides the list and shows the empty layout; otherwise the rows
			// are replaced.
			if (refresh2) {
				if (list.size() == 0) {
					ll_empty.setVisibility(View.VISIBLE);
					recycleview.setVisibility(View.GONE);
				} else {
					adapter.setNewData(list);
				}
			}else{
				// A load-more page is appended, and an empty page ends loading so no further pages
				// are requested.
				adapter.addData(bean.getList());
				adapter.loadMoreComplete();
				if(bean.getList().size()==0){
					adapter.loadMoreEnd();
				}
			}
		} else if (reqType == 29) {
			MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
			String msg = bean.getMsg();
			// During a bulk follow, each answer raises twoNum, and only the answer that makes it
			// equal oneNum is acted on. With 3 sent, the third answer checks its own msg. If that
			// msg is "1", every row is marked followed and the list is redrawn; otherwise the flag
			// is cleared silently.
			if(isAllFollow){
				twoNum++;
				if(oneNum==twoNum&&!msg.equals("1")){
					isAllFollow=false;
				}else if(oneNum==twoNum){
					showToast("全部关注成功");




					List<HomeRecommendTeacherListBean> teacherList = adapter.getData();
					for (HomeRecommendTeacherListBean teacher : teacherList) {
						teacher.setIsConcern("true");
					}
					adapter.notifyDataSetChanged();
					isAllFollow=false;
				}
			}else {
				// msg "1" means followed, "3" means following oneself and "0" means unfollowed.
				// Only the tapped item is updated.
				if (msg.equals("1")) {
					showToast("关注成功");
					attentionBean.setIsConcern("true");
					adapter.notifyDataSetChanged();

				} else if (msg.equals("3")) {
					showToast("自己不能关注自己");
				} else if (msg.equals("0")) {
					showToast("取消关注成功");
					attentionBean.setIsConcern("false");
					adapter.notifyDataSetChanged();
				} else {
					showToast("操作失败");
				}
				}
			}
	}

	/**
	 * Set by getCaseRecord: true for a page-1 reload and false for load-more. The callbacks use it
	 * to choose replace or append and whether to roll page back.
	 */
	boolean refresh2;

	@Override
	public void onLoadMoreRequested() {
		getCaseRecord(false);
	}

	@Override
	public void onFailCallBack(int reqType, Message msg) {
		super.onFailCallBack(reqType, msg);
		// Only a failed load-more restores the previous page, so the next scroll asks for the same
		// page again.
		if (reqType == 308 && !refresh2) {
			page--;
			adapter.loadMoreFail();
		}
	}

	@Override
	public void onErrorCallBack(int reqType, Throwable error) {
		super.onErrorCallBack(reqType, error);
		if (reqType == 308 && !refresh2) {
			page--;
			adapter.loadMoreFail();
		}
	}

	private void getCaseRecord(boolean refresh) {
		if (refresh) {
			page = 1;
			refresh2 = true;
		} else {
			page++;
			refresh2 = false;
		}

		// The answer arrives as request 308 and goes through onSuccessCallBack.
		protocol.getRecommendInstructor(callBackWealth(false, false), userId, 10, page);
	}
}
