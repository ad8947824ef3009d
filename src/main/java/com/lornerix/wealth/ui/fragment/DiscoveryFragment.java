/*
 * Builds the discovery screen: a four-column bar of investment types headed by an "all" entry,
 * above a paged list of instructors filtered by the selected type. initView fetches the first list
 * page and the type lists when a user ID and a token exist. onSuccessCallBack routes each response
 * by its request type to the instructor list, the type bar, the local type table, the popup type
 * list or a row's follow state. Types chosen in SelectInvestActivity come back through
 * onActivityResult, which sends the chosen IDs; the success response then rebuilds the bar,
 * rewrites the local table and posts two events. The fields condition, page and refresh2 are
 * shared by every list request and its callbacks.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.PersonAllTypes;
import com.lornerix.wealth.greendao.gen.PersonAllTypesDao;
import com.lornerix.wealth.model.bean.DiscoveryFragAttentionBean;
import com.lornerix.wealth.model.bean.DiscoveryFragAttentionListBean;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeBean;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.IsPushTrueOrFalseEvent;
import com.lornerix.wealth.model.event.UpdateHomeRecommendDataEvent;
import com.lornerix.wealth.ui.activity.SelectInvestActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.adapter.FragmentDiscoverAttentionRecycleAdapter;
import com.lornerix.wealth.ui.adapter.FragmentDiscoveryRecyclePopAdapter;
import com.lornerix.wealth.ui.adapter.FragmentDiscoveryRecycleTopAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发现页面的fragment
 * 直接点进行查询的展示界面，用recycleview
 */
public class DiscoveryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "DiscoveryFragment";
    //启动回传的flag
    private static final int MINE_LOVE_TYPE = 1235;

    private Context context;
    private CommonProtocol protocol;    //定义全部网路请求类
    private String userId;
    private LinearLayout ll_empty;    //无数据界面
    /**
     * True while the latest list request was a first-page load and false while it was a load-more;
     * the callbacks use it to choose between replacing the list, appending to it and rolling the
     * page back.
     */
    boolean refresh2;    //刷新的标记
    int page = 1;
    /**
     * When false, initView, the follow action and the type saving send no requests.
     */
    protected boolean isHaveToken;
    private RecyclerView recycleview_top;
    private RecyclerView recycleview_content;
    FragmentDiscoveryRecycleTopAdapter adapter_top;
    FragmentDiscoverAttentionRecycleAdapter adapter_content;
    /**
     * Types picked in SelectInvestActivity, kept from onActivityResult until the type-40 success
     * response rebuilds the bar from them.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> arrayListBack;
    /**
     * Backing list of the type bar; every rebuild clears it and adds the "全部"/"all" entry first,
     * so that entry stays at position 0.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> topAllList;
    /**
     * Types passed to TeacherIndexActivity; a response replaces it only when it is non-empty, so
     * an empty response keeps the previous list.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * The user's types without the "all" entry; it fills the popup grid.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> topList;
    /**
     * Type ID sent with every list request; it starts as "all", the ID of the first bar entry.
     */
    private String condition = "all";
    /**
     * Row of the last tapped instructor. The follow response updates this row, so the list must
     * not change between the tap and the response.
     */
    private int posi;

    List<String> typeList;


    //初始化布局资源
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initView() {

        isHaveToken = SharedPreUtil.getIsHaveToken();
        popList = new ArrayList<>();
        topList = new ArrayList<>();
        topAllList = new ArrayList<>();
        topAllList.add(new DiscoveryFragmentAllTypeListBean("全部","all"));
        context = getActivity();
        recycleview_top = (RecyclerView) findView(R.id.recycleview_top);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        recycleview_content = (RecyclerView) findView(R.id.recycleview_content);


        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // Nothing is fetched without a user ID. With an ID but no token nothing is fetched either,
        // and no message is shown.
        if (userId != null){
            if (isHaveToken) {
                // Responses to these three requests use adapter_top and adapter_content, which
                // initData creates, so they must arrive after initData has run.
                getCaseRecord(true);
                protocol.getInvestType(callBackWealth(false,false),userId);
                protocol.getAllType(callBackWealth(false,false));
            }
        } else {
            showToast("userID为空，请重新登录");
        }



    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        adapter_top = new FragmentDiscoveryRecycleTopAdapter(null, context);
        // Four columns, so the "all" entry and the first three types fill the first row.
        recycleview_top.setLayoutManager(new GridLayoutManager(mContext, 4));
        new LinearLayoutManager(mContext);
        recycleview_top.setAdapter(adapter_top);

        adapter_content = new FragmentDiscoverAttentionRecycleAdapter(null, context);
        recycleview_content.setLayoutManager(new LinearLayoutManager(context));
        recycleview_content.setAdapter(adapter_content);
        adapter_content.setEnableLoadMore(true);
        adapter_content.setOnLoadMoreListener(this, recycleview_content);

        adapter_top.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //如果等于adapter的长度，则代表是“其他类型”的添加类型按钮
                int countAdapter = adapter_top.getItemCount();
                // Every entry is unselected first, so after a normal type tap exactly one entry is
                // selected.
                List<DiscoveryFragmentAllTypeListBean> data = adapter_top.getData();
                for (DiscoveryFragmentAllTypeListBean bean :data ) {
                    bean.setSelect(false);
                }

                // The last position is handled as the add-type button rather than as a type; for
                // example, with 5 items, position 4 opens the picker.
                if (position + 1 == adapter_top.getItemCount()) {//如果等于adapter的长度，则代表是“其他类型”的添加类型按钮


                    //跳入投资类型进行选择
                    if (countAdapter == 1) { //如果一个都没有
                        Intent intent = new Intent();
                        intent.putExtra("DiscoveryFragment", "DiscoveryFragment");
                        Bundle mBundle = new Bundle();
                        intent.setClass(context, SelectInvestActivity.class);
                        DiscoveryFragment.this.startActivityForResult(intent, MINE_LOVE_TYPE);
                    } else {
                        // The copy holds every bar entry, the "all" entry too, and goes out as the
                        // "ListSerializable" parcelable list.
                        ArrayList<DiscoveryFragmentAllTypeListBean> arrayList = new ArrayList<>();
                        List<DiscoveryFragmentAllTypeListBean> data1 = adapter_top.getData();
                        for (DiscoveryFragmentAllTypeListBean it : data1) {
                            arrayList.add(it);
                        }

                        Intent intent = new Intent();
                        Bundle mBundle = new Bundle();
                        intent.setClass(context, SelectInvestActivity.class);

                        intent.putExtra("DiscoveryFragment", "DiscoveryFragment");
                        mBundle.putParcelableArrayList("ListSerializable", arrayList);
                        intent.putExtras(mBundle);
                        DiscoveryFragment.this.startActivityForResult(intent, MINE_LOVE_TYPE);
                    }

                } else {
                    // Marks the tapped type, stores its ID as the filter and reloads the
                    // instructor list from page 1.
                    adapter_top.getData().get(position).setSelect(true);
                    adapter_top.notifyDataSetChanged();
                    DiscoveryFragmentAllTypeListBean bean = adapter_top.getData().get(position);
                    condition = bean.getTypeID();
                    getCaseRecord(true);
                }
            }
        });

        adapter_content.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that the type-29 response knows which row to update.
                posi = position;
                DiscoveryFragAttentionListBean bean = adapter_content.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_name://名字

                        bundle.putString("InstructorID", bean.getInstructorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(context, TeacherIndexActivity.class, bundle);
                        break;

                    case R.id.iv_head://头像

                        bundle.putString("InstructorID", bean.getInstructorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(context, TeacherIndexActivity.class, bundle);
                        break;

                    case R.id.ll_change_attention://点击关注

                        bean.getIsConcern();
                        // The result comes back as response type 29 and changes the row at posi.
                        if (isHaveToken) {
                            protocol.getInstructorAttention(callBackWealth(false,false),userId,bean.getInstructorId(),true,"发现界面");
                        }

                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with the picker's request code is read, and data is used without a
        // null check, so an OK result must carry extras.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MINE_LOVE_TYPE:
                    arrayListBack = data.getExtras().getParcelableArrayList("ListSerializable");
                    if (arrayListBack != null && arrayListBack.size() > 0) {
                        // Joins the type IDs with a trailing comma: IDs 3 and 7 give "3,7,", which
                        // is sent as the user's types.
                        StringBuilder s1 = new StringBuilder();
                        for (DiscoveryFragmentAllTypeListBean bean : arrayListBack
                                ) {
                            s1.append(bean.getTypeID()).append(",");
                        }
                        LogUtils.e("**********", s1.append("").append(",").toString());
                        if (isHaveToken) {
                            protocol.getAddType(callBackWealth(false,false),userId,s1.toString());
                        }

                    }else if(arrayListBack != null && arrayListBack.size() == 0){
                        if (isHaveToken) {
                            protocol.getAddType(callBackWealth(false,false),userId,"空");
                        }
                    }

                // The picker case has no break, so it falls through to default, which only breaks.
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data2) {//请求回调后的数据，不属于人的操作
        super.onSuccessCallBack(reqType, data2);

        // Type 39 is read as a page of instructors. A first-page load shows the empty view when no
        // items come back and otherwise swaps in the list. A load-more appends the page and ends
        // loading on an empty page.
        if (reqType == 39) {

            DiscoveryFragAttentionBean bean2 = JsonUtils.getParseJsonToBean(data2, DiscoveryFragAttentionBean.class);
            List<DiscoveryFragAttentionListBean> list =  bean2.getList();
            if (refresh2) {
                if (list.size() == 0){//服务器返回的数据
                    ll_empty.setVisibility(View.VISIBLE);
                    recycleview_content.setVisibility(View.GONE);
                }else{
                    ll_empty.setVisibility(View.GONE);
                    recycleview_content.setVisibility(View.VISIBLE);
                    adapter_content.setNewData(list);
                }

            } else {
                adapter_content.addData(bean2.getList());
                adapter_content.loadMoreComplete();
                if (bean2.getList().size() == 0) {
                    adapter_content.loadMoreEnd();
                }
            }
        } else if (reqType == 40) {    //更改添加的类型
            // Type 40 answers the saving of picked types, and msg "1" means success; bean.getMsg()
            // must not be null, since equals is called on it.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data2, MsgOrTextMsgBean.class);

            if (bean.getMsg().equals("1")) {//成功
                showToast("添加类型成功");

                // The bar is rebuilt from arrayListBack, so that field must still hold the list
                // that onActivityResult sent.
                topAllList.clear();
                topAllList.add(new DiscoveryFragmentAllTypeListBean("全部","all"));
                topAllList.addAll(arrayListBack);
                adapter_top.setNewData(topAllList);
                topList = arrayListBack;
                // The local type table is cleared and then refilled with one row per picked type,
                // each built with null as its first constructor argument.
                PersonAllTypesDao personAllTypeDao = EntityManager.getInstance().getPersonAllTypeDao();
                //整体更新数据库

                personAllTypeDao.deleteAll();//先全部删除
                if (arrayListBack != null && arrayListBack.size() > 0) {
                    for (DiscoveryFragmentAllTypeListBean bean1 :arrayListBack
                         ) {
                        PersonAllTypes personAllTypes = new PersonAllTypes(null, bean1.getTypeName(), bean1.getTypeID());
                        personAllTypeDao.save(personAllTypes);
                    }
                }

                //更新gdb里列表的值
                EventBus.getDefault().post(new UpdateHomeRecommendDataEvent(true));
                //更新gdb里,是否是个人选择的收入
                EventBus.getDefault().post(new IsPushTrueOrFalseEvent(true));

            } else {//失败
                showToast("添加类型失败");
            }

        } else if (reqType == 29) {    //点击关注和取消关注后，成功后的提示

            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data2, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // "1" marks the row at posi as followed and "0" marks it as not followed. "3" means
            // the user tried to follow themself, and any other value is shown as a failure.
            if (msg.equals("1")) {//关注
                showToast("关注成功");
                //改变
                adapter_content.getData().get(posi).setIsConcern("true");
                adapter_content.notifyDataSetChanged();
            } else if (msg.equals("3")) {//不能关注自己
                showToast("自己不能关注自己");
            } else if (msg.equals("0")) {//取消关注
                showToast("取消关注成功");
                //改变
                adapter_content.getData().get(posi).setIsConcern("false");
                adapter_content.notifyDataSetChanged();
            } else {//失败
                showToast("操作失败");
            }

        } else if (reqType == 41) {
            // Type 41 is a type list converted from SimpleBean into bar items. It rebuilds the bar
            // behind the "all" entry and rewrites the local table the same way a type-40 success
            // does, but posts no events.
            DiscoveryFragmentAllTypeBean bean2 = JsonUtils.getParseJsonToBean(data2, DiscoveryFragmentAllTypeBean.class);
            ArrayList<DiscoveryFragmentAllTypeListBean> listBean = new ArrayList<>();
            for (SimpleBean s : bean2.getList()) listBean.add(new DiscoveryFragmentAllTypeListBean(s.getTypeName(), s.getTypeID()));
            topAllList.clear();
            topAllList.add(new DiscoveryFragmentAllTypeListBean("全部","all"));
            topAllList.addAll(listBean);
            adapter_top.setNewData(topAllList);
            topList = listBean;
            PersonAllTypesDao personAllTypeDao = EntityManager.getInstance().getPersonAllTypeDao();
            //整体更新数据库
            personAllTypeDao.deleteAll();//先全部删除
            if (listBean != null && listBean.size() > 0) {
                for (DiscoveryFragmentAllTypeListBean bean1 : listBean
                        ) {
                    PersonAllTypes personAllTypes = new PersonAllTypes(null,bean1.getTypeName(),bean1.getTypeID());
                    personAllTypeDao.save(personAllTypes);
                }
            }


        } else if (reqType == 42) {
            // Type 42 goes through the same conversion, but it only feeds popList, and only when
            // the list is non-empty.
            DiscoveryFragmentAllTypeBean bean2 = JsonUtils.getParseJsonToBean(data2, DiscoveryFragmentAllTypeBean.class);
            ArrayList<DiscoveryFragmentAllTypeListBean> listBean = new ArrayList<>();
            for (SimpleBean s : bean2.getList()) listBean.add(new DiscoveryFragmentAllTypeListBean(s.getTypeName(), s.getTypeID()));
            if(listBean.size() > 0){
                popList = listBean;
            }

        }

    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back, so the retry asks for the same page: if page 3
        // fails, page drops to 2 and the next load-more requests 3 again.
        if (reqType == 39 && !refresh2) {
            page--;
            adapter_content.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as in onFailCallBack, for a list request that ended with an exception.
        if (reqType == 39 && !refresh2) {
            page--;
            adapter_content.loadMoreFail();
        }
    }

    private void getCaseRecord(boolean refresh) {
        //设置refresh2，若为false，则是上拉刷新做的操作
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Ten instructors per page, filtered by condition and paged by the value set just above.
        protocol.getReInstructorinfo(callBackWealth(false,false), userId, condition,10,page);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
        }
    }

    /**
     * Builds a popup with a three-column grid filled from topList; tapping an entry sets condition
     * and reloads the instructor list from page 1.
     */
    private void setListPopupWindow(){
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.item_fragment_discovery_popupwindow, null, false);
        RecyclerView recycleview = (RecyclerView) contentView.findViewById(R.id.recycleview);
        final FragmentDiscoveryRecyclePopAdapter popAdapter = new FragmentDiscoveryRecyclePopAdapter(null,context);
        popAdapter.setNewData(topList);

        recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleview.setAdapter(popAdapter);

        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int countAdapter = popAdapter.getItemCount();
                // The last grid position resets the filter to "all"; both branches reload page 1
                // the same way whatever the item count.
                if (position + 1 == popAdapter.getItemCount()) {//如果等于adapter的长度，则代表是“全部类型”的添加类型按钮
                    condition = "all";
                    if (countAdapter == 1) { //如果一个都没有
                        getCaseRecord(true);
                    } else {
                        getCaseRecord(true);
                    }
                } else {
                    // Any other position filters the list by the tapped type.
                    DiscoveryFragmentAllTypeListBean bean = popAdapter.getData().get(position);
                    condition = bean.getTypeID();
                    getCaseRecord(true);
                }
            }
        });

        PopupWindow window = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
    }

    /**
     * Builds a multi-choice dialog of four fixed entries, with the first and third checked at the
     * start. Ticks are tracked in checkedItems, and confirming shows a toast with the index of
     * each checked entry.
     */
    private void setAllTypeDialog(){
        final String[] items = {"贵金属一","私募二","基金三","石油四"};        //存放全部的数组
        final boolean[] checkedItems = {true, false, true, false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setIcon(R.mipmap.login_logo)
                .setTitle("选择投资类型")
                .setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The array is shared with the confirm handler, which reads the ticks
                        // saved here.
                        checkedItems[which] = isChecked;                   //保存选中的状态
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < checkedItems.length; i++) {
                            if (checkedItems[i]) {
                                showToast("选中了" + i);
                            }
                        }
                        dialog.dismiss();
                    }
                }).create();
        Window dialogWindow = dialog.getWindow();
        // The size is set after create() and before show(): 200dp converted to pixels by
        // Global.dp2px for the width, and wrap-content for the height.
        dialogWindow.setLayout(Global.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


}
