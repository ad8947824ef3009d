package com.lornerix.wealth.model.event;

/**
 * Posted with push true when the user signs out (the main screen goes back to its first page), and
 * with push false when the channels were edited (the home page reloads its channel names).
 */
public class ExitPushEvent {
    private boolean push;

    public ExitPushEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
