/*
 * Represents one selectable label with a name, an ID and two flags. It implements Parcelable so
 * that instances can travel in Android Bundles or Intents. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, TypeName, TypeID, isSelect, isNewLable,
 * and each boolean is encoded as one byte. If the two orders drift apart, values are read back
 * into the wrong fields.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 编辑标签bean
 */
public class EditLableBean extends Data implements Parcelable{


    public EditLableBean() {
    }

    private String TypeName;
    private String TypeID;
    private boolean isSelect;
    private boolean isNewLable;

    /**
     * Both flags start false.
     */
    public EditLableBean(String TypeName, String TypeID) {
        this.TypeName = TypeName;
        this.TypeID = TypeID;
        isSelect = false;
        isNewLable = false;
    }

    public EditLableBean(String TypeName, String TypeID, boolean select,boolean isNewLable) {
        this.TypeName = TypeName;
        this.TypeID = TypeID;
        isSelect = select;
        this.isNewLable = isNewLable;
    }




    public String getTypeName() {
        // Filtered through notNull, unlike getTypeID below, which can return null.
        return notNull(TypeName) ;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isNewLable() {
        return isNewLable;
    }

    public void setNewLable(boolean newLable) {
        isNewLable = newLable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TypeName);
        dest.writeString(this.TypeID);
        // Writes 1 for true and 0 for false. The reader treats any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewLable ? (byte) 1 : (byte) 0);
    }

    protected EditLableBean(Parcel in) {
        this.TypeName = in.readString();
        this.TypeID = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isNewLable = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. newArray returns
     * an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<EditLableBean> CREATOR = new Parcelable.Creator<EditLableBean>() {
        @Override
        public EditLableBean createFromParcel(Parcel source) {
            return new EditLableBean(source);
        }

        @Override
        public EditLableBean[] newArray(int size) {
            return new EditLableBean[size];
        }
    };
}
