/*
 * Holds a socket message saying that a user sent a gift: who sent it (UserBean), which gift it was
 * (GiftBean) and how many (count).
 */
package com.lornerix.wealth.model.bean;

/**
 * The socket message telling that a user sent a gift.
 */
public class GiveGiftBean {
    private UserBean user;
    private GiftBean gift;
    /**
     * A String, so it must be parsed before it is multiplied by the gift price; for example count
     * "3" with price "10" gives 30.
     */
    private String count;

    public UserBean getUser() {
        return user;
    }

    public GiftBean getGift() {
        return gift;
    }

    public String getCount() {
        return count;
    }

    public static class UserBean {
        private String petName;
        private String userId;

        public String getPetName() {
            return petName;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class GiftBean {
        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
