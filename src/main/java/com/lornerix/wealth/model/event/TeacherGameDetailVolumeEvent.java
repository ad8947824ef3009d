package com.lornerix.wealth.model.event;

/**
 * Posted with the id of a game row whose detail is opened.
 */
public class TeacherGameDetailVolumeEvent {
    private boolean push;
    private String id;

    public TeacherGameDetailVolumeEvent(boolean push, String id) {
        this.push = push;
        this.id = id;
    }

    public boolean isPush() {
        return push;
    }

    public String getId() {
        return id;
    }
}
