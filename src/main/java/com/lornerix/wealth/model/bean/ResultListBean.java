package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of search hits; type "1" means articles, counted by articleCount.
 */
public class ResultListBean {
    private List<SearchResult> list;
    private String type;
    private String articleCount;

    public List<SearchResult> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public String getArticleCount() {
        return articleCount;
    }
}
