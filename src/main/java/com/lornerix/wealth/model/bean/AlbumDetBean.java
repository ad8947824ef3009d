/*
 * Carries one album's detail fields between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must write and read the same fields in the same order, because a Parcel
 * holds values by position and not by name. Booleans travel as one byte, 1 or 0, and amount as a
 * double. CREATOR is the field the platform uses to rebuild instances, and the nested ListBean
 * list stays outside the parcel.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AlbumDetBean implements Parcelable {

    /**
     * Numeric-looking values such as price, watchCount and peopleCount are strings with no parsing
     * here; amount is the one double.
     */
    private String albumName;
    private String albumSummary;
    private String price;
    private String pitchNumber;
    private String watchCount;
    /**
     * Boolean flags stay false until set or read back from a parcel.
     */
    private boolean collectState;
    private String petName;
    private String studioLabel;
    private String headPortrait;
    private String grade;
    private String gradeIcon;
    private boolean middleman;
    private boolean genius;
    private String introduction;
    private boolean concern;
    private String courseIntroduce;
    private String goodPercentage;
    private String peopleCount;
    private String instructorId;
    private boolean buy;
    private String videoImg;
    /**
     * amount is kept apart from the string price; neither is derived from the other here.
     */
    private double amount;
    private String userScore;
    private String territory;
    private String label;
    private boolean getTask;
    private String taskTime;

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the same static CREATOR that the platform looks up by field name.
     */
    public static Creator<AlbumDetBean> getCREATOR() {
        return CREATOR;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    /**
     * Declared here but written and read right after videoImg and before amount; parcel order
     * follows writeToParcel, not declaration order.
     */
    private boolean soldOut;

    public String getGradeIcon() {
        return gradeIcon;
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    /**
     * Not written to or read from the parcel, so an instance rebuilt through CREATOR starts with a
     * null list.
     */
    private List<ListBean> list;

    /**
     * The only constructor the class declares, so Java supplies no no-argument one; it reads
     * fields in exactly writeToParcel's order. A boolean becomes true for any nonzero byte, and a
     * string written as null reads back as null.
     */
    protected AlbumDetBean(Parcel in) {
        albumName = in.readString();
        albumSummary = in.readString();
        price = in.readString();
        pitchNumber = in.readString();
        watchCount = in.readString();
        // Example: with collectState true the writer puts byte 1 at this position and this sixth
        // read turns it back into true; one extra or missing read shifts every later field.
        collectState = in.readByte() != 0;
        petName = in.readString();
        studioLabel = in.readString();
        headPortrait = in.readString();
        grade = in.readString();
        gradeIcon = in.readString();
        middleman = in.readByte() != 0;
        genius = in.readByte() != 0;
        introduction = in.readString();
        concern = in.readByte() != 0;
        courseIntroduce = in.readString();
        goodPercentage = in.readString();
        peopleCount = in.readString();
        instructorId = in.readString();
        buy = in.readByte() != 0;
        videoImg = in.readString();
        soldOut = in.readByte() != 0;
        // Read with readDouble right after the soldOut byte, matching the writer; reading any
        // other type here would misalign userScore and everything after it.
        amount = in.readDouble();
        userScore = in.readString();
        territory = in.readString();
        label = in.readString();
        getTask = in.readByte() != 0;
        taskTime = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild one instance and newArray to allocate a typed
     * array whose slots start null.
     */
    public static final Creator<AlbumDetBean> CREATOR = new Creator<AlbumDetBean>() {
        @Override
        public AlbumDetBean createFromParcel(Parcel in) {
            return new AlbumDetBean(in);
        }

        @Override
        public AlbumDetBean[] newArray(int size) {
            return new AlbumDetBean[size];
        }
    };

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumSummary() {
        return albumSummary;
    }

    public void setAlbumSummary(String albumSummary) {
        this.albumSummary = albumSummary;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPitchNumber() {
        return pitchNumber;
    }

    public void setPitchNumber(String pitchNumber) {
        this.pitchNumber = pitchNumber;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public boolean isCollectState() {
        return collectState;
    }

    public void setCollectState(boolean collectState) {
        this.collectState = collectState;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getStudioLabel() {
        return studioLabel;
    }

    public void setStudioLabel(String studioLabel) {
        this.studioLabel = studioLabel;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public boolean isMiddleman() {
        return middleman;
    }

    public void setMiddleman(boolean middleman) {
        this.middleman = middleman;
    }

    public boolean isGenius() {
        return genius;
    }

    public void setGenius(boolean genius) {
        this.genius = genius;
    }


    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isConcern() {
        return concern;
    }

    public void setConcern(boolean concern) {
        this.concern = concern;
    }

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }

    public String getGoodPercentage() {
        return goodPercentage;
    }

    public void setGoodPercentage(String goodPercentage) {
        this.goodPercentage = goodPercentage;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    /**
     * Returns the held reference itself, so changes to the returned list change this bean's list;
     * setList likewise keeps the caller's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isGetTask() {
        return getTask;
    }

    public void setGetTask(boolean getTask) {
        this.getTask = getTask;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: 28 values, starting with
        // albumName and ending with taskTime.
        dest.writeString(albumName);
        dest.writeString(albumSummary);
        dest.writeString(price);
        dest.writeString(pitchNumber);
        dest.writeString(watchCount);
        // Written as a byte, 1 for true and 0 for false, since the reader compares against 0.
        dest.writeByte((byte) (collectState ? 1 : 0));
        dest.writeString(petName);
        dest.writeString(studioLabel);
        dest.writeString(headPortrait);
        dest.writeString(grade);
        dest.writeString(gradeIcon);
        dest.writeByte((byte) (middleman ? 1 : 0));
        dest.writeByte((byte) (genius ? 1 : 0));
        dest.writeString(introduction);
        dest.writeByte((byte) (concern ? 1 : 0));
        dest.writeString(courseIntroduce);
        dest.writeString(goodPercentage);
        dest.writeString(peopleCount);
        dest.writeString(instructorId);
        dest.writeByte((byte) (buy ? 1 : 0));
        dest.writeString(videoImg);
        dest.writeByte((byte) (soldOut ? 1 : 0));
        dest.writeDouble(amount);
        dest.writeString(userScore);
        dest.writeString(territory);
        dest.writeString(label);
        dest.writeByte((byte) (getTask ? 1 : 0));
        dest.writeString(taskTime);
    }

    /**
     * Plain holder for one entry of the album's list with id, select number, video time, watch
     * time and a newFree flag; it is not Parcelable, so it never crosses the parcel with its
     * parent.
     */
    public static class ListBean {

        private String videoId;
        private String selectNumber;
        private String videoTime;
        private boolean newFree;
        private String WatchTime;

        public String getWatchTime() {
            return WatchTime;
        }

        public void setWatchTime(String watchTime) {
            WatchTime = watchTime;
        }

        public boolean isNewFree() {
            return newFree;
        }

        public void setNewFree(boolean newFree) {
            this.newFree = newFree;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getSelectNumber() {
            return selectNumber;
        }

        public void setSelectNumber(String selectNumber) {
            this.selectNumber = selectNumber;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }
    }

}
