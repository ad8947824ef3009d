/*
 * Carries an isPush flag and an integer list, tittleDot, which the constructor and setter store by
 * reference, so later changes to the caller's list show through getTittleDot.
 */
package com.lornerix.wealth.model.event;

import java.util.List;

public class ChangeMessageNumEvent {
    private boolean isPush;
    public ChangeMessageNumEvent(boolean isPush, List<Integer> tittleDot) {
        this.isPush = isPush;
        this.tittleDot = tittleDot;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    //记录消息中心变化情况
    private List<Integer> tittleDot;
    public List<Integer> getTittleDot() {
        return tittleDot;
    }

    public void setTittleDot(List<Integer> tittleDot) {
        this.tittleDot = tittleDot;
    }
}
