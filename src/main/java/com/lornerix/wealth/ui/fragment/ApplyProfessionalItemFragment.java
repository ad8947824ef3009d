/*
 * Shows one page of a multi-page application form where the user picks categories in a horizontal
 * list, up to three, and labels in a three-column grid, up to five. Categories come from a local
 * database cache, or from the network when that cache is empty; labels come from a network
 * response. Each accepted selection change runs checkTypeLable, which rebuilds the comma-separated
 * type and label strings and enables the next button only when at least one category and three
 * labels are chosen. Moving on writes those strings into the GeniusApplyInfo received over
 * EventBus, posts a page change and submits the application.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.AnalyzeLable;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.EditLableBean;
import com.lornerix.wealth.model.bean.GeniusApplyInfo;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.event.ChangePageEvent;
import com.lornerix.wealth.model.event.GeniusInfoEvent;
import com.lornerix.wealth.model.event.NewLabelEvent;
import com.lornerix.wealth.model.event.SelectChangeEvent;
import com.lornerix.wealth.ui.activity.SelectCategoryActivity;
import com.lornerix.wealth.ui.adapter.EditLabelAdapter;
import com.lornerix.wealth.ui.adapter.SelectCategoryTwoAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：申请领域
 */
public class ApplyProfessionalItemFragment extends BaseFragmentButter {

    private static final String TAG = "ApplyProfessionalItemFragment";
    @Bind(R.id.rv_type)
    RecyclerView             rvType;
    @Bind(R.id.tv_more_type)
    TextView                 tvMoreType;
    @Bind(R.id.rv_lable)
    RecyclerView             rvLable;
    @Bind(R.id.tv_last_step)
    TextView                 tvLastStep;
    @Bind(R.id.tv_next_step)
    TextView                 tvNextStep;

    private Context           context;
    int                       page;
    private int               isPerson   = 0;
    /**
     * Above 1 a tap toggles one category among several; at 1 or below, a tap clears all the others
     * and selects only the tapped one.
     */
    private int               maxSelect  = 3; // 默认最多选3
    private int               selected; // 已选类型个数统计
    private int               maxLableSelect = 5; // 最多选5个
    private int               lableSelected; // 已选标签个数统计
    private String            lableString; // 已选标签字符串
    private String            newLableString; // 新增用户标签字符串
    private CommonProtocol    protocol;
    boolean                   refresh2;
    @Bind(R.id.ll_content)
    LinearLayout              llContent;
    private SelectCategoryTwoAdapter typeAdapter;
    private EditLabelAdapter lableAdapter;
    private String articalId;
    private String type;
    /**
     * Set only by a GeniusInfoEvent. toGeniusApply calls methods on it, so that event must arrive
     * before the next step is used.
     */
    private GeniusApplyInfo geniusApplyInfo;
    /**
     * Holds the selected type IDs joined by checkTypeLable, with the list brackets removed.
     */
    private String typeString;

    private String userId;

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * The page index is stored under the key "articalId" and read back into page by initView. The
     * previous and next buttons announce page - 1 and page + 1.
     */
    public static ApplyProfessionalItemFragment newInstant(@NonNull int page,int isperson) {
        ApplyProfessionalItemFragment f = new ApplyProfessionalItemFragment();
        Bundle                        bundle = new Bundle();
        bundle.putInt("articalId", page);
        bundle.putInt("isperson", isperson);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_professional_apply_item, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        context  = getActivity();
        protocol = new CommonProtocol();
        // The check is needed because onCreateView, and so initView, can run again for the same
        // instance while it stays registered until onDestroy. EventBus throws when a subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != mBundle) {
            page = mBundle.getInt("articalId");
            isPerson = mBundle.getInt("isperson", 0);
        }
        // Stays disabled until checkTypeLable finds at least one category and three labels.
        tvNextStep.setEnabled(false);
        typeAdapter = new SelectCategoryTwoAdapter(null, getContext());
        lableAdapter = new EditLabelAdapter(null, getActivity());
        lableAdapter.setEdit(true);
        rvType.requestFocus();
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        rvType.setAdapter(typeAdapter);
        typeAdapter.setEnableLoadMore(false);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SimpleBean> list = typeAdapter.getData();
                SimpleBean listBean= typeAdapter.getData().get(position);
                if (maxSelect > 1) {
                    listBean.setSelect(listBean.getIsSelect() ? false : true);
                    // The count is rebuilt from scratch after the toggle. With three categories
                    // already chosen, tapping a fourth gives 4 > 3, so that tap is reverted with a
                    // toast and checkTypeLable is skipped.
                    selected = 0;
                    for (SimpleBean bean : list) {
                        if (bean.isSelect())
                            selected++;
                    }
                    if (selected > maxSelect) {
                        listBean.setSelect(false);
                        ApplyProfessionalItemFragment.this.showToast("最多选择" + maxSelect + "个");
                        return;
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Single-choice mode clears every item first, so exactly one category ends up
                    // selected.
                    for (SimpleBean bean : list) {
                        bean.setSelect(false);
                    }
                    listBean.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
                checkTypeLable();
            }
        });
        rvLable.requestFocus();
        rvLable.setLayoutManager(new GridLayoutManager(context, 3));
        rvLable.setAdapter(lableAdapter);
        lableAdapter.setEnableLoadMore(true);
        lableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<EditLableBean> list = lableAdapter.getData();
                EditLableBean listBean = lableAdapter.getData().get(position);
                switch (view.getId()) {
                    // Removing a label is not counted here; checkTypeLable below recounts what
                    // remains.
                    case R.id.iv_del:
                        lableAdapter.remove(position);
                        break;
                    case R.id.et_gold:
                        // Labels the user added through NewLabelEvent cannot be toggled here.
                        if (listBean.isNewLable())
                            return;
                        // The last item is the blank placeholder appended after the label
                        // response, and position < size - 1 keeps it from being selected. With
                        // five labels plus the placeholder, positions 0 to 4 toggle and position 5
                        // is ignored.
                        if (maxLableSelect > 1 && position < lableAdapter.getData().size() - 1) {
                            listBean.setSelect(listBean.isSelect() ? false : true);
                            lableSelected = 0;
                            for (EditLableBean bean : list) {
                                if (bean.isSelect())
                                    lableSelected++;
                            }
                            // A sixth selection is reverted, and the counter is stepped back so it
                            // matches the five that remain selected.
                            if (lableSelected > maxLableSelect) {
                                listBean.setSelect(false);
                                lableSelected = lableSelected -1;
                                ApplyProfessionalItemFragment.this.showToast("最多选择" + maxLableSelect + "个");
                                return;
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                checkTypeLable();
            }
        });
        optHomeDataFromCache();
    }

    public void initData() {
        protocol.GetTerritoryIosLabel(callBackWealth(false, false), getUserID());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Type-list response: items are numbered from 1 in response order, then shown and written
        // to the local cache. An empty array leaves both the adapter and the cache unchanged.
        if (reqType == 173) {
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<>();
            if (listBean.size() > 0) {
                int i = 1;
                for (AnalyzeTypeBean typeBean : listBean) {
                    SimpleBean simpleBean = typeBean.transListWrapper();
                    simpleBean.setId(i++);
                    simpleList.add(simpleBean);
                }
                typeAdapter.setNewData(simpleList);
                updateTypeDataCache(simpleList);
            }
        }else if (reqType == 165) {
            AnalyzeLable analyzeLable = JsonUtils.getParseJsonToBean(data, AnalyzeLable.class);
            List<EditLableBean> simpleList = new ArrayList<>();
            List<String> list = new ArrayList<>();
            // The user's own labels come first and the default labels follow, each split on
            // commas. For example "a,b" and "c" give a, b, c.
            if (!TextUtils.isEmpty(analyzeLable.getLabel()))
                list.addAll(Arrays.asList(analyzeLable.getLabel().split(",")));
            if (!TextUtils.isEmpty(analyzeLable.getDefaultLabel()))
                list.addAll(Arrays.asList(analyzeLable.getDefaultLabel().split(",")));
            if (list.size() > 0) {
                for (String typeBean : list) {
                    EditLableBean simpleBean = new EditLableBean(typeBean, "");
                    simpleList.add(simpleBean);
                }
                lableAdapter.setNewData(simpleList);
                // A blank trailing item goes after the labels. The label click handler and the
                // NewLabelEvent handler both rely on it staying last.
                List<EditLableBean> datas = new ArrayList<>();
                datas.add(new EditLableBean("",""));
                lableAdapter.addData(datas);
            }
        }else if (reqType == 229) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // A msg of "1" continues to toGeniusApply; any other value only shows textMsg.
            if ("1".equals(msgBean.getMsg())) {
                toGeniusApply();
            }else {
                showToast(msgBean.getTextMsg());
            }
        }else if (reqType == 166) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            showToast(bean.getTextMsg());
        }
    }

    private void optHomeDataFromCache() {
        List<SimpleBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSimpleBeanDao().loadAll());
        // An empty cache triggers a network fetch of the categories, whose result arrives through
        // onSuccessCallBack. Otherwise the cached items are shown with every selection cleared, so
        // earlier choices do not carry over.
        if (null == list || list.isEmpty()) {
            protocol.getTypeName(callBackWealth(false, false));
        } else {
            for (SimpleBean bean : list) {
                bean.setSelect(false);
            }
            typeAdapter.setNewData(list);
        }
    }

    private void updateTypeDataCache(final List<SimpleBean> datas) {
        if (null != datas && null != datas && !datas.isEmpty()) {
            DaoManager.getInstance().getDaoSession().getSimpleBeanDao().insertOrReplaceInTx(datas);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recomputes both counters from the adapters' current data rather than from the click
     * handlers. It then derives the request strings from List.toString with the brackets removed.
     * For example, IDs 2 and 5 become "2, 5", separated by a comma and a space.
     */
    private void checkTypeLable(){
        boolean isCheck = true;
        selected = 0;
        lableSelected = 0;
        int newLableSelected = 0;
        List<String> typeList = new ArrayList<>();
        for (SimpleBean listBean : typeAdapter.getData()) {
            if (listBean.isSelect()) {
                selected++;
                typeList.add(listBean.getTypeID());
            }
        }
        typeString = typeList.toString();
        typeString = typeString.replace("[","");
        typeString = typeString.replace("]","");
        List<String> lableList = new ArrayList<>();
        List<String> newLableList = new ArrayList<>();
        for (EditLableBean listBean : lableAdapter.getData()) {
            if (listBean.isSelect()) {
                lableSelected ++;
                lableList.add(listBean.getTypeName());
            }
            // Added labels are gathered separately into newLableString. Whether that string is
            // empty decides if the next step first submits them.
            if (listBean.isNewLable()) {
                newLableSelected++;
                newLableList.add(listBean.getTypeName());
            }
        }
        lableString = lableList.toString();
        lableString = lableString.replace("[","");
        lableString = lableString.replace("]","");
        newLableString = newLableList.toString();
        newLableString = newLableString.replace("[","");
        newLableString = newLableString.replace("]","");
        // At least one category and three labels are needed to go on. The five-label ceiling is
        // enforced by the click and event handlers, not here.
        if (selected < 1) {
            isCheck = false;
        }
        if (lableSelected < 3) {
            isCheck = false;
        }
        tvNextStep.setEnabled(isCheck);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(SelectChangeEvent event) {
        // Replaces the whole category list with the pushed one, then re-evaluates the next button.
        if (event.isPush()) {
            typeAdapter.setNewData(event.getsimpleList());
            checkTypeLable();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(NewLabelEvent event) {
        if (event.isPush()) {
            lableSelected = 0;
            for (EditLableBean bean : lableAdapter.getData()) {
                if (bean.isSelect())
                    lableSelected++;
                // A name matching any existing item is rejected, including the blank placeholder's
                // empty name.
                if (event.getNewLabel().equals(bean.getTypeName())) {
                    showToast("此标签已存在");
                    return;
                }
            }
            // Counts the selection the new label would add. With five already selected, 5 + 1 > 5
            // rejects it.
            if (lableSelected + 1> maxLableSelect) {
                showToast("最多选择" + maxLableSelect + "个");
                return;
            }
            EditLableBean bean = new EditLableBean(event.getNewLabel(),"", true, true);
            // Inserting at size - 1 keeps the blank placeholder last.
            lableAdapter.addData(lableAdapter.getData().size() -1, bean);
            checkTypeLable();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GeniusInfoEvent event) {
        // toGeniusApply posts this same event type, so this handler also receives the fragment's
        // own updated object.
        if (event.isPush()) {
            geniusApplyInfo = event.getGeniusApplyInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_more_type,R.id.tv_next_step,R.id.tv_last_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_type:
                Bundle bundle = new Bundle();
                // Opens the category picker with a fixed limit of 3 and nothing preselected.
                bundle.putInt("max_select", 3);
                bundle.putString("selectedItems", "");
                bundle.putString("selectedTittle", "");
                UIHelper.jumpTo(getContext(), SelectCategoryActivity.class, bundle);
                break;
            case R.id.tv_next_step:
                // Without added labels the application goes ahead at once. Otherwise this click
                // only submits the added labels and does not advance the page itself.
                if (TextUtils.isEmpty(newLableString)) {
                    toGeniusApply();
                }else {
                    protocol.getAddUserLabel(callBackWealth(false,false),getUserID(),newLableString);
                }
                break;
            case R.id.tv_last_step:
                // Posts page - 1 as the page to change to, leaving the current selections in
                // place.
                EventBus.getDefault().post(new ChangePageEvent(true, page - 1));
                break;
        }
    }

    private void toGeniusApply() {
        // Uses the strings from the most recent checkTypeLable run. It then republishes the
        // application, moves to page + 1 and sends the application request, in that order.
        geniusApplyInfo.setGoodType(typeString);
        geniusApplyInfo.setTerritoryIosLabel(lableString);
        EventBus.getDefault().post(new GeniusInfoEvent(true, geniusApplyInfo));
        EventBus.getDefault().post(new ChangePageEvent(true, page + 1));
        protocol.getGeniusApply(callBackWealth(false, false), geniusApplyInfo);
    }
}
