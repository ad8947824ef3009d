/*
 * Wraps the entering user's details in one nested object, so callers read them through
 * getUserInfo() and then the nested getters; every field is a string, grade included, and none has
 * a setter.
 */
package com.lornerix.wealth.model.bean;

/**
 * The socket message sent when a user enters a room.
 */
public class IntoStudioBean {
    /**
     * userInfo is null until filled in, so callers check it before reading the nested fields.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String grade;
        private String headPortrait;
        private String petName;
        private String typeId;
        private String userId;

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

        public String getUserId() {
            return userId;
        }
    }
}
