package com.lornerix.wealth.model.event;

/**
 * Posted to reload the home list of a type.
 */
public class RefreshHomeListEvent {
    private String typeId;

    public RefreshHomeListEvent(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }
}
