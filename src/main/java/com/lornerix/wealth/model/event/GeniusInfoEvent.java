/*
 * Carries a push flag and an optional GeniusApplyInfo. The one-argument constructor leaves the
 * info null, so a listener has to check it before use, while the two-argument form stores the
 * given object by reference.
 */
package com.lornerix.wealth.model.event;

import com.lornerix.wealth.model.bean.GeniusApplyInfo;

public class GeniusInfoEvent {
    private boolean isPush;

    private GeniusApplyInfo geniusApplyInfo;

    public GeniusInfoEvent(boolean isPush) {
        this.isPush = isPush;
    }

    public GeniusInfoEvent(boolean isPush, GeniusApplyInfo geniusApplyInfo) {
        this.isPush = isPush;
        this.geniusApplyInfo = geniusApplyInfo;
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
}
