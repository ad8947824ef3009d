/*
 * Represents one selectable type with a name and an id, and can pass between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must read and write the two strings in
 * the same order: name, then id. The selection flag lives only in memory.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoveryFragmentAllTypeListBean implements Parcelable {

    private String TypeName;
    private String TypeID;
    /**
     * isSelect is not written to the Parcel, so a copy rebuilt through CREATOR starts with
     * isSelect false.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DiscoveryFragmentAllTypeListBean(String TypeName, String TypeID) {
        this.TypeName = TypeName;
        this.TypeID = TypeID;
    }

    /**
     * Reads TypeName then TypeID, matching the write order in writeToParcel. Swapping either side
     * would exchange the two values.
     */
    protected DiscoveryFragmentAllTypeListBean(Parcel in) {
        TypeName = in.readString();
        TypeID = in.readString();
    }

    public static final Creator<DiscoveryFragmentAllTypeListBean> CREATOR = new Creator<DiscoveryFragmentAllTypeListBean>() {
        @Override
        public DiscoveryFragmentAllTypeListBean createFromParcel(Parcel in) {
            return new DiscoveryFragmentAllTypeListBean(in);
        }

        @Override
        public DiscoveryFragmentAllTypeListBean[] newArray(int size) {
            return new DiscoveryFragmentAllTypeListBean[size];
        }
    };

    public String getTypeName() {
        return TypeName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TypeName);
        dest.writeString(TypeID);
    }
}
