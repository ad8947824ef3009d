/*
 * Carries a push flag, an optional GeniusApplyInfo and an int page; the three constructors take
 * the flag alone, the flag with a page, or all three.
 */
package com.lornerix.wealth.model.event;

import com.lornerix.wealth.model.bean.GeniusApplyInfo;

/**
 * 切换页面
 */

public class ChangePageEvent {
    private boolean isPush;

    private GeniusApplyInfo geniusApplyInfo;

    private int page;

    /**
     * geniusApplyInfo stays null and page stays 0, so a listener cannot tell this form from an
     * explicit page 0.
     */
    public ChangePageEvent(boolean isPush) {
        this.isPush = isPush;
    }

    public ChangePageEvent(boolean isPush, GeniusApplyInfo geniusApplyInfo, int page) {
        this.isPush = isPush;
        this.geniusApplyInfo = geniusApplyInfo;
        this.page = page;
    }

    /**
     * geniusApplyInfo stays null with this form.
     */
    public ChangePageEvent(boolean isPush, int page) {
        this.isPush = isPush;
        this.page = page;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public GeniusApplyInfo getGeniusApplyInfo() {
        return geniusApplyInfo;
    }

    public void setGeniusApplyInfo(GeniusApplyInfo geniusApplyInfo) {
        this.geniusApplyInfo = geniusApplyInfo;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
