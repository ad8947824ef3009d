package com.lornerix.wealth.model.event;

/**
 * Posted when a profile field changes: name says which one ("name", "email", "Profile"), param
 * holds the new value.
 */
public class ChangeUserEvent {
    private boolean push;
    private String name;
    private String param;

    public ChangeUserEvent(boolean push, String name, String param) {
        this.push = push;
        this.name = name;
        this.param = param;
    }

    public boolean isPush() {
        return push;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }
}
