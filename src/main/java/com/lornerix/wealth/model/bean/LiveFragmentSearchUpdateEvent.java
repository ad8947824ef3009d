/*
 * Carries a flag and the search text; both are set only by the constructor and have no setters, so
 * an event keeps its values after it is posted.
 */
package com.lornerix.wealth.model.bean;

/**
 * Posted when the room search words change.
 */
public class LiveFragmentSearchUpdateEvent {
    private boolean update;
    private String content;

    public LiveFragmentSearchUpdateEvent(boolean update, String content) {
        this.update = update;
        this.content = content;
    }

    public boolean isUpdate() {
        return update;
    }

    public String getContent() {
        return content;
    }
}
