package com.lornerix.wealth.model.event;

/**
 * Posted after a guess was made, so the guess page knows it.
 */
public class HomeGuessGamePushEvent {
    private boolean push;

    public HomeGuessGamePushEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
