/*
 * Pairs an investment type name and id with a selection flag, all stored as given with no checks;
 * the empty constructor leaves the flag false and both strings null.
 */
package com.lornerix.wealth.model.bean;

public class SelectInvestBean {

    //判断是否被选中
    private boolean isSelect;
    //投资名称
    private String TypeName;
    //投资 ID
    private String TypeID;

    public SelectInvestBean() {
    }

    /**
     * The flag comes first, then name, then id; the two strings share a type, so swapping them
     * compiles unnoticed.
     */
    public SelectInvestBean(boolean isSelect, String typeName, String typeID) {
        this.isSelect = isSelect;
        TypeName = typeName;
        TypeID = typeID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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
}
