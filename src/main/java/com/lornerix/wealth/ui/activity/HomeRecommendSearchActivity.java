/*
 * Search screen for recommendations: one tab per teacher category plus a leading "all" tab, each
 * holding a HomeRecommendSearchSubFragment built from the search word and a type ID. initView
 * reads the starting word from the bundle and fills the title and fragment lists in matching
 * order. initData then attaches those lists to the pager and tabs. Submitting a keyword posts a
 * HomeRecommendSearchUpdateEvent through EventBus and leaves the pages in place. reLoadFragView
 * instead replaces every fragment with new ones built from a given word.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchUpdateEvent;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.HomeRecommendSearchSubFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeRecommendSearchActivity extends BaseActivity {
    private Context context;
    private EditText et_search;
    private TabLayout tablayout;

    private List<Fragment> fragments;
    private HomeRecommendSearchViewPagerAdapter pagerAdapter;
    private ViewPager viewpager;
    /**
     * Tab titles; entry i labels fragment i, so both lists must be filled in the same order.
     */
    private List<String> title = new ArrayList<>();
    private CommonProtocol protocol;
    private TextView tv_cancel;

    /**
     * Unlike the title list, popList holds only the database categories, with no "all" entry; the
     * "all" tab is added separately.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * Stays empty when no bundle is passed; a bundle without the "word" key sets it to null.
     */
    private String word = "";

    private InputMethodManager mImm;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_recommend_search;
    }

    @Override
    public void initView() {
        if (mBundle != null) {
            word = mBundle.getString("word");
        }

        mImm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        context = this;
        protocol = new CommonProtocol();
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        et_search = (EditText) findView(R.id.et_search);
        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);

        popList = new ArrayList<>();

        if (!TextUtils.isEmpty(word)) {
            et_search.setText(word);
        }

        // The "all" title comes first to match the fragment with type ID "all". For example, three
        // database categories give four titles and four fragments.
        title.add("全部");
        TeacherAllTypesDaoDao teacherAllTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = teacherAllTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao dao : list) {
            title.add(dao.getTypeName());
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
        }

        fragments = new ArrayList<>();
        fragments.add(HomeRecommendSearchSubFragment.newInstant(word, "all"));
        for (DiscoveryFragmentAllTypeListBean listBean : popList) {
            fragments.add(HomeRecommendSearchSubFragment.newInstant(word, listBean.getTypeID()));
        }
    }

    /**
     * 软键盘消失
     */
    public void dismissSoftInput() {
        //添加软键盘不自动弹出的配置
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The 100 ms pause blocks the calling thread before the keyboard is hidden; an interrupt
        // only prints the stack trace, and hiding still goes ahead.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    @Override
    public void initListener() {
        tv_cancel.setOnClickListener(this);
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        et_search.addTextChangedListener(watch);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search action and an unspecified action submit. A blank keyword only
                // shows a toast and falls through to return false, leaving the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String keytag = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(context, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        dismissSoftInput();
                        // The trimmed keyword is broadcast, and returning true consumes the action
                        // only in this case.
                        EventBus.getDefault().post(new HomeRecommendSearchUpdateEvent(true, keytag));
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Each old fragment is removed in its own committed transaction. The list is then rebuilt in
     * initView's order with the new word, and the adapter is notified. pagerAdapter must already
     * exist, so this works only after initData.
     */
    public void reLoadFragView(String word) {
        for (Fragment fragment : fragments) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        fragments.clear();
        fragments.add(HomeRecommendSearchSubFragment.newInstant(word, "all"));
        for (DiscoveryFragmentAllTypeListBean listBean : popList) {
            fragments.add(HomeRecommendSearchSubFragment.newInstant(word, listBean.getTypeID()));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Built from the lists initView filled, so initView must run first.
        pagerAdapter = new HomeRecommendSearchViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the tab count keeps every page alive once it has been
        // created.
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);

        viewpager.setCurrentItem(0);

    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}
