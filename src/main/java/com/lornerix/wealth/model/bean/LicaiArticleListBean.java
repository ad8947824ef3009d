package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The finance articles with the user's test result.
 */
public class LicaiArticleListBean {
    private String testResult;
    private List<ArticleBean> list;

    public String getTestResult() {
        return testResult;
    }

    public List<ArticleBean> getList() {
        return list;
    }
}
