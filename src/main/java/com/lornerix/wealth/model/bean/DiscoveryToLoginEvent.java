/*
 * Carries a single isTurnBack flag. The only constructor requires it, and setTurnBack can change
 * it afterwards.
 */
package com.lornerix.wealth.model.bean;

/**
 * 发现界面-跳转到登录操作-事件数据模型
 */
public class DiscoveryToLoginEvent {
    public boolean isTurnBack() {
        return isTurnBack;
    }

    public void setTurnBack(boolean turnBack) {
        isTurnBack = turnBack;
    }

    private boolean isTurnBack;

    public DiscoveryToLoginEvent(boolean isTurnBack) {
        this.isTurnBack = isTurnBack;
    }
}
