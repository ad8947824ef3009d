/*
 * Wraps a list of HomeGameQishuDetailSubBean entries, stored and returned as the same reference.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeGameQishuDetailBean {
    private List<HomeGameQishuDetailSubBean> list;

    public List<HomeGameQishuDetailSubBean> getList() {
        return list;
    }

    public void setList(List<HomeGameQishuDetailSubBean> list) {
        this.list = list;
    }


}
