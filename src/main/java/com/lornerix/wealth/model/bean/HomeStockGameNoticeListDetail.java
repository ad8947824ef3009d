package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The award notice of a stock game: the award text and the winners.
 */
public class HomeStockGameNoticeListDetail {
    private List<NoticeListDetail> list;
    private String rankingAward;

    public List<NoticeListDetail> getList() {
        return list;
    }

    public String getRankingAward() {
        return rankingAward;
    }

    public static class NoticeListDetail {
        private String petName;
        private String headPortrait;

        public String getPetName() {
            return petName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
