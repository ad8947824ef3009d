/*
 * Holds one chat message from the room socket: the text, its chat type and time, the room's
 * anchorId, and the sender as a nested UserBean. The fields are only read here.
 */
package com.lornerix.wealth.model.bean;

/**
 * One chat message pushed by the room socket.
 */
public class CommentSendMsg {
    private UserBean user;
    private String msg;
    private String chatType;
    private String dateTimes;
    private String anchorId;

    public UserBean getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getChatType() {
        return chatType;
    }

    public String getDateTimes() {
        return dateTimes;
    }

    public String getAnchorId() {
        return anchorId;
    }

    /**
     * The sender of the message. Every field is a String, including grade, typeId and userId, so
     * any numeric comparison needs parsing first.
     */
    public static class UserBean {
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
