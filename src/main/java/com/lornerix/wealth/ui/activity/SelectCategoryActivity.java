/*
 * Shows the categories stored in the local database in a three-column grid, lets the user pick
 * them, and hands the choice back when the user leaves. onCreate binds views and calls initView,
 * which reads the limit, preselected names and title from mBundle, builds the adapter and its tap
 * handling, fills the grid from the database and finally rereads the limit from the intent. A tap
 * either toggles an item within the limit or switches a single choice. On back, onBackPressed
 * posts a SelectChangeEvent whose list puts the selected items first.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.event.SelectChangeEvent;
import com.lornerix.wealth.ui.adapter.SelectCategoryTwoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCategoryActivity extends BaseActivityB {
    private static final String TAG = "SelectCategoryActivity";
    private Context context;
    private CommonProtocol protocol;
    private String userId;
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.rv_service_detail)
    RecyclerView recycleview;
    private SelectCategoryTwoAdapter adapter;

    /**
     * 进入当前页面最多选几个TYPE
     */
    private int maxSelect;
    private String selectedItems;
    private String selectedTittle;
    private SimpleBean typeSimpleBean;
    private boolean refresh2;
    /**
     * Recomputed from scratch on every multi-select tap rather than kept up to date between taps.
     */
    private int selected = 0;

    @Override
    public void onResume() {

        super.onResume();
    }


    @Override
    public void onPause() {

        super.onPause();
    }


    /**
     * 设置页面标题
     *
     * @param title
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (null != tvPagetitle) {
            tvPagetitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        ButterKnife.bind(this);
        // When mBundle is null these fields keep their defaults, so maxSelect stays 0 until
        // initData runs and the default title is shown.
        if (mBundle != null) {
            maxSelect = mBundle.getInt("max_select", 1);
            selectedItems = mBundle.getString("selectedItems", "");
            selectedTittle = mBundle.getString("selectedTittle", "");
        }
        if (!TextUtils.isEmpty(selectedTittle)) {
            tvPagetitle.setText(selectedTittle);
        } else {
            setPageTitle("选择类型");
        }
        protocol = new CommonProtocol();
        adapter = new SelectCategoryTwoAdapter(null, this);
        recycleview.requestFocus();
        recycleview.setLayoutManager(new GridLayoutManager(context, 3));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<SimpleBean> data=adapter.getData();
                final  SimpleBean bean= adapter.getData().get(i);
                // With a limit above one, the tap toggles the item and then every item is counted;
                // if the count exceeds the limit, the toggle is undone and a toast is shown.
                // Example: maxSelect 3 with three already selected, tapping a fourth gives a count
                // of 4, so it is unselected again and the grid is not refreshed. Tapping an item
                // that is already selected always lowers the count and is accepted.
                if(maxSelect>1) {
                    bean.setSelect(!bean.getIsSelect());
                    selected=0;
                    for (SimpleBean datum : data) {
                        if (datum.isSelect()) {
                            selected++;
                        }
                    }
                    if (selected > maxSelect) {
                        bean.setSelect(false);
                        showToast("最多选择" + maxSelect + "个");
                    } else {

                        baseQuickAdapter.notifyDataSetChanged();
                    }
                } else {//单选
                    // Every item is cleared before the tapped one is set, so exactly one stays
                    // selected, even when the tapped item was already selected.
                    for (SimpleBean datum : data) {
                            datum.setSelect(false);
                    }
                    bean.setSelect(true);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        // Order matters: the adapter must exist before the cache load fills it and marks the
        // preselected items.
        optHomeDataFromCache();
        initData();
    }

    public void initData() {
        // Runs last in initView, so the intent's max_select overrides the value read from mBundle.
        maxSelect = getIntent().getExtras().getInt("max_select", 1);
    }

    private void optHomeDataFromCache() {
        List<SimpleBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSimpleBeanDao()
                .loadAll());
        // The list was just created, so only the empty case applies: an empty table leaves the
        // adapter with no data and skips preselection.
        if (list == null || list.isEmpty()) {
            return;
        }
        adapter.setNewData(list);
        // Preselection marks the same bean objects the adapter now holds, so their selected state
        // shows through the adapter without a new list.
        if(!TextUtils.isEmpty(selectedItems)) {
            setMySelected(selectedItems, list);
        }
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The event is posted after the default back handling, and its list is built by
        // removeDuplicate from the adapter's current data.
        EventBus.getDefault().post(new SelectChangeEvent(true, removeDuplicate()));
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 处理被选中的TYPE置顶的方法
     */
    public List<SimpleBean> removeDuplicate() {

        // Moves the selected items to the front of a copy of the adapter data and keeps the
        // relative order within each group. Example: A, B*, C, D* becomes B, D, A, C. The
        // adapter's own list is not reordered.
        List<SimpleBean> list = new ArrayList<>();
        List<SimpleBean> listAllType = new ArrayList<>();
        listAllType.addAll(adapter.getData());
        for (Iterator<SimpleBean> iterator = listAllType.iterator(); iterator.hasNext(); ) {
            SimpleBean simpleBean = iterator.next();

            if (simpleBean.isSelect()) {
                list.add(simpleBean);
                iterator.remove();
            }
        }
        listAllType.addAll(0, list);
        return listAllType;
    }

    /**
     * 进入这个页面时处理已经有的选中的TYPE
     *
     * @param selectedStr     有选中的TYPE就处理的数据
     * @param simpleBeanList 数据库中的数据
     */
    public List<SimpleBean> setMySelected(String selectedStr, List<SimpleBean> simpleBeanList) {
        List<SimpleBean> lists = new ArrayList<>();
        List<String> label = null;
        // selectedStr is split on commas, and each piece is compared with every bean's typeName by
        // exact equality. Example: "a,b" marks the beans named a and b, while " b" with a space
        // matches nothing. optHomeDataFromCache ignores the returned list and relies only on these
        // marks.
        label = Arrays.asList(selectedStr.split(","));
        List<SimpleBean> list = new ArrayList<>();
        List<SimpleBean> listAllType = new ArrayList<>();
        for (String labelItem : label) {
            for (SimpleBean listBean : simpleBeanList) {
                if (listBean.getTypeName().equals(labelItem)) {
                    listBean.setSelect(true);
                }
                list.add(listBean);
            }
        }
        listAllType.addAll(list);

        return listAllType;
    }


}
