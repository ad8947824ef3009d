/*
 * Holds one entry of a live-room list as plain fields with getters and setters, and implements
 * Parcelable so an instance can travel through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The two must change together, because a field added to one but not the other shifts
 * every later read.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveFragmentAllListBean implements Parcelable {
    private String Times;
    private String name;
    private String StudioTheme;
    private String isNoAttention;
    private String RoomStatus;
    /**
     * Boxed, so a missing count can stay null; writeToParcel uses writeValue rather than writeInt
     * so that null survives the round trip.
     */
    private Integer Fans;
    private String Number;
    private String InstructorID;
    private String LiveImg;
    private String InstructorImg;
    private String RoomType;
    private boolean Master;
    private String Vip;
    private boolean Look;

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudioTheme() {
        return StudioTheme;
    }

    public void setStudioTheme(String studioTheme) {
        StudioTheme = studioTheme;
    }

    public String getIsNoAttention() {
        return isNoAttention;
    }

    public void setIsNoAttention(String isNoAttention) {
        this.isNoAttention = isNoAttention;
    }

    public String getRoomStatus() {
        return RoomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        RoomStatus = roomStatus;
    }

    public Integer getFans() {
        return Fans;
    }

    public void setFans(Integer fans) {
        Fans = fans;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getLiveImg() {
        return LiveImg;
    }

    public void setLiveImg(String liveImg) {
        LiveImg = liveImg;
    }

    public String getInstructorImg() {
        return InstructorImg;
    }

    public void setInstructorImg(String instructorImg) {
        InstructorImg = instructorImg;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public boolean isMaster() {
        return Master;
    }

    public void setMaster(boolean master) {
        Master = master;
    }

    public String getVip() {
        return Vip;
    }

    public void setVip(String vip) {
        Vip = vip;
    }

    public boolean isLook() {
        return Look;
    }

    public void setLook(boolean look) {
        Look = look;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Times);
        dest.writeString(this.name);
        dest.writeString(this.StudioTheme);
        dest.writeString(this.isNoAttention);
        dest.writeString(this.RoomStatus);
        dest.writeValue(this.Fans);
        dest.writeString(this.Number);
        dest.writeString(this.InstructorID);
        dest.writeString(this.LiveImg);
        dest.writeString(this.InstructorImg);
        dest.writeString(this.RoomType);
        // Stores the boolean as 1 for true and 0 for false; the constructor treats any nonzero
        // byte as true, and Look below uses the same scheme.
        dest.writeByte(this.Master ? (byte) 1 : (byte) 0);
        dest.writeString(this.Vip);
        dest.writeByte(this.Look ? (byte) 1 : (byte) 0);
    }

    public LiveFragmentAllListBean() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading in the identical order,
     * since reads out of order would put values into the wrong fields. It is protected, so other
     * code reaches it through CREATOR.
     */
    protected LiveFragmentAllListBean(Parcel in) {
        this.Times = in.readString();
        this.name = in.readString();
        this.StudioTheme = in.readString();
        this.isNoAttention = in.readString();
        this.RoomStatus = in.readString();
        // readValue gives back null when null was written, so Fans returns as null rather than 0;
        // the cast relies on an Integer having been written at this position.
        this.Fans = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Number = in.readString();
        this.InstructorID = in.readString();
        this.LiveImg = in.readString();
        this.InstructorImg = in.readString();
        this.RoomType = in.readString();
        this.Master = in.readByte() != 0;
        this.Vip = in.readString();
        this.Look = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Parcelable.Creator<LiveFragmentAllListBean> CREATOR = new Parcelable.Creator<LiveFragmentAllListBean>() {
        @Override
        public LiveFragmentAllListBean createFromParcel(Parcel source) {
            return new LiveFragmentAllListBean(source);
        }

        @Override
        public LiveFragmentAllListBean[] newArray(int size) {
            return new LiveFragmentAllListBean[size];
        }
    };
}
