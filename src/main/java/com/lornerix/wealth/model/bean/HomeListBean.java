/*
 * Models a paged home feed: page counters, an updateCount string and a list of HomeRecommend
 * items, each a wide record of article, product and live-room fields. String fields are passed
 * through the inherited notNull helper in the setter, the getter, both, or neither. Whether a
 * value comes back raw therefore depends on which accessor pair it uses. getOnLineCount alone
 * substitutes a literal default.
 */
package com.lornerix.wealth.model.bean;

import android.text.TextUtils;

import java.util.List;

public class HomeListBean extends Data {
    private int pageIndex;
    /**
     * pageIndex and pageCount are plain ints, and nothing checks that the index stays within the
     * count.
     */
    private int pageCount;
    /**
     * Kept as text rather than an int; the getter wraps it in notNull while the setter stores the
     * raw value.
     */
    private String updateCount;
    /**
     * The same list reference goes in and comes out, and it is null when never set.
     */
    private List<HomeRecommend> list;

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
     * @return 文章更新的总条数
     */
    public String getUpdateCount() {
        return notNull(updateCount);
    }

    public void setUpdateCount(String updateCount) {
        this.updateCount = updateCount;
    }

    public List<HomeRecommend> getList() {
        return list;
    }

    public void setList(List<HomeRecommend> list) {
        this.list = list;
    }

    /**
     * This is an inner (non-static) class, so each HomeRecommend must be created through an
     * enclosing HomeListBean instance, for example outer.new HomeRecommend().
     */
    public class HomeRecommend extends Data {
        private String id;
        private String title;
        private String petName;
        private String headPortrait;
        private String summary;
        /**
         * browseVolume, price and supportCount are primitives, so they read 0 until set and accept
         * negative values without a check.
         */
        private int browseVolume;
        private String variety;
        private String varietyId;
        private String aboutInstructor;
        private String createTime;
        private String typeName;
        private String varietyImg;
        private String liveStatus;
        private String yield;
        private String productTime;
        private String lessonCount;
        private float price;
        private String yieldTxt;
        private String risk;
        //直播间是否为密码房间
        private boolean isHavePwd;
        //是否是直播间看好行情
        private boolean lookColour;
        /**
         * liveType is one of the strings with no notNull on either side, so a missing value comes
         * back as null.
         */
        private String liveType;
        /**
         * Stored raw; the "0" default is applied only when the value is read through
         * getOnLineCount.
         */
        private String onLineCount;
        //风险交易提示语
        private String riskHint;
        //用户 ID
        private String userId;
        //是否是同类型
        private boolean sameType;
        //是否关注
        private boolean isConcern;
        //当前商品是否支持免费
        private boolean supportStatus;
        //老师Id
        private String instructorId;
        //支持人数
        private int supportCount;
        //直播间状态
        private String activityState;
        //直播开始时间
        private String activityTime;
        //直播活动提示语
        private String msg;

        /**
         * userId, instructorId, activityState, activityTime, msg, aboutInstructor and liveType
         * pass through unchanged in both directions.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isSameType() {
            return sameType;
        }

        public void setSameType(boolean sameType) {
            this.sameType = sameType;
        }

        /**
         * The boolean flags sameType, isConcern, supportStatus, isHavePwd and lookColour are
         * primitives that read false until set.
         */
        public boolean isConcern() {
            return isConcern;
        }

        public void setConcern(boolean concern) {
            isConcern = concern;
        }

        public boolean isSupportStatus() {
            return supportStatus;
        }

        public void setSupportStatus(boolean supportStatus) {
            this.supportStatus = supportStatus;
        }

        public String getActivityState() {
            return activityState;
        }

        public void setActivityState(String activityState) {
            this.activityState = activityState;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getInstructorId() {
            return instructorId;
        }

        public void setInstructorId(String instructorId) {
            this.instructorId = instructorId;
        }

        public int getSupportCount() {
            return supportCount;
        }

        public void setSupportCount(int supportCount) {
            this.supportCount = supportCount;
        }
        public String getAboutInstructor() {
            return aboutInstructor;
        }

        public void setAboutInstructor(String aboutInstructor) {
            this.aboutInstructor = aboutInstructor;
        }

        public boolean isHavePwd() {
            return isHavePwd;
        }

        public void setHavePwd(boolean havePwd) {
            isHavePwd = havePwd;
        }

        public String getId() {
            return id;
        }

        /**
         * Normalization happens on write: the field holds notNull(id), and getId returns it as
         * stored. The same write-side pattern covers title, summary, variety, petName,
         * headPortrait, varietyImg, typeName, liveStatus, yield, productTime, lessonCount,
         * yieldTxt and risk.
         */
        public void setId(String id) {
            this.id = notNull(id);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = notNull(title);
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = notNull(summary);
        }

        public String getVarietyId() {
            // varietyId and createTime are wrapped on both sides, so the result passes through
            // notNull even if the field was filled without calling the setter.
            return notNull(varietyId);
        }

        public void setVarietyId(String varietyId) {
            this.varietyId = notNull(varietyId);
        }
        public String getCreateTime() {
            return notNull(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = notNull(createTime);
        }

        public String getVariety() {
            return variety;
        }

        public void setVariety(String variety) {
            this.variety = notNull(variety);
        }

        public int getBrowseVolume() {
            return browseVolume;
        }

        public void setBrowseVolume(int browseVolume) {
            this.browseVolume = browseVolume;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = notNull(petName);
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = notNull(headPortrait);
        }

        public String getVarietyImg() {
            return varietyImg;
        }

        public void setVarietyImg(String varietyImg) {
            this.varietyImg = notNull(varietyImg);
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = notNull(typeName);
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = notNull(liveStatus);
        }

        public String getYield() {
            return yield;
        }

        public void setYield(String yield) {
            this.yield = notNull(yield);
        }

        public String getProductTime() {
            return productTime;
        }

        public void setProductTime(String productTime) {
            this.productTime = notNull(productTime);
        }

        public String getLessonCount() {
            return lessonCount;
        }

        public void setLessonCount(String lessonCount) {
            this.lessonCount = notNull(lessonCount);
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            // Stored as a float, so an amount such as 0.1 is held as the nearest binary value; no
            // rounding or range check is applied.
            this.price = price;
        }

        public String getYieldTxt() {
            return yieldTxt;
        }

        public void setYieldTxt(String yieldTxt) {
            this.yieldTxt = notNull(yieldTxt);
        }

        public String getRisk() {
            return risk;
        }

        public void setRisk(String risk) {
            this.risk = notNull(risk);
        }

        public boolean isLookColour() {
            return lookColour;
        }

        public void setLookColour(boolean lookColour) {
            this.lookColour = lookColour;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public String getOnLineCount() {
            // TextUtils.isEmpty treats both null and "" as empty, so either one yields "0", while
            // "12" is returned as "12". Text such as " " is returned unchanged, because isEmpty
            // does not trim.
            return TextUtils.isEmpty(onLineCount) ? "0" : onLineCount;
        }

        public void setOnLineCount(String onLineCount) {
            this.onLineCount = onLineCount;
        }

        public String getRiskHint() {
            // Normalization happens on read only: setRiskHint stores its argument as given, and
            // notNull is applied on each call to getRiskHint.
            return notNull(riskHint);
        }

        public void setRiskHint(String riskHint) {
            this.riskHint = riskHint;
        }

    }
}
