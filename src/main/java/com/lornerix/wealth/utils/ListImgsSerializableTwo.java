/*
 * Wraps a list in one Serializable object so it can be passed where a single Serializable is
 * needed; it only serializes if the list and its elements do.
 */
package com.lornerix.wealth.utils;

import java.io.Serializable;
import java.util.List;

public class ListImgsSerializableTwo<T> implements Serializable{
    private List<T> stringList;

    public ListImgsSerializableTwo(){

    }
    public ListImgsSerializableTwo(List<T> stringList){


        this.stringList=stringList;
    }

    public List<T> getStringList(){

        return stringList;
    }

    public void setStringList(List<T> stringList){

        this.stringList=stringList;
    }
}
