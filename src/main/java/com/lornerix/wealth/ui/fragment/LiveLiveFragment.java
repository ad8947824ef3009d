/*
 * Shows one tab per live type, each backed by a LiveLiveSubFragment, and can later narrow the tabs
 * to a chosen subset. Two lists of types are kept: those passed through newInstant's arguments,
 * used for the first display, and every type read from the local database in initView, used to
 * build fragmentsAll. initData builds both fragment lists and shows the passed types.
 * setCurrentTypes then rebuilds the pager from fragmentsAll, showing either all of them or only
 * those whose TypeId argument matches a requested type.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.PersonAllTypes;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.ui.adapter.LiveFragmentAllLivePagerAdapter;
import com.lornerix.wealth.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LiveLiveFragment extends BaseFragment {
    /**
     * Titles of the passed-in types; its size also sets the offscreen page limit in both setup
     * paths.
     */
    private List<String> title = new ArrayList<>();
    private TabLayout tablayout;
    private ViewPager viewpager;
    private Context context;
    LiveFragmentAllLivePagerAdapter pagerAdapter;
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private List<LiveLiveSubFragment> fragments;
    /**
     * One sub-fragment per database type, in popListAll order, so index i in both lists refers to
     * the same type.
     */
    private List<LiveLiveSubFragment> fragmentsAll;
    private ArrayList<DiscoveryFragmentAllTypeListBean> popListAll;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_live;
    }
    /**
     * Stores the list under "ListSerializablePop", the key initData reads back.
     */
    public static LiveLiveFragment newInstant(@NonNull ArrayList<DiscoveryFragmentAllTypeListBean> popList){
        LiveLiveFragment liveLiveFragment = new LiveLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ListSerializablePop",popList);
        liveLiveFragment.setArguments(bundle);
        return liveLiveFragment;
    }

    @Override
    public void initView() {
        context = getActivity();
        popListAll = new ArrayList<>();
        // Loads every stored type row. popListAll must be filled before initData, which derives
        // fragmentsAll from it.
        List<TeacherAllTypesDao> list1 = EntityManager.getInstance().getTeacherAllTypeDao().queryBuilder().list();
        for (TeacherAllTypesDao dao : list1) {
            popListAll.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(),dao.getTypeID()));
        }
        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);
    }

    @Override
    public void initListener() {

    }

    /**
     * 按传入的类型重新展示,为空时展示全部类型
     * @param perSonTypesList 要展示的类型
     */
    public void setCurrentTypes(List<PersonAllTypes> perSonTypesList) {
        // Local list that hides the field; the field list built in initData is left unchanged
        // here.
        List<LiveLiveSubFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (perSonTypesList == null || perSonTypesList.size() == 0){
            // Null or empty input shows every type, reusing fragmentsAll with titles in the same
            // order.
            fragments = fragmentsAll;
            if (popListAll != null && popListAll.size() > 0){
                for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                    titles.add(bean.getTypeName());
                }
            }
        }else {
            // Needs fragmentsAll from initData. Types are walked in database order and each
            // fragment's "TypeId" argument is matched against the requested IDs: database types A,
            // B, C and a request for C then A give tabs A, C. A type listed twice in the request
            // adds its fragment and title twice.
            for (int i = 0; i < popListAll.size(); i++) {
                LiveLiveSubFragment fragment = fragmentsAll.get(i);
                String typeId = fragment.getArguments().getString("TypeId");

                for (PersonAllTypes p : perSonTypesList) {
                    if (p.getTypeID().equals(typeId)){
                        fragments.add(fragment);
                        if (popListAll != null && popListAll.size() > 0){
                            for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                                if (bean.getTypeID().equals(typeId)){
                                    titles.add(bean.getTypeName());
                                }
                            }
                        }
                    }
                }
            }

        }
        pagerAdapter = new LiveFragmentAllLivePagerAdapter(getChildFragmentManager(),fragments,titles);
        viewpager.setAdapter(pagerAdapter);
        // The limit comes from title, the passed-in list's titles, not from the filtered titles.
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // With exactly two tabs, Utils.setIndicator(tablayout, 50, 50) is posted so it runs after
        // the tab layout has been laid out.
        if (fragments.size() == 2){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout,50,50);
                }
            });
        }
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragmentsAll = new ArrayList<>();
        // Needs the arguments set by newInstant; an empty or missing list leaves title and
        // fragments empty.
        popList = getArguments().getParcelableArrayList("ListSerializablePop");
        if (popList != null && popList.size() > 0){
            for (DiscoveryFragmentAllTypeListBean bean : popList) {
                title.add(bean.getTypeName());
                LiveLiveSubFragment liveLiveSubFragment = LiveLiveSubFragment.newInstant(bean.getTypeID());
                fragments.add(liveLiveSubFragment);
            }
        }
        if (popListAll != null && popListAll.size() > 0){
            for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                LiveLiveSubFragment liveLiveSubFragment1 = LiveLiveSubFragment.newInstant(bean.getTypeID());
                fragmentsAll.add(liveLiveSubFragment1);
            }
        }
        // The first display uses only the passed-in types; fragmentsAll is built here but shown
        // only after setCurrentTypes is called.
        pagerAdapter = new LiveFragmentAllLivePagerAdapter(getChildFragmentManager(),fragments,title);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        if (fragments.size() == 2){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout,50,50);
                }
            });
        }
    }

    @Override
    public void onClick(View v, int id) {

    }
}
