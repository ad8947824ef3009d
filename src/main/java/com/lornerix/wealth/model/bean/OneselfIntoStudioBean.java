/*
 * Holds the list of online users as nested rows of five strings each, read through getters only.
 * The row has the same fields as IntoStudioBean.UserInfoBean but is a separate class, so a change
 * to one does not carry over to the other.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The reply to entering a room: the users online.
 */
public class OneselfIntoStudioBean {
    private List<OnlineUserListBean> onlineUserList;

    public List<OnlineUserListBean> getOnlineUserList() {
        return onlineUserList;
    }

    public static class OnlineUserListBean {
        private String userId;
        private String grade;
        private String headPortrait;
        private String petName;
        private String typeId;

        public String getUserId() {
            return userId;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getPetName() {
            return petName;
        }

        public String getTypeId() {
            return typeId;
        }
    }
}
