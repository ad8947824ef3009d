/*
 * Holds one page of spending records as a list of rows with pageCount beside it.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of the spending record.
 */
public class ConsumeRecordBean {
    private List<ListBean> list;
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * One record row. money, integralScore and createTime are Strings, not numbers or dates, so
     * any arithmetic or date handling needs parsing by the caller.
     */
    public static class ListBean {
        private String stateType;
        private String money;
        private String playInDetail;
        private String integralScore;
        private String createTime;

        public String getStateType() {
            return stateType;
        }

        public String getMoney() {
            return money;
        }

        public String getPlayInDetail() {
            return playInDetail;
        }

        public String getIntegralScore() {
            return integralScore;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
