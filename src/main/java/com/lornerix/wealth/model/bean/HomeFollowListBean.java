/*
 * Models one page of followed entries as pageCount, pageIndex and a list of nested HomeFollowBean
 * items, each holding profile strings plus an isFollow flag. Both classes extend Data, and their
 * string getters pass through its inherited notNull helper. The ints, the boolean and the list are
 * returned as stored.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeFollowListBean extends Data {
    private int pageCount;
    private int pageIndex;
    /**
     * The same list reference goes in and comes out; an absent list stays null, since neither
     * accessor substitutes an empty one.
     */
    private List<HomeFollowBean> list;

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

    public List<HomeFollowBean> getList() {
        return list;
    }

    public void setList(List<HomeFollowBean> list) {
        this.list = list;
    }

    /**
     * This class is static nested, so entries can be created without an enclosing
     * HomeFollowListBean instance.
     */
    public static class HomeFollowBean extends Data {
        private String petName;
        private String headPortrait;
        private String territory;
        private boolean isFollow;
        private String introduction;
        private String instructorId;

        public String getPetName() {
            // Normalization happens on read: each setter keeps the raw argument, including null,
            // and notNull is applied on every get.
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

        public String getTerritory() {
            return notNull(territory);
        }

        public void setTerritory(String territory) {
            this.territory = territory;
        }

        /**
         * The accessor pair is isIsFollow/setIsFollow, and the primitive flag reads false until it
         * is set.
         */
        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public String getIntroduction() {
            return notNull(introduction);
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getInstructorId() {
            return notNull(instructorId);
        }

        public void setInstructorId(String instructorId) {
            this.instructorId = instructorId;
        }
    }
}
