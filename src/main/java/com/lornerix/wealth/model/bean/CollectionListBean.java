package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of collected articles or courses.
 */
public class CollectionListBean {
    private List<CollectionBean> list;
    private int pageCount;

    public List<CollectionBean> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
