/*
 * Carries a SimpleBean list given at construction and returned unchanged by its getter; the field
 * is package-private and has no setter.
 */
package com.lornerix.wealth.model.event;

import com.lornerix.wealth.model.bean.SimpleBean;

import java.util.List;

public class SimpleListEvent {

    List<SimpleBean> simpleList;

    public List<SimpleBean> getSimpleList() {
        return simpleList;
    }

    public SimpleListEvent(List<SimpleBean> simpleList) {
        this.simpleList = simpleList;
    }
}
