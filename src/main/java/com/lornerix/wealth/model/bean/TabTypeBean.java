/*
 * Holds a tab's investment type: numeric id, TypeName, TypeID and a selection flag, stored as
 * given without notNull; unlike SimpleBean it is not Parcelable.
 */
package com.lornerix.wealth.model.bean;

public class TabTypeBean {
    //    "id":46,"TypeName":"个股","TypeID":"264f7fbebf71450099e7df8d1c60b6f1"
    private long id;
    //投资产品名称
    private String TypeName;
    //投资 产品ID
    private String TypeID;
    private boolean isSelect;

    public TabTypeBean(String typeName, String typeID) {
        TypeName = typeName;
        TypeID = typeID;
    }

    public TabTypeBean(long id, String typeName, String typeID, boolean isSelect) {
        this.id = id;
        TypeName = typeName;
        TypeID = typeID;
        this.isSelect = isSelect;

    }

    public TabTypeBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Second accessor pair on the same field, so isSelect and getIsSelect always agree.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    /**
     * This overload unboxes the Long on assignment, so passing null throws NullPointerException,
     * while a primitive argument such as 5L picks the long overload instead.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
