/*
 * Loads the stored user's system messages 10 at a time through CommonProtocol and shows them in a
 * ListAdapter that supports load-more. Responses come back through onSuccessCallBack and are
 * routed by request type. Type 20 carries a page of messages, and type 21 is shown to the user as
 * a delete result. Tapping a message opens it in a full-screen popup and reports it as read if it
 * was unread. A long press switches the adapter into checkbox mode, where the select-all boxes and
 * the delete button work on the adapter's map from list position to checked state. page and
 * refresh2 record which request is in flight, so the callbacks know whether to replace or append
 * data and what to roll back on failure.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SystemMsgRecycleBean;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.ui.adapter.ListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemMsgActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    private static final String TAG = "SystemMsgActivity";
    ImageButton btn_back;
    CheckBox tv_all_select_yes;
    CheckBox tv_all_select_no;
    RelativeLayout rl_data;
    LinearLayout ll_all_checkbox;
    Button btn_delete;
    TextView tv_cancel;
    RecyclerView recycleview;
    LinearLayout ll_empty;
    ListAdapter adapter;
    private ExpandableListView expandableListView;
    private CommonProtocol protocol;
    private String userId;
    /**
     * Current page number. It is reset to 1 on refresh and raised before each load-more request,
     * then lowered again if that load-more fails, so the retry asks for the same page.
     */
    int page = 1;
    /**
     * True when the latest type-20 request was a refresh of page 1, false when it was a load-more;
     * the success and failure callbacks branch on it.
     */
    boolean refresh2 = false;
    @Override
    protected void setPageTitle(String titleName) {
        // Layouts without a tv_title view are skipped silently because of the null check.
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(titleName);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initView() {
        // protocol must exist before getCaseRecord runs, because that method sends its request
        // through it.
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // A page is requested only when a user id is stored; otherwise a toast asks the user to
        // log in again and nothing is loaded.
        if(userId !=null){
            getCaseRecord(true);
        }else {
            showToast("userID为空，请重新登录");
        }

        setPageTitle("系统消息");
        btn_back = (ImageButton) findView(R.id.btn_back);
        tv_all_select_yes = (CheckBox) findView(R.id.tv_all_select_yes);
        tv_all_select_no = (CheckBox) findView(R.id.tv_all_select_no);
        rl_data = (RelativeLayout) findView(R.id.rl_data);
        ll_all_checkbox = (LinearLayout) findView(R.id.ll_all_checkbox);
        btn_delete =(Button)findView(R.id.btn_delete);
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        recycleview = (RecyclerView)findView(R.id.recycleview);
        ll_empty = (LinearLayout)findView(R.id.ll_empty);

    }

    @Override
    public void onSuccessCallBack(int requestType, String result) {
        super.onSuccessCallBack(requestType, result);
        // On refresh, an empty page switches to the empty view and a non-empty page replaces the
        // adapter data. On load-more, the items are appended and the footer is completed, and an
        // empty page also calls loadMoreEnd so the adapter stops asking for more. For example, if
        // page 3 returns 0 items, the list ends there.
        if (requestType == 20) {
            SystemMsgRecycleBean recycleBean = JsonUtils.getParseJsonToBean(result, SystemMsgRecycleBean.class);
            List<SystemMsgRecycleListBean> list = recycleBean.getList();
            if (refresh2) {
                if (list.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    rl_data.setVisibility(View.GONE);
                } else {
                    adapter.setNewData(list);
                }
            } else {
                adapter.addData(recycleBean.getList());
                adapter.loadMoreComplete();
                if (recycleBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (requestType == 21) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            // The server answers "1" for a successful delete; any other value shows the failure
            // toast.
            if (bean.getMsg().equals("1")) {
                showToast("删除成功");
            } else {
                showToast("删除失败");
            }
        } else if (requestType == 22) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            bean.getMsg();

        }
    }

    @Override
    public void initListener() {
        // The activity handles all six controls itself, and onClick(View) dispatches them by view
        // id.
        btn_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_all_select_no.setOnClickListener(this);
        tv_all_select_yes.setOnClickListener(this);
        ll_all_checkbox.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            stringList.add("demo++" + i);
        }
        // The adapter starts with null data and is filled by the type-20 callback.
        adapter = new ListAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list scrolls to its end.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean showBox = SystemMsgActivity.this.adapter.getShowBox();
                // In checkbox mode a tap only passes the position to setSelectItem and opens
                // nothing.
                if (showBox) {
                    SystemMsgActivity.this.adapter.setSelectItem(position);
                } else {
                    //未读消息上报并标记为已读
                    SystemMsgRecycleListBean message = (SystemMsgRecycleListBean) adapter.getData().get(position);
                    // Only unread messages are reported, so reopening a read message sends no
                    // request. The read flag is set locally in every case, and the list is redrawn
                    // so the change shows at once.
                    if(!message.getIsRead()){
                        protocol.getQDSendMsg(callBackWealth(false,false),message.getID());
                    }
                    message.setIsRead(true);
                    SystemMsgActivity.this.adapter.notifyDataSetChanged();

                    //全屏弹窗显示消息内容
                    View cussView = LayoutInflater.from(SystemMsgActivity.this).inflate(R.layout.item_activity_systemmsg_content, null, false);
                    TextView tv_item_activity_systemmsg_date = (TextView) cussView.findViewById(R.id.tv_content);
                    tv_item_activity_systemmsg_date.setText(message.getMsg());
                    // The popup fills the screen, and the final true makes it focusable, so with
                    // outside touch enabled a touch outside it dismisses it. It is anchored below
                    // the tapped row.
                    final PopupWindow popupWindow = new PopupWindow(cussView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.showAsDropDown(view);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //设置显示多选框
                SystemMsgActivity.this.adapter.setShowBox();
                SystemMsgActivity.this.adapter.setSelectItem(position);
                SystemMsgActivity.this.adapter.notifyDataSetChanged();
                // The visibility of the bottom bar follows the state that getShowBox reports after
                // setShowBox. When checkbox mode ends up off, the bar is hidden and every
                // selection is cleared.
                boolean showBox = SystemMsgActivity.this.adapter.getShowBox();
                if (showBox) {
                    btn_delete.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.VISIBLE);
                    ll_all_checkbox.setVisibility(View.VISIBLE);
                } else {
                    btn_delete.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.INVISIBLE);
                    ll_all_checkbox.setVisibility(View.GONE);
                    //关闭显示，Map集合全部设为false
                    SystemMsgActivity.this.adapter.setNoSelect();
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel leaves checkbox mode, hides the bar and clears all selections, then
                // redraws the list so the checkboxes disappear.
                adapter.setNoShowBox();
                btn_delete.setVisibility(View.GONE);
                ll_all_checkbox.setVisibility(View.GONE);
                adapter.setNoSelect();
                adapter.notifyDataSetChanged();
                tv_cancel.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_all_select_yes:
                // The two all-select boxes act as a pair, so checking one unchecks the other. The
                // loop sets every key from 0 to size-1, which are the list positions, to true.
                tv_all_select_no.setChecked(false);
                //实现全选
                Map<Integer, Boolean> m = adapter.getMap();
                for(int i = 0;i<m.size(); i++) {
                    m.put(i, true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_all_select_no:
                tv_all_select_yes.setChecked(false);
                Map<Integer, Boolean> m2 = adapter.getMap();
                // Sets every position in the map to false.
                for(int i = 0;i<m2.size(); i++) {
                    m2.put(i, false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete:
                adapter.getData();
                //执行删除操作
                StringBuilder build = new StringBuilder("");
                Map<Integer, Boolean> map = adapter.getMap();
                // The loop walks from the highest position down, so removing an item from the list
                // does not shift the positions still to be visited. Each checked ID is inserted at
                // the front with a trailing comma. For example, if positions 1 and 3 are checked
                // with IDs a and b, the result is "a,b,".
                for (int i = map.size() - 1; i >= 0; i--) {
                    if(map.get(i)){
                        Log.e(TAG,"你选了第："+i +"项");
                        SystemMsgRecycleListBean bean = adapter.getData().get(i);
                        build.insert(0, bean.getID() + ",");
                        //在3个地方应该同步删除
                        map.remove(i);
                        adapter.getData().remove(i);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The map is rebuilt with keys 0 to left-1, all set to false, so its keys match
                // the positions of the shortened list.
                int left = map.size();
                map.clear();
                for (int i = 0; i < left; i++) {
                    map.put(i, false);
                }
                // All selected IDs are sent in one request as a single comma-separated string.
                protocol.getMsgDel(callBackWealth(false,false),build.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this at the end of the list, and it fetches the next page.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more of type 20 rolls back page and shows the adapter's retry footer;
        // a failed refresh leaves page at 1.
        if (reqType == 20 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, here for a request that threw an error.
        if (reqType == 20 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Sets page and refresh2, then asks for 10 messages of that page. For example, after a refresh
     * page is 1, two load-mores raise it to 3, and if the second one fails page returns to 2.
     */
    private void getCaseRecord(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getSendMsg(callBackWealth(false,false),userId,10,page);
    }
}
