/*
 * Carries a push flag and a scrollable flag. The no-argument constructor leaves both false, while
 * the two-argument one takes isPush first and isScrollable second.
 */
package com.lornerix.wealth.model.event;

public class IsScrollEvent {

    public IsScrollEvent(){

    }

    public IsScrollEvent(boolean isPush,boolean isScrollable){
        this.isPush=isPush;
        this.isScrollable=isScrollable;
    }

    private boolean isPush;

    private boolean isScrollable;

    public boolean isScrollable() {
        return isScrollable;
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }


    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

}
