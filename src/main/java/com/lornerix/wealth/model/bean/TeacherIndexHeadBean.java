/*
 * Holds a teacher profile header: nickname, portrait, tutor id, record strings, background image,
 * follow and room fields, a VIP string, three text sections, a list of related strings, and an int
 * type. It implements Parcelable, and writeToParcel and the Parcel constructor must walk the
 * fields in the same order. Only the setters for Introduction, Investmenttactics and
 * Investmentstyle go through notNull from Data. The other setters and all getters store and return
 * values as given.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherIndexHeadBean extends Data implements Parcelable{

    private String PetName;
    private String headPortrait;
    private String InstructorID;
    private String Credit;//战绩
    private String Contributor;//贡献
    private String Benefit;//收益
    private String BackgroundImg;
    private String Concern;
    private String RoomType;
    private String RoomNumber;
    private String Vip;
    private String RoomStatus;//是否有直播间
    private String Introduction;//简介
    private String Investmenttactics;//投资策略
    private String Investmentstyle;//交易风格
    /**
     * Stored by reference, so setAboutInstructor keeps the caller's list and later changes to it
     * show through the getter.
     */
    private List<String> AboutInstructor;
    /**
     * Neither written to nor read from the Parcel, so a bean rebuilt through CREATOR has type 0
     * whatever it held before.
     */
    private int  type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVip() {
        return Vip;
    }

    public void setVip(String vip) {
        Vip = vip;
    }

    public String getRoomStatus() {
        return RoomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        RoomStatus = roomStatus;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getRoomNumber() {
        return RoomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        RoomNumber = roomNumber;
    }

    public String getBackgroundImg() {
        return BackgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        BackgroundImg = backgroundImg;
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getContributor() {
        return Contributor;
    }

    public void setContributor(String contributor) {
        Contributor = contributor;
    }

    public String getBenefit() {
        return Benefit;
    }

    public void setBenefit(String benefit) {
        Benefit = benefit;
    }

    public String getConcern() {
        return Concern;
    }

    public void setConcern(String concern) {
        Concern = concern;
    }

    public String getIntroduction() {
        return Introduction;
    }

    /**
     * The parameter shadows the field, hence the explicit this; the stored value is notNull of the
     * argument.
     */
    public void setIntroduction(String Introduction) {
        this.Introduction = notNull(Introduction);
    }

    public String getInvestmenttactics() {
        return Investmenttactics;
    }

    public void setInvestmenttactics(String Investmenttactics) {
        this.Investmenttactics = notNull(Investmenttactics);
    }

    public String getInvestmentstyle() {
        return Investmentstyle;
    }

    public void setInvestmentstyle(String Investmentstyle) {
        this.Investmentstyle = notNull(Investmentstyle);
    }

    public List<String> getAboutInstructor() {
        return AboutInstructor;
    }

    public void setAboutInstructor(List<String> AboutInstructor) {
        this.AboutInstructor = AboutInstructor;
    }


    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values go out in a fixed order, fifteen strings and then the list, and the
        // Parcel constructor reads the same sequence. A field added in only one place shifts every
        // later value.
        dest.writeString(this.PetName);
        dest.writeString(this.headPortrait);
        dest.writeString(this.InstructorID);
        dest.writeString(this.Credit);
        dest.writeString(this.Contributor);
        dest.writeString(this.Benefit);
        dest.writeString(this.BackgroundImg);
        dest.writeString(this.Concern);
        dest.writeString(this.RoomType);
        dest.writeString(this.RoomNumber);
        dest.writeString(this.Vip);
        dest.writeString(this.RoomStatus);
        dest.writeString(this.Introduction);
        dest.writeString(this.Investmenttactics);
        dest.writeString(this.Investmentstyle);
        // writeStringList marks a null list apart from an empty one, and createStringArrayList on
        // the read side returns null for that mark, so a null list stays null after the round
        // trip.
        dest.writeStringList(this.AboutInstructor);
    }

    public TeacherIndexHeadBean() {
    }

    /**
     * Values come back exactly as written, bypassing the notNull that the three text setters
     * apply, so those fields can be null here.
     */
    protected TeacherIndexHeadBean(Parcel in) {
        this.PetName = in.readString();
        this.headPortrait = in.readString();
        this.InstructorID = in.readString();
        this.Credit = in.readString();
        this.Contributor = in.readString();
        this.Benefit = in.readString();
        this.BackgroundImg = in.readString();
        this.Concern = in.readString();
        this.RoomType = in.readString();
        this.RoomNumber = in.readString();
        this.Vip = in.readString();
        this.RoomStatus = in.readString();
        this.Introduction = in.readString();
        this.Investmenttactics = in.readString();
        this.Investmentstyle = in.readString();
        this.AboutInstructor = in.createStringArrayList();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public static final and
     * be called CREATOR.
     */
    public static final Parcelable.Creator<TeacherIndexHeadBean> CREATOR = new Parcelable.Creator<TeacherIndexHeadBean>() {
        @Override
        public TeacherIndexHeadBean createFromParcel(Parcel source) {
            return new TeacherIndexHeadBean(source);
        }

        @Override
        public TeacherIndexHeadBean[] newArray(int size) {
            return new TeacherIndexHeadBean[size];
        }
    };
}
