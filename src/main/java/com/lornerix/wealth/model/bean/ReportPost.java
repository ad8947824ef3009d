/*
 * Carries one report: user id, message, informer id, variety and its id, and an image URL. It can
 * be built from six strings, built empty, or rebuilt from an Android Parcel, and it writes itself
 * to a Parcel in a fixed order. The six-argument constructor and every setter pass values through
 * notNull from Data, while the Parcel path stores what it reads unchanged.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportPost extends Data implements Parcelable {
    //    "userId":userId,"msg":msg,"informerId":informerId,"variety":variety,"varietyId":varietyId,"imgUrl":imgUrl
    private String userId;
    private String msg;
    private String informerId;
    private String variety;
    private String varietyId;
    private String imgUrl;

    public ReportPost(String userId, String msg, String informerId, String variety, String varietyId, String imgUrl) {
        this.userId = notNull(userId);
        this.msg = notNull(msg);
        this.informerId = notNull(informerId);
        this.variety = notNull(variety);
        this.varietyId = notNull(varietyId);
        this.imgUrl = notNull(imgUrl);
    }

    /**
     * Only this getter wraps its field in notNull again; the other getters return the stored value
     * directly.
     */
    public String getUserId() {
        return notNull(userId);
    }

    public void setUserId(String userId) {
        this.userId = notNull(userId);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = notNull(msg);
    }

    public String getInformerId() {
        return informerId;
    }

    public void setInformerId(String informerId) {
        this.informerId = notNull(informerId);
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = notNull(variety);
    }

    public String getVarietyId() {
        return varietyId;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = notNull(varietyId);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = notNull(imgUrl);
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
        // Parcel fields are positional, so this write order must match the read order in the
        // Parcel constructor; a new field goes at the same position in both.
        dest.writeString(this.userId);
        dest.writeString(this.msg);
        dest.writeString(this.informerId);
        dest.writeString(this.variety);
        dest.writeString(this.varietyId);
        dest.writeString(this.imgUrl);
    }

    /**
     * Leaves all six strings null, and notNull applies only once a setter runs.
     */
    public ReportPost() {
    }

    protected ReportPost(Parcel in) {
        this.userId = in.readString();
        this.msg = in.readString();
        this.informerId = in.readString();
        this.variety = in.readString();
        this.varietyId = in.readString();
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<ReportPost> CREATOR = new Parcelable.Creator<ReportPost>() {
        @Override
        public ReportPost createFromParcel(Parcel source) {
            return new ReportPost(source);
        }

        @Override
        public ReportPost[] newArray(int size) {
            return new ReportPost[size];
        }
    };
}
