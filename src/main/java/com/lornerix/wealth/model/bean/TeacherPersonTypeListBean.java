/*
 * Holds one type entry as an id, a name and a boxed Integer Rank, each with a plain getter and
 * setter; Rank can be null.
 */
package com.lornerix.wealth.model.bean;

public class TeacherPersonTypeListBean {
    private String TypeID;
    private String TypeName;
    private Integer Rank;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public Integer getRank() {
        return Rank;
    }

    public void setRank(Integer rank) {
        Rank = rank;
    }
}
