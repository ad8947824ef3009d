/*
 * Carries one boolean flag, fixed when the event is constructed and read through isPush.
 */
package com.lornerix.wealth.model.event;

/**
 * Posted to reload a question.
 */
public class RefreshQuestionDetailEvent {
    private boolean push;

    public RefreshQuestionDetailEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
