/*
 * Shows text-live categories as tabs over a ViewPager, with one LiveTextSubFragment page per
 * category. initView reads every stored category from the local DAO into popListAll and finds the
 * tab and pager views. initData builds the first pages from the category list passed in the
 * arguments, builds a second pool, fragmentsAll, with one page per stored category, and binds the
 * pager. setCurrentTypes later rebinds the pager to the part of that pool whose type ids match the
 * given types. initData reads popListAll and both view fields, and setCurrentTypes reads
 * fragmentsAll, so the calls must come in that order.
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
import com.lornerix.wealth.ui.adapter.LiveFragmentAllTextPagerAdapter;
import com.lornerix.wealth.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文直播Fragment
 */
public class LiveTextFragment extends BaseFragment {

    private ViewPager viewpager;
    private TabLayout tablayout;
    private Context context;
    /**
     * Every category from the database, in query order; fragmentsAll is built from it in the same
     * order, so the two line up index for index.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popListAll;
    /**
     * Categories passed in the arguments; they decide the tabs shown before any setCurrentTypes
     * call.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private List<LiveTextSubFragment> fragments;
    /**
     * One page per popListAll entry, the pool that setCurrentTypes picks its pages from.
     */
    private List<LiveTextSubFragment> fragmentsAll;
    /**
     * Tab titles for the initial pages, parallel to fragments.
     */
    private List<String> title = new ArrayList<>();
    LiveFragmentAllTextPagerAdapter pagerAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_text;
    }

    /**
     * Stores the list under "ListSerializablePop", the key initData reads back.
     */
    public static LiveTextFragment newInstant(@NonNull ArrayList<DiscoveryFragmentAllTypeListBean> popList) {
        LiveTextFragment f =new LiveTextFragment();
        Bundle bundle =new Bundle();
        bundle.putParcelableArrayList("ListSerializablePop", popList);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView() {
        context = getActivity();
        popListAll=new ArrayList<>();
        // Each DAO row becomes a name/id bean, so an empty table gives an empty popListAll and no
        // pages in fragmentsAll.
        List<TeacherAllTypesDao> allTypesDaos = EntityManager.getInstance().getTeacherAllTypeDao().queryBuilder().list();
        for (TeacherAllTypesDao dao : allTypesDaos) {
            popListAll.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(),dao.getTypeID()));
        }
        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);
    }

    @Override
    public void initListener() {
    }


    /**
     * 设置当前Fragment
     */
    public void setCurrentTypes(List<PersonAllTypes> typesList) {
        // Each call builds new page and title lists and a new adapter rather than changing the
        // current adapter.
        List<LiveTextSubFragment> fragments2 = new ArrayList<>();
        List<String> title2 = new ArrayList<>();
        if (typesList==null||typesList.size()==0){
            // A null or empty list shows the whole pool; titles come from popListAll, which
            // matches fragmentsAll entry for entry.
            fragments2=fragmentsAll;
            if (popListAll != null && popListAll.size() > 0) {
                for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                    title2.add(bean.getTypeName());
                }
            }
        }else {
            // The pool's order is kept, not typesList's: with pool ids A, B, C and typesList [C,
            // A], the pages are A then C. A type id that appears twice in typesList adds the same
            // page twice.
            for (int i = 0; i < fragmentsAll.size(); i++) {
                LiveTextSubFragment ff = fragmentsAll.get(i);
                // The id comes back from the arguments that LiveTextSubFragment.newInstant wrote.
                String typeId = ff.getArguments().getString("TypeId");
                for (PersonAllTypes types : typesList) {
                    if (types.getTypeID().equals(typeId)) {
                        fragments2.add(ff);
                        if (popListAll != null && popListAll.size() > 0) {
                            for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                                if (bean.getTypeID().equals(typeId)) {
                                    title2.add(bean.getTypeName());
                                }
                            }
                        }
                    }
                }
            }
        }
        pagerAdapter = new LiveFragmentAllTextPagerAdapter(getChildFragmentManager(), fragments2, title2);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so the pager keeps every page's fragment instead of
        // rebuilding it on swipe.
        viewpager.setOffscreenPageLimit(title2.size());
        // The tabs take their text from the adapter's titles, so title2 has to line up with
        // fragments2.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Only a layout with exactly two tabs gets the indicator adjustment, and it is posted so
        // it runs after the tab layout has been set up.
        if (fragments2.size()==2){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout, 50, 50);
                }
            });
        }
    }
    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragmentsAll = new ArrayList<>();
        // A null or empty argument list adds no titles and no pages, so the pager starts empty.
        popList = getArguments().getParcelableArrayList("ListSerializablePop");
        if (popList != null && popList.size() > 0) {
            for (DiscoveryFragmentAllTypeListBean bean : popList) {
                title.add(bean.getTypeName());
                fragments.add(LiveTextSubFragment.newInstant(bean.getTypeID()));
            }
        }
        if (popListAll != null && popListAll.size() > 0) {
            for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                fragmentsAll.add(LiveTextSubFragment.newInstant(bean.getTypeID()));
            }
        }
        // The first binding shows only the argument categories; fragmentsAll pages are attached
        // only when setCurrentTypes is called.
        pagerAdapter = new LiveFragmentAllTextPagerAdapter(getChildFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);


        if (fragments.size()==2){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout, 50, 50);
                }
            });
        }
    }

    @Override
    public void onClick(View v, int id) {

    }
}
