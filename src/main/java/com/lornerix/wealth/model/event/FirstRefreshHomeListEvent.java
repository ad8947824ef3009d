package com.lornerix.wealth.model.event;

/**
 * Posted once to load the home list of a type.
 */
public class FirstRefreshHomeListEvent {
    private String typeId;

    public FirstRefreshHomeListEvent(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }
}
