/*
 * Holds a list of image address strings so they can travel as one Serializable extra; the list
 * stays null until setStringList is called.
 */
package com.lornerix.wealth.utils;

import java.io.Serializable;
import java.util.List;

/**
 * 图片地址列表，作为一个 Serializable 放进 Bundle 传给大图页
 */
public class ListImgsSerializable implements Serializable {
    private List<String> stringList;

    public ListImgsSerializable() {
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }
}
