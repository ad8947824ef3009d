/*
 * Lets the user pick between three and five analysis labels from a grid and add custom ones, then
 * returns the picks to the caller as one comma-joined string. Labels passed in under "Label" are
 * merged ahead of the server's default labels when the reply to initData arrives, and they start
 * selected. Tapping a grid item toggles its selection or deletes it, the keyboard Done action adds
 * the typed label through checkNewLable, and the title-bar Done button validates through
 * checkTypeLable before finishing with RESULT_OK. The selection count sits in lableSelected, which
 * each of these paths recounts from the adapter's data.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AnalyzeLable;
import com.lornerix.wealth.model.bean.EditLableBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.EditLabelAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.MyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MyLableActivity extends BaseActivityB {

    private static final String TAG = "MyLableActivity";
    private Context context;
    private CommonProtocol mProtocol;

    private String oldLabel;
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_comment)
    EditText edtComment;
    @Bind(R.id.rv_lable)
    RecyclerView rvLable;

    private EditLabelAdapter lableAdapter;
    private int maxSelect = 3;
    private int selected;
    /**
     * Upper bound on selected labels, checked both when toggling and when adding a new label.
     */
    private int maxLableSelect = 5;
    private int lableSelected;
    /**
     * Filled by checkTypeLable; lableString is what the Done button hands back to the caller.
     */
    private String lableString, newLableString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lable);
        ButterKnife.bind(this);
        context = this;
        if (mBundle != null) {
            // The caller's current labels arrive as one comma-separated string, for example "A,B".
            oldLabel = mBundle.getString("Label");
        }
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {

        mProtocol = new CommonProtocol();
        tvPagetitle.setText("擅长分析标签");
        titleRight.setText("完成");
        titleRight.setVisibility(View.VISIBLE);

        //设置标签
        List<EditLableBean> simpleListBean = new ArrayList<>();
        List<String> oldList = new ArrayList<>();
        if (!TextUtils.isEmpty(oldLabel)) {
            oldList = Arrays.asList(oldLabel.split(","));
        }
        if (oldList.size() > 0) {
            for (String typeBean : oldList) {
                EditLableBean simpleBean = new EditLableBean(typeBean, "", true, false);
                simpleListBean.add(simpleBean);
            }
        }
        // The adapter starts empty; its rows come from onSuccessCallBack once the label request
        // returns.
        lableAdapter = new EditLabelAdapter(null, MyLableActivity.this);
        lableAdapter.setEdit(false);
        rvLable.requestFocus();
        // The labels are laid out three per row.
        rvLable.setLayoutManager(new GridLayoutManager(context, 3));
        rvLable.setAdapter(lableAdapter);
        lableAdapter.setEnableLoadMore(true);

        lableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<EditLableBean> data = lableAdapter.getData();
                EditLableBean bean = lableAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.et_gold:
                        //新增标签不可选择
                        if (!bean.isNewLable()) {
                            if (maxLableSelect > 1 && position < lableAdapter.getData().size()) {
                                // Toggle first, then recount every selected bean, so the count
                                // already includes this tap.
                                bean.setSelect(!bean.isSelect());
                                lableSelected = 0;
                                for (EditLableBean listBean : data) {
                                    if (listBean.isSelect()) {
                                        lableSelected++;
                                    }
                                }
                                // Going over five undoes just this toggle and skips the refresh,
                                // so the grid keeps showing the previous state.
                                if (lableSelected > maxLableSelect) {
                                    bean.setSelect(false);
                                    lableSelected = selected - 1;
                                    showToast("最多选择5个");
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    case R.id.iv_del:
                        // Deleting a label also removes any selection it held, because every count
                        // is rebuilt from the adapter's data.
                        lableAdapter.remove(position);
                        break;
                }
            }
        });

        edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String lable = edtComment.getText().toString();
                    if (TextUtils.isEmpty(lable)) {
                        MyToast.shortToast(context, "标签内容不能为空");
                    } else {
                        // The field is cleared here even when checkNewLable rejects the label as a
                        // duplicate or over the limit.
                        checkNewLable();
                        edtComment.setText("");
                    }
                }
                // Returning false leaves the event unconsumed, so the default Done handling of the
                // keyboard still runs.
                return false;
            }
        });
    }


    /**
     * Rebuilds lableString from the selected labels and newLableString from the user-added ones,
     * then reports whether at least three are selected.
     */
    private boolean checkTypeLable() {
        boolean isCheck = true;
        selected = 0;
        lableSelected = 0;
        int newLableSelected = 0;
        List<String> lableList = new ArrayList<>();
        List<String> newLableList = new ArrayList<>();
        for (EditLableBean listBean : lableAdapter.getData()) {
            if (listBean.isSelect()) {
                lableSelected++;
                lableList.add(listBean.getTypeName());
            }
            if (listBean.isNewLable()) {
                newLableSelected++;
                newLableList.add(listBean.getTypeName());
            }
        }
        // List.toString gives "[A, B]"; stripping the brackets and spaces yields "A,B". A space
        // inside a label name is removed as well.
        lableString = lableList.toString();
        lableString = lableString.replace("[", "");
        lableString = lableString.replace("]", "");
        lableString = lableString.replace(" ", "");

        newLableString = newLableList.toString();
        newLableString = newLableString.replace("[", "");
        newLableString = newLableString.replace("]", "");
        newLableString = newLableString.replace(" ", "");

        // The minimum of three is checked here, and it shows a toast whenever this runs, including
        // after each label is added.
        if (lableSelected < 3) {
            showToast("分析标签不应少于3个");
            isCheck = false;
        }
        return isCheck;
    }

    public void initData() {
        // The reply is parsed in onSuccessCallBack under request type 165.
        mProtocol.GetTerritoryIosLabel(callBackWealth(false, false), getUserID());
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 165) {
            AnalyzeLable analyzeLable = JsonUtils.getParseJsonToBean(data, AnalyzeLable.class);
            List<EditLableBean> simpleList = new ArrayList<>();
            List<String> list = new ArrayList<>();
            // keeps insertion order so the old labels come first and get selected below
            Set<String> lableBeanSet = new LinkedHashSet<>();
            // The default labels come as one comma-separated string. An empty value leaves the
            // list empty.
            if (!TextUtils.isEmpty(analyzeLable.getDefaultLabel())) {
                list = Arrays.asList(analyzeLable.getDefaultLabel().split(","));
            }
            List<String> oldList = new ArrayList<>();
            if (!TextUtils.isEmpty(oldLabel)) {
                oldList = Arrays.asList(oldLabel.split(","));
            }
            if (oldList.size() > 0) {
                for (String typeBean : oldList) {
                    lableBeanSet.add(typeBean);
                }
            }
            if (list.size() > 0) {
                for (String typeBean : list) {
                    lableBeanSet.add(typeBean);
                }
            }

            for (String typeBean : lableBeanSet) {
                EditLableBean simpleBean = new EditLableBean(typeBean, "");
                simpleList.add(simpleBean);
            }
            // Distinct old labels fill the first slots of the set, so selecting the first N rows
            // selects exactly them. For example, old "A,B,A" and defaults "B,C" give rows A, B, C
            // with N = 2, so A and B are selected.
            for (int i = 0; i < new LinkedHashSet<>(oldList).size(); i++) {
                simpleList.get(i).setSelect(true);
            }
            // setNewData replaces the whole grid, including any labels the user added before the
            // reply came.
            lableAdapter.setNewData(simpleList);
        } else if (reqType == 229) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Any msg other than "1" shows the returned textMsg to the user.
            if (!"1".equals(msgBean.getMsg())) {
                showToast(msgBean.getTextMsg());
            }
        }
    }

    public void checkNewLable() {
        String newLabel;
        newLabel = edtComment.getText().toString();
        if (!TextUtils.isEmpty(newLabel)) {
            lableSelected = 0;
            // One pass counts the selected labels and rejects an exact, case-sensitive name match.
            // A match returns before the count is finished.
            for (EditLableBean listBean : lableAdapter.getData()) {
                if (listBean.isSelect()) {
                    lableSelected++;
                }
                if (newLabel.equals(listBean.getTypeName())) {
                    showToast("此标签已存在");
                    return;
                }
            }

            // The check keeps one slot for the label being added, so with five already selected
            // the sixth is refused.
            if (lableSelected + 1 > maxLableSelect) {
                showToast("最多选择5个");
                return;
            }
            EditLableBean bean = new EditLableBean(newLabel, "", true, true);
            lableAdapter.addData(bean);
            edtComment.setText("");
            // Runs the validation again so lableString and newLableString include the added label.
            checkTypeLable();
        } else {
            showToast("标签内容为空");
        }
    }

    @OnClick({R.id.back_bar, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                // Closing this way sets no result, so the caller receives the activity's default
                // canceled result.
                finish();
                break;
            case R.id.title_right:   //完成
                // Finishes only when three or more labels are selected. Otherwise checkTypeLable's
                // toast explains why and the screen stays open.
                if (checkTypeLable()) {
                    Intent intent = new Intent();
                    intent.putExtra("lableString", lableString);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
