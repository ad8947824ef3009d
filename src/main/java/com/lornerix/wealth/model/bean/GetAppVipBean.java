package com.lornerix.wealth.model.bean;

/**
 * The VIP state: when it ends and how long it has been used.
 */
public class GetAppVipBean {
    private String endTime;
    private String useTime;

    public String getEndTime() {
        return endTime;
    }

    public String getUseTime() {
        return useTime;
    }
}
