/*
 * Represents one page of a list result: the page position and page count, plus a list of
 * QuestionGenius entries. The outer page class does not extend Data, while each entry does. Entry
 * getters mostly route their Strings through notNull. petName, fanCount and the tag list are
 * returned raw.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class QuestionGeniusListBean {
    private int pageCount;
    private int pageIndex;
    /**
     * Stays null if the source provides no list. Callers that iterate it must handle that case.
     */
    private List<QuestionGenius> list;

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

    public List<QuestionGenius> getList() {
        return list;
    }

    public void setList(List<QuestionGenius> list) {
        this.list = list;
    }

    /**
     * One listed person: display fields, a follow flag, an amount and a list of strings. Only the
     * String getters, excluding petName and fanCount, go through notNull, so callers get notNull's
     * result for those and the raw value for the rest.
     */
    public static class QuestionGenius extends Data {
        private String petName;
        private String headPortrait;
        /**
         * The accessor pair is named isIsConcern and setIsConcern, so anything that derives
         * property names from accessors sees the property as isConcern.
         */
        private boolean isConcern;
        private String instructorId;
        /**
         * Kept as a String, so any arithmetic or comparison on it needs parsing first.
         */
        private String fanCount;
        private String grade;
        private String identityType;
        private String currentIdentity;
        private String label;
        private String territory;
        private List<String> list;
        /**
         * A float, so it reads 0.0 when absent. toString wraps it in quotes like the String fields
         * even though it is numeric.
         */
        private float amount;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public String getPetName() {
            return petName;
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

        public boolean isIsConcern() {
            return isConcern;
        }

        public void setIsConcern(boolean isConcern) {
            this.isConcern = isConcern;
        }

        public String getInstructorId() {
            return notNull(instructorId);
        }

        public void setInstructorId(String instructorId) {
            this.instructorId = instructorId;
        }

        public String getFanCount() {
            return fanCount;
        }

        public void setFanCount(String fanCount) {
            this.fanCount = fanCount;
        }

        public String getGrade() {
            return notNull(grade);
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIdentityType() {
            return notNull(identityType);
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getCurrentIdentity() {
            return notNull(currentIdentity);
        }

        public void setCurrentIdentity(String currentIdentity) {
            this.currentIdentity = currentIdentity;
        }

        public String getLabel() {
            return notNull(label);
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTerritory() {
            return notNull(territory);
        }

        public void setTerritory(String territory) {
            this.territory = territory;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        @Override
        public String toString() {
            return "QuestionGenius{" +
                    "petName='" + petName + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", isConcern=" + isConcern +
                    ", instructorId='" + instructorId + '\'' +
                    ", fanCount='" + fanCount + '\'' +
                    ", grade='" + grade + '\'' +
                    ", identityType='" + identityType + '\'' +
                    ", currentIdentity='" + currentIdentity + '\'' +
                    ", label='" + label + '\'' +
                    ", territory='" + territory + '\'' +
                    ", amount='" + amount + '\'' +
                    '}';
        }
    }
}
