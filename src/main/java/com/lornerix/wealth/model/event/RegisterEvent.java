package com.lornerix.wealth.model.event;

/**
 * Posted with the text of a received sms code.
 */
public class RegisterEvent {
    private boolean push;
    private String name;

    public RegisterEvent(boolean push, String name) {
        this.push = push;
        this.name = name;
    }

    public boolean isPush() {
        return push;
    }

    public String getName() {
        return name;
    }
}
