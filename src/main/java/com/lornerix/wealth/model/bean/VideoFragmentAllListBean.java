/*
 * Describes one video entry: a long id plus instructor, teacher name, avatar, cover, theme, video
 * ID, creation time and summary strings. Values arrive through either the nine-argument
 * constructor or the setters, and every getter returns the stored value unchanged, with no checks
 * or conversions.
 */
package com.lornerix.wealth.model.bean;

public class VideoFragmentAllListBean {
    private String InstructorID;	//	讲师ID
    private String PetName;	//	老师呢名字
    private String ImgUrl;	//	老师头像
    private String VodeoUrl;	//	视频封面
    private String ThimeName;	//	视频主题
    /**
     * Primitive long, so an instance built with the no-argument constructor reports id 0 until
     * setId runs, while the string fields stay null.
     */
    private long id;
    private String VideoId;
    private String CreateTime;
    private String VideoSummary;

    /**
     * Parameter order differs from field order: id comes first, then the five fields above in
     * declared order, then VideoId, CreateTime and VideoSummary. Since all of these are String,
     * passing one in the wrong slot still compiles.
     */
    public VideoFragmentAllListBean(long id, String InstructorID, String PetName, String ImgUrl,
                                    String VodeoUrl, String ThimeName, String VideoId, String CreateTime, String VideoSummary) {
        this.id = id;
        this.InstructorID = InstructorID;
        this.PetName = PetName;
        this.ImgUrl = ImgUrl;
        this.VodeoUrl = VodeoUrl;
        this.ThimeName = ThimeName;
        this.VideoId = VideoId;
        this.CreateTime = CreateTime;
        this.VideoSummary = VideoSummary;
    }

    public VideoFragmentAllListBean() {

    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getVideoSummary() {
        return VideoSummary;
    }

    public void setVideoSummary(String videoSummary) {
        VideoSummary = videoSummary;
    }

    public String getInstructorID() {
        return InstructorID;
    }

    public void setInstructorID(String instructorID) {
        InstructorID = instructorID;
    }

    public String getPetName() {
        return PetName;
    }

    public void setPetName(String petName) {
        PetName = petName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getVodeoUrl() {
        return VodeoUrl;
    }

    public void setVodeoUrl(String vodeoUrl) {
        VodeoUrl = vodeoUrl;
    }

    public String getThimeName() {
        return ThimeName;
    }

    public void setThimeName(String thimeName) {
        ThimeName = thimeName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }
}
