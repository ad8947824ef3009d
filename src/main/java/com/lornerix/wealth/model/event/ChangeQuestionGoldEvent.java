/*
 * Carries a push flag and a float gold amount; the no-argument constructor leaves them false and
 * 0.0f until the setters run.
 */
package com.lornerix.wealth.model.event;

public class ChangeQuestionGoldEvent {

    private boolean isPush;
    /**
     * As a float, amounts such as 0.1 are held only approximately.
     */
    private float gold;

    public ChangeQuestionGoldEvent() {
    }

    public ChangeQuestionGoldEvent(boolean isPush, float gold) {
        this.isPush = isPush;
        this.gold = gold;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }


    public float getGold() {
        return gold;
    }

    public void setGold(float gold) {
        this.gold = gold;
    }
}
