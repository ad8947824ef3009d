/*
 * Wraps an ArrayList of type entries; the getter hands back the stored list itself, and the list
 * stays null until set.
 */
package com.lornerix.wealth.model.bean;

import java.util.ArrayList;

public class TeacherPersonTypeBean {
    private ArrayList<TeacherPersonTypeListBean> list;

    public ArrayList<TeacherPersonTypeListBean> getList() {
        return list;
    }

    public void setList(ArrayList<TeacherPersonTypeListBean> list) {
        this.list = list;
    }
}
