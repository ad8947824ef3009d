package com.lornerix.wealth.model.event;

/**
 * Posted to reload the question square.
 */
public class RefreshQuestionSquareEvent {
    private boolean push;

    public RefreshQuestionSquareEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
