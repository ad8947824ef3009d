package com.lornerix.wealth.model.event;

/**
 * Posted to reload the account page.
 */
public class RefreshUserAccountActicity {
    private boolean push;

    public RefreshUserAccountActicity(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
