package com.lornerix.wealth.model.event;

/**
 * Posted with the course filter: the price sort and the type id.
 */
public class AlbumTypeEvent {
    private String price;
    private String typeId;

    public AlbumTypeEvent(String price, String typeId) {
        this.price = price;
        this.typeId = typeId;
    }

    public String getPrice() {
        return price;
    }

    public String getTypeId() {
        return typeId;
    }
}
