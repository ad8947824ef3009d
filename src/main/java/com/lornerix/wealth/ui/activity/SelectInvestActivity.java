/*
 * Lets the user pick liked investment categories from a list fetched from the server, with the
 * caller's current choices shown as already selected. initView requests all types and reads the
 * intent extras, and the reply (type 42) builds a selectable list, marking entries whose names
 * match the passed categories. On confirm, a caller that passed the "DiscoveryFragment" extra gets
 * the selection back as an activity result. Otherwise the selected type IDs are uploaded, and a
 * successful reply (type 67) moves on to RecommendTeacherActivity. Skip goes to that screen
 * without uploading.
 */
package com.lornerix.wealth.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeBean;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SelectInvestBean;
import com.lornerix.wealth.ui.adapter.SelectInvestAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择喜欢的投资类型
 */
public class SelectInvestActivity extends BaseActivity {
    private RecyclerView recycleview;
    private SelectInvestAdapter adapter;
    private CommonProtocol protocol;
    private String userId;
    /**
     * Categories the caller already chose, read from "ListSerializable"; null when no extras were
     * passed.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> arrayList;
    /**
     * The value "DiscoveryFragment" switches confirm to return-result mode and hides the skip
     * button.
     */
    private String extra;
    /**
     * tv_sure:确定按钮
     * tv_skip:跳过按钮
     */
    private TextView tv_sure;
    private TextView tv_skip;
    /**
     * Filled from the type reply with every entry unselected at first, then handed to the adapter.
     */
    private List<SelectInvestBean> investBeanList;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_invest;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // The reply to this request is handled in onSuccessCallBack as type 42.
        protocol.getAllType(callBackWealth(false, false));

        Intent i = getIntent();
        extra = i.getStringExtra("DiscoveryFragment");
        Bundle bundle = i.getExtras();
        if (bundle != null) {
            arrayList = bundle.getParcelableArrayList("ListSerializable");
        }

        tv_sure = (TextView) findView(R.id.tv_sure);
        tv_skip = (TextView) findView(R.id.tv_skip);
        // Comparing only after the null check keeps a missing extra in the upload mode, with skip
        // visible.
        if (extra != null && extra.equals("DiscoveryFragment")) {
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_skip.setVisibility(View.VISIBLE);
        }

        investBeanList = new ArrayList<>();

        setPageTitle("我喜欢的投资");
        ImageButton imageButton = (ImageButton) findView(R.id.btn_back);
        // With back hidden, the screen is left through confirm or skip.
        imageButton.setVisibility(View.INVISIBLE);

        recycleview = (RecyclerView) findView(R.id.recycleview);
        adapter = new SelectInvestAdapter(null, this);
        recycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void initListener() {
        tv_sure.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 42) {
            DiscoveryFragmentAllTypeBean bean = JsonUtils.getParseJsonToBean(data, DiscoveryFragmentAllTypeBean.class);
            List<DiscoveryFragmentAllTypeListBean> listBean = new ArrayList<>();
            // Each server type is copied into a name and ID pair.
            for (SimpleBean s : bean.getList()) listBean.add(new DiscoveryFragmentAllTypeListBean(s.getTypeName(), s.getTypeID()));
            // An empty type list leaves the adapter with no data.
            if (listBean.size() > 0) {
                for (DiscoveryFragmentAllTypeListBean typeListBean : listBean) {
                    investBeanList.add(new SelectInvestBean(false, typeListBean.getTypeName(), typeListBean.getTypeID()));
                }
                // Selection is matched by type name, not ID. If the caller passed a category named
                // X, the entry named X starts selected.
                for (SelectInvestBean selectInvestBean : investBeanList) {
                    if (arrayList != null && arrayList.size() > 0) {
                        for (DiscoveryFragmentAllTypeListBean typeListBean : arrayList) {
                            if (selectInvestBean.getTypeName().equals(typeListBean.getTypeName())) {
                                selectInvestBean.setSelect(true);
                            }
                        }
                    }
                }
                adapter.setNewData(investBeanList);
            }
        } else if (reqType == 67) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Only msg "1" counts as success; it opens the next screen and finishes this one.
            if (bean.getMsg().equals("1")) {
                showToast("上传类型成功");
                UIHelper.jumpToAndFinish(this, RecommendTeacherActivity.class);
            } else {
                showToast("上传类型失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                List<SelectInvestBean> selectedList = adapter.getSelectedList();
                if (extra != null && extra.equals("DiscoveryFragment")) {
                    // This local list shadows the field and holds only the current selection.
                    ArrayList<DiscoveryFragmentAllTypeListBean> arrayList = new ArrayList<>();

                    for (SelectInvestBean bean : selectedList) {
                        arrayList.add(new DiscoveryFragmentAllTypeListBean(bean.getTypeName(), bean.getTypeID()));
                    }

                    Bundle bundle = new Bundle();
                    Intent i = new Intent();
                    // The same key the caller used is used for the result, so the caller reads it
                    // back the same way it sent it.
                    bundle.putParcelableArrayList("ListSerializable", arrayList);
                    i.putExtras(bundle);
                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else {
                    // IDs are joined with a trailing comma: IDs 3 and 7 give "3,7,", and no
                    // selection gives an empty string.
                    StringBuilder builder = new StringBuilder();
                    for (SelectInvestBean bean : selectedList) {
                        builder.append(bean.getTypeID()).append(",");
                    }
                    protocol.getMyLikeType(callBackWealth(false, false), userId, builder.toString());
                }
                break;
            case R.id.tv_skip:
                // Skip moves on without sending any selection.
                UIHelper.jumpToAndFinish(this, RecommendTeacherActivity.class);
                break;
        }
    }
}
