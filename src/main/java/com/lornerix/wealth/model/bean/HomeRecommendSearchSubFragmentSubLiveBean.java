/*
 * Describes one live-room hit from a search: room, theme, label, instructor and state strings plus
 * an Integer id, a boolean Look and a VideoId. Every accessor stores or returns its field
 * unchanged. Flags such as IsConcern and Vip are kept as text rather than as booleans.
 */
package com.lornerix.wealth.model.bean;

public class HomeRecommendSearchSubFragmentSubLiveBean {
    private String thistype;
    /**
     * A boxed Integer, so it is null until set; unboxing it into an int in that state throws
     * NullPointerException.
     */
    private Integer id;
    private String HeadPortrait;
    private String Vip;
    /**
     * Look is the only primitive flag here and reads false until it is set.
     */
    private boolean Look;
    private String IsConcern;
    private String RoomNumber;
    private String RoomType;
    private String StudioTheme;
    private String StudioLabel;
    private String InstructorName;
    private String InstructorID;
    private String LiveState;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    /**
     * Declared after its accessors; Java fields are in scope throughout the class, so this
     * placement does not affect access or the initial null value.
     */
    private String VideoId;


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

    public String getLiveState() {
        return LiveState;
    }

    public void setLiveState(String liveState) {
        LiveState = liveState;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    /**
     * Pairs with getInstructorID above; the accessors for this field are split around the
     * HeadPortrait pair.
     */
    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getStudioTheme() {
        return StudioTheme;
    }

    public void setStudioTheme(String studioTheme) {
        StudioTheme = studioTheme;
    }

    public String getStudioLabel() {
        return StudioLabel;
    }

    public void setStudioLabel(String studioLabel) {
        StudioLabel = studioLabel;
    }

    public String getInstructorName() {
        return InstructorName;
    }

    public void setInstructorName(String instructorName) {
        InstructorName = instructorName;
    }

    public String getThistype() {
        return thistype;
    }

    public void setThistype(String thistype) {
        this.thistype = thistype;
    }

    public String getIsConcern() {
        return IsConcern;
    }

    public void setIsConcern(String isConcern) {
        IsConcern = isConcern;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isLook() {
        return Look;
    }

    public void setLook(boolean look) {
        Look = look;
    }

    public String getVip() {
        return Vip;
    }

    public void setVip(String vip) {
        Vip = vip;
    }
}
