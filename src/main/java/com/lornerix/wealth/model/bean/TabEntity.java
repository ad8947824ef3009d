package com.lornerix.wealth.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab: its title, and newsType, the page type WealthClassroomViewPagerAdapter hands to each
 * page (0 unless set).
 */
public class TabEntity implements CustomTabEntity {
    public int newsType;
    private String tabTitle;

    public TabEntity(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }
}
