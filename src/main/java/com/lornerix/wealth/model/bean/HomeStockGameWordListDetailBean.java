/*
 * Holds the message list of a stock game as a list of nested rows, each with an avatar, a name, a
 * time string and the message text; no field can be changed from outside.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The messages of a stock game.
 */
public class HomeStockGameWordListDetailBean {
    /**
     * lists stays null when nothing fills it, so callers check it before iterating.
     */
    private List<WordListDetailBean> lists;

    public List<WordListDetailBean> getLists() {
        return lists;
    }

    public static class WordListDetailBean {
        private String headPortrait;
        private String petName;
        private String createTimet;
        private String msg;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getPetName() {
            return petName;
        }

        public String getCreateTimet() {
            return createTimet;
        }

        public String getMsg() {
            return msg;
        }
    }
}
