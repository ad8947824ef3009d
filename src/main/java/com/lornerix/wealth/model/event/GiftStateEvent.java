/*
 * Carries one isGift flag, set by the constructor and changeable through setGift.
 */
package com.lornerix.wealth.model.event;

/**
 * 更新礼物选中状态
 */

public class GiftStateEvent {

    private boolean isGift;


    public boolean isGift() {
        return isGift;
    }
    public GiftStateEvent(boolean isGift){
        this.isGift=isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }
}
