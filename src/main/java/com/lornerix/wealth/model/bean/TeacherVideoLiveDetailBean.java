/*
 * Holds the details of one studio as a plain data object that extends Data and carries a list of
 * TeacherVideoLiveDetailListBean entries, read and written through getList and setList. Every
 * setter stores its argument unchanged except setNotice, which first passes the value through
 * notNull. Most values, counts included, are kept as String, so callers parse them themselves.
 * Fans is a boxed Integer, while Master and Look are primitive booleans.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class TeacherVideoLiveDetailBean extends Data {

    private String StudioID;
    private String StudioLabel;
    private String TypeClass;
    private String InstructorID;
    private String StudioTheme;
    /**
     * Numbers, GiftCount and VisitQuantity are Strings, so callers do any numeric conversion
     * themselves; a null or non-numeric value makes a parse such as Integer.parseInt throw.
     */
    private String Numbers;
    /**
     * Fans is a boxed Integer and stays null until set, so assigning getFans() to an int unboxes
     * it and throws NullPointerException on a fresh bean.
     */
    private Integer Fans;
    private String State;
    private String GiftCount;
    private String InstructorAttention;
    private String VisitQuantity;
    private String ChannelID;
    private String ProfitAndLoss;
    /**
     * Master and Look are primitive, so both read false until set, and an unset value cannot be
     * told apart from an explicit false.
     */
    private boolean Master;
    private String Name;
    private String Head;
    private String ShareLink;
    private String VideoImgUrl;
    private String TypeName;
    private String RoomStatus;
    private String WeixinChannelID;
    private boolean Look;
    private String Vip;
    /**
     * The field is named List, the same as its type. Java keeps type and variable names in
     * separate namespaces, so this compiles, and inside the methods the bare name List refers to
     * this field. getList hands back the stored reference, so changes made through it show up in
     * this bean.
     */
    private List<TeacherVideoLiveDetailListBean> List;
    private String Notice;

    public String getVideoImgUrl() {
        return VideoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        VideoImgUrl = videoImgUrl;
    }

    public String getStudioID() {
        return StudioID;
    }

    public void setStudioID(String studioID) {
        StudioID = studioID;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStudioLabel() {
        return StudioLabel;
    }

    public void setStudioLabel(String studioLabel) {
        StudioLabel = studioLabel;
    }

    public String getStudioTheme() {
        return StudioTheme;
    }

    public void setStudioTheme(String studioTheme) {
        StudioTheme = studioTheme;
    }

    public Integer getFans() {
        return Fans;
    }

    public void setFans(Integer fans) {
        Fans = fans;
    }

    public String getProfitAndLoss() {
        return ProfitAndLoss;
    }

    public void setProfitAndLoss(String profitAndLoss) {
        ProfitAndLoss = profitAndLoss;
    }

    public String getGiftCount() {
        return GiftCount;
    }

    public void setGiftCount(String giftCount) {
        GiftCount = giftCount;
    }

    public String getInstructorAttention() {
        return InstructorAttention;
    }

    public void setInstructorAttention(String instructorAttention) {
        InstructorAttention = instructorAttention;
    }

    public String getVisitQuantity() {
        return VisitQuantity;
    }

    public void setVisitQuantity(String visitQuantity) {
        VisitQuantity = visitQuantity;
    }

    public String getNumbers() {
        return Numbers;
    }

    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeClass() {
        return TypeClass;
    }

    public void setTypeClass(String typeClass) {
        TypeClass = typeClass;
    }

    public String getRoomStatus() {
        return RoomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        RoomStatus = roomStatus;
    }

    public String getWeixinChannelID() {
        return WeixinChannelID;
    }

    public void setWeixinChannelID(String weixinChannelID) {
        WeixinChannelID = weixinChannelID;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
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

    public List<TeacherVideoLiveDetailListBean> getList() {
        return List;
    }

    public void setList(List<TeacherVideoLiveDetailListBean> list) {
        // List on the left is resolved as the field, not as the java.util type, because a simple
        // name in an expression is read as a variable first.
        List = list;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        // This setter does not store its argument as given: notice is first passed through
        // notNull. Nothing in this class declares or imports notNull, so it comes from Data, and
        // what it returns for null is decided there.
        Notice = notNull(notice);
    }


}
