package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The sign-in calendar: the days, the points held, the rule and the time text.
 */
public class AppEverydaySignTimeBean {
    private List<AppEverydaySignTimeListBean> list;
    private String integral;
    private String signRule;
    private String signTime;

    public List<AppEverydaySignTimeListBean> getList() {
        return list;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSignRule() {
        return signRule;
    }

    public String getSignTime() {
        return signTime;
    }
}
