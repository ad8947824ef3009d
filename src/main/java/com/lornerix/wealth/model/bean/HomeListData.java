package com.lornerix.wealth.model.bean;

/**
 * One cached list reply, stored in the local database as raw JSON, keyed by its list type.
 */
public class HomeListData {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
