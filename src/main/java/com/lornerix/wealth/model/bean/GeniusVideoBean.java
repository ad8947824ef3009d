/*
 * Holds one page of a video listing: the page index, the page count and a list of ListBean
 * entries. Most ListBean getters pass the stored string through notNull on read. lessonTitle and
 * lessonDescribe are passed through it on write instead, and getBrowseVolume returns its field
 * unchanged.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class GeniusVideoBean extends Data {

    /**
     * Both counters default to 0 until set and are stored exactly as given.
     */
    private int pageCount;
    private int pageIndex;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the stored list reference, which is null until setList is called, so callers that
     * iterate it must allow for that.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One listing entry. It extends Data, which supplies the notNull its accessors use.
     */
    public static class ListBean extends Data {

        private String id;
        private String petName;
        private String headPortrait;
        private String lessonCount;
        /**
         * price is a double stored without rounding; lookColour is a plain flag that defaults to
         * false.
         */
        private double price;
        private String videoImg;
        private boolean lookColour;
        private String createTime;
        private String typeName;

        /**
         * albumName, albumSummary and types are normalized on read, like the fields above them.
         */
        private String albumName;
        private String albumSummary;
        private String types;

        /**
         * lessonTitle and lessonDescribe pass through notNull in their setters and are returned as
         * stored, while lessonImg is normalized in its getter.
         */
        private String lessonTitle;
        private String lessonDescribe;
        private String lessonImg;
        private String browseVolume;

        public String getId() {
            return notNull(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPetName() {
            return notNull(petName);
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getHeadPortrait() {
            return notNull(headPortrait);
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getLessonCount() {
            return notNull(lessonCount);
        }

        public void setLessonCount(String lessonCount) {
            this.lessonCount = lessonCount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getVideoImg() {
            return notNull(videoImg);
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public boolean isLookColour() {
            return lookColour;
        }

        public void setLookColour(boolean lookColour) {
            this.lookColour = lookColour;
        }

        public String getCreateTime() {
            return notNull(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTypeName() {
            return notNull(typeName);
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAlbumName() {
            return notNull(albumName);
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public String getAlbumSummary() {
            return  notNull(albumSummary);
        }

        public void setAlbumSummary(String albumSummary) {
            this.albumSummary = albumSummary;
        }

        public String getTypes() {
            return notNull(types);
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public void setLessonTitle(String lessonTitle) {
            this.lessonTitle = notNull(lessonTitle);
        }

        public String getLessonDescribe() {
            return lessonDescribe;
        }

        public void setLessonDescribe(String lessonDescribe) {
            this.lessonDescribe = notNull(lessonDescribe);
        }


        public String getLessonImg() {
            return  notNull(lessonImg);
        }

        public void setLessonImg(String lessonImg) {
            this.lessonImg = lessonImg;
        }

        /**
         * browseVolume goes through no notNull call, either when stored or when read.
         */
        public String getBrowseVolume() {
            return browseVolume;
        }

        public void setBrowseVolume(String browseVolume) {
            this.browseVolume = browseVolume;
        }
    }
}
