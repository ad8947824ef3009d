/*
 * Wraps a list of attention entries, stored and returned as given, and null until set.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class DiscoveryFragAttentionBean {
    private List<DiscoveryFragAttentionListBean> list;

    public List<DiscoveryFragAttentionListBean> getList() {
        return list;
    }

    public void setList(List<DiscoveryFragAttentionListBean> list) {
        this.list = list;
    }
}
