/*
 * Describes one question's details: title, price, author fields, several boolean state flags, a
 * list of strings and a list of supplementary entries. It implements Parcelable so an instance can
 * travel through an Android Parcel. writeToParcel and the protected Parcel constructor must handle
 * the same fields in the same order with matching types. CREATOR connects that constructor to the
 * framework's unmarshalling. The getters and setters only store and return fields.
 */
package com.lornerix.wealth.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetail extends Data implements Parcelable {

    private String id;
    private String headPortrait;
    private String createTime;
    private String title;
    private float price;
    private String typeName;
    private String userId;
    /**
     * Setting false explicitly matches the default for a boolean field, so both constructors start
     * with the flag cleared.
     */
    private boolean acceptState = false;
    private String describe;

    private boolean oneToOne;
    private String petName;
    private String instructorName;

    private boolean myQuestion;
    private boolean invalidStatus;
    private boolean anonym;
    private List<String> list;
    private List<SupplementListBean> supplementList;

    public QuestionDetail() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAcceptState() {
        return acceptState;
    }

    public void setAcceptState(boolean acceptState) {
        this.acceptState = acceptState;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isOneToOne() {
        return oneToOne;
    }

    public void setOneToOne(boolean oneToOne) {
        this.oneToOne = oneToOne;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public boolean isMyQuestion() {
        return myQuestion;
    }

    public void setMyQuestion(boolean myQuestion) {
        this.myQuestion = myQuestion;
    }

    public boolean isInvalidStatus() {
        return invalidStatus;
    }

    public void setInvalidStatus(boolean invalidStatus) {
        this.invalidStatus = invalidStatus;
    }

    public boolean isAnonym() {
        return anonym;
    }

    public void setAnonym(boolean anonym) {
        this.anonym = anonym;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<SupplementListBean> getSupplementList() {
        return supplementList;
    }

    public void setSupplementList(List<SupplementListBean> supplementList) {
        this.supplementList = supplementList;
    }


    @Override
    public String toString() {
        return "QuestionDetail{" +
                "id='" + id + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", createTime='" + createTime + '\'' +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", typeName='" + typeName + '\'' +
                ", userId='" + userId + '\'' +
                ", acceptState=" + acceptState +
                ", describe='" + describe + '\'' +
                ", oneToOne=" + oneToOne +
                ", petName='" + petName + '\'' +
                ", instructorName='" + instructorName + '\'' +
                ", myQuestion=" + myQuestion +
                ", invalidStatus=" + invalidStatus +
                ", anonym=" + anonym +
                ", list=" + list +
                ", supplementList=" + supplementList +
                '}';
    }

    /**
     * One supplementary entry attached to a question, holding text and a timestamp. Both getters
     * pass their value through notNull.
     */
    public static class SupplementListBean extends Data {
        private String content;
        private String createTime;

        public String getContent() {
            return notNull(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return notNull(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel stores no field
     * names. Reading one value out of place shifts every later read onto the wrong bytes.
     * supplementList is always set to a fresh ArrayList before readList fills it, so the restored
     * object never shares that list with the sender.
     */
    protected QuestionDetail(Parcel in) {
        id = in.readString();
        headPortrait = in.readString();
        createTime = in.readString();
        title = in.readString();
        price = in.readFloat();
        typeName = in.readString();
        userId = in.readString();
        // Booleans travel as single bytes of 1 or 0. Testing for non-zero means any non-zero byte
        // reads back as true.
        acceptState = in.readByte() != 0;
        describe = in.readString();
        oneToOne = in.readByte() != 0;
        petName = in.readString();
        instructorName = in.readString();
        myQuestion = in.readByte() != 0;
        invalidStatus = in.readByte() != 0;
        anonym = in.readByte() != 0;
        list = in.createStringArrayList();
        supplementList = new ArrayList<>();
        // The class loader of SupplementListBean lets readList resolve the class of each element
        // it reads back.
        in.readList(supplementList, SupplementListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(headPortrait);
        dest.writeString(createTime);
        dest.writeString(title);
        dest.writeFloat(price);
        dest.writeString(typeName);
        dest.writeString(userId);
        dest.writeByte((byte) (acceptState ? 1 : 0));
        dest.writeString(describe);
        dest.writeByte((byte) (oneToOne ? 1 : 0));
        dest.writeString(petName);
        dest.writeString(instructorName);
        dest.writeByte((byte) (myQuestion ? 1 : 0));
        dest.writeByte((byte) (invalidStatus ? 1 : 0));
        dest.writeByte((byte) (anonym ? 1 : 0));
        // writeStringList is paired with createStringArrayList on the read side. writeList is
        // paired with readList.
        dest.writeStringList(list);
        dest.writeList(supplementList);
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild instances. newArray
     * returns an array filled with nulls that the framework fills in.
     */
    public static final Parcelable.Creator<QuestionDetail> CREATOR = new Parcelable.Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel source) {
            return new QuestionDetail(source);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };
}
