/*
 * Search screen for live rooms: initView reads an optional starting keyword and builds a leading
 * "all" tab plus one tab title and one LiveSearchSubFragment per stored teacher type, and initData
 * hands both lists to the pager adapter, so initView must run first. Pressing search or Enter in
 * the box hides the keyboard and posts a LiveFragmentSearchUpdateEvent with the trimmed keyword on
 * the default EventBus, leaving the actual search to its subscribers.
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
import com.lornerix.wealth.model.bean.LiveFragmentSearchUpdateEvent;
import com.lornerix.wealth.ui.adapter.LiveFragmentSearchViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.LiveSearchSubFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间的搜索界面
 *
 */
public class LiveSearchActivity extends BaseActivity {

    private TextView tv_cancel;
    private EditText et_search;
    private InputMethodManager mImm;
    private TabLayout tablayout;
    private ViewPager viewpager;
    private Context context;
    private CommonProtocol protocol;
    private List<Fragment> fragments;
    /**
     * Tab labels, kept index-aligned with fragments: position 0 is the "all" tab and each later
     * position matches one teacher type in query order.
     */
    private List<String> title = new ArrayList<>();
    private LiveFragmentSearchViewPagerAdapter pagerAdapter;

    private ArrayList<DiscoveryFragmentAllTypeListBean> popList; //讲师类型列表
    /**
     * Starting keyword; it becomes null if the bundle exists but has no "word" entry, and that
     * value is still passed to every sub fragment.
     */
    private String word = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_live_search;
    }

    @Override
    public void initView() {
        if (mBundle != null) {
            word = mBundle.getString("word");
        }
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        context = this;
        protocol = new CommonProtocol();
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        et_search = (EditText) findView(R.id.et_search);
        // TextUtils.isEmpty treats null and "" alike, so the box stays blank unless a real keyword
        // was passed.
        if (!TextUtils.isEmpty(word)) {
            et_search.setText(word);
        }

        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);

        popList = new ArrayList<>();
        title.add("全部");
        // Each stored type adds one title and one bean, e.g. three stored types give "all" plus
        // three names, four titles in total.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao dao : list) {
            title.add(dao.getTypeName());
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(), dao.getTypeID()));
        }
        // Same order as title, so adapter position n shows title n.
        fragments = new ArrayList<>();
        fragments.add(LiveSearchSubFragment.newInstant(word, "all"));
        for (DiscoveryFragmentAllTypeListBean listBean : popList) {
            fragments.add(LiveSearchSubFragment.newInstant(word, listBean.getTypeID()));
        }
    }

    /**
     * 隐藏软键盘
     */
    public void dismissSoftInput() {
        // Sets the window to keep the keyboard hidden and resize for it, then after the pause asks
        // the input method manager to hide it for the search box's window.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Blocks the calling thread for 100 ms; here the caller is the editor action, which runs
        // on the UI thread.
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
        //输入框的监听回调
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
        //回车键搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isReturn = false;
                // Action 0 equals EditorInfo.IME_NULL, which a hardware Enter key delivers, so
                // both the keyboard's search key and Enter start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == 0) {
                    String keytag = et_search.getText().toString().trim(); // 获取输入框的内容
                    // Input is trimmed first, so "   " counts as empty: a toast is shown and false
                    // is returned, letting the editor handle the action as usual.
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(context, "请输入搜索关键字",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 隐藏软键盘
                        dismissSoftInput();
                        // Returning true afterwards marks the action as consumed.
                        EventBus.getDefault().post(new LiveFragmentSearchUpdateEvent(true, keytag));
                        isReturn = true;
                    }

                }
                return isReturn;
            }

        });
    }

    @Override
    public void initData() {
        pagerAdapter = new LiveFragmentSearchViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, e.g. 4 pages give a limit of 4, so the pager keeps
        // every sub fragment instead of destroying distant pages.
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
            // initListener registers only tv_cancel here; other ids fall to default and are
            // ignored.
            case R.id.tv_cancel://取消搜索
                finish();
                break;
            default:
                break;
        }
    }
}
