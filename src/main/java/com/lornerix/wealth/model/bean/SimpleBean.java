/*
 * Holds a selectable investment type, made of a numeric id, TypeName, TypeID and a selection flag,
 * and can travel between Android components as a Parcel. The two-string constructor and the string
 * setters pass values through notNull from Data. The four-argument constructor and the Parcel
 * constructor store values unchanged.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleBean extends Data implements Parcelable {

    //判断是否被选中
    private boolean isSelect;

    //    "id":46,"TypeName":"个股","TypeID":"264f7fbebf71450099e7df8d1c60b6f1"
    private long id;
    //投资产品名称
    private String TypeName;
    //投资 产品ID
    private String TypeID;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTypeName() {
        return notNull(TypeName);
    }

    public void setTypeName(String typeName) {
        TypeName = notNull(typeName);
    }

    public String getTypeID() {
        return notNull(TypeID);
    }

    public void setTypeID(String typeID) {
        TypeID = notNull(typeID);
    }

    /**
     * Reads the same field as isSelect, and setIsSelect and setSelect both write it.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public SimpleBean(String typeName, String typeID) {
        TypeName = notNull(typeName);
        TypeID = notNull(typeID);
    }

    /**
     * Stores typeName and typeID without notNull, unlike the two-string constructor and the
     * setters.
     */
    public SimpleBean(long id, String typeName, String typeID, boolean isSelect) {
        this.id = id;
        TypeName = typeName;
        TypeID = typeID;
        this.isSelect = isSelect;

    }

    public SimpleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, TypeName, TypeID, isSelect, and it must match the reads below field for
        // field; the boolean travels as one byte, 1 for true and 0 for false.
        dest.writeLong(this.id);
        dest.writeString(this.TypeName);
        dest.writeString(this.TypeID);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected SimpleBean(Parcel in) {
        this.id = in.readLong();
        this.TypeName = in.readString();
        this.TypeID = in.readString();
        // Any nonzero byte reads as true, so a written 1 returns true and 0 returns false.
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<SimpleBean> CREATOR = new Creator<SimpleBean>() {
        @Override
        public SimpleBean createFromParcel(Parcel source) {
            return new SimpleBean(source);
        }

        @Override
        public SimpleBean[] newArray(int size) {
            return new SimpleBean[size];
        }
    };

    /**
     * Prints the raw fields, not the notNull-wrapped getter values.
     */
    @Override
    public String toString() {
        return "SimpleBean{" +
                "id=" + id +
                ", TypeName='" + TypeName + '\'' +
                ", TypeID='" + TypeID + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
