/*
 * Wraps the list of opportunity groups under the name allList, stored as given and null until set.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeRecommendRealTimeBean {
    private List<HomeRecommendRealTimeOpportunityBean> allList;//投资机会数据

    public List<HomeRecommendRealTimeOpportunityBean> getAllList() {
        return allList;
    }

    public void setAllList(List<HomeRecommendRealTimeOpportunityBean> allList) {
        this.allList = allList;
    }
}
