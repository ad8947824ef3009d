/*
 * Wraps an ArrayList of SimpleBean entries. getList returns the stored list itself, and toString
 * prints it through the list's own toString.
 */
package com.lornerix.wealth.model.bean;

import java.util.ArrayList;

public class DiscoveryFragmentAllTypeBean {

    @Override
    public String toString() {
        return "DiscoveryFragmentAllTypeBean{" +
                "list=" + list +
                '}';
    }

    private ArrayList<SimpleBean> list;




    public ArrayList<SimpleBean> getList() {
        return list;
    }

    public void setList(ArrayList<SimpleBean> list) {
        this.list = list;
    }
}
