/*
 * Carries an isPush flag and an int item, both given to the constructor and changeable through
 * their setters; there is no no-argument constructor.
 */
package com.lornerix.wealth.model.event;

public class ChangeMessageNumDelEvent {
    private boolean isPush;


    private int item;

    public ChangeMessageNumDelEvent(boolean isPush,int item) {
        this.isPush = isPush;
        this.item=item;

    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }


    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }
}
