/*
 * Groups search results into three string counts (ArticleCount, LiveCount, IntelligentCount) and
 * three typed lists of article, lecturer and live beans. These are filled either through the
 * all-arguments constructor or through the setters. Counts and lists do not pair one to one: there
 * is no lecturer count and no list for IntelligentCount. Nothing ties a count to the size of a
 * list.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeRecommendSearchSubFragmentAllBean {
    private String ArticleCount;
    private String LiveCount;
    private String IntelligentCount;
    private List<HomeRecommendSearchSubFragmentSubArticleBean> Articlelist;
    private List<HomeRecommendSearchSubFragmentSubTeacherBean> lecturerlist;
    private List<HomeRecommendSearchSubFragmentSubLiveBean> Livelist;

    /**
     * Leaves every field null, so callers must null-check counts and lists before use.
     */
    public HomeRecommendSearchSubFragmentAllBean() {
    }

    /**
     * Assigns each argument to its field without copying or validation, in the order of three
     * counts then articles, lecturers and lives. The three counts are all String, so swapping them
     * compiles silently. The three lists have distinct element types and cannot be mixed up.
     */
    public HomeRecommendSearchSubFragmentAllBean(String articleCount, String liveCount, String intelligentCount,
                                                 List<HomeRecommendSearchSubFragmentSubArticleBean> articlelist, List<HomeRecommendSearchSubFragmentSubTeacherBean> lecturerlist, List<HomeRecommendSearchSubFragmentSubLiveBean>livelist) {
        ArticleCount = articleCount;
        LiveCount = liveCount;
        IntelligentCount = intelligentCount;
        Articlelist = articlelist;
        this.lecturerlist = lecturerlist;
        Livelist = livelist;
    }

    public String getArticleCount() {
        return ArticleCount;
    }

    public void setArticleCount(String articleCount) {
        ArticleCount = articleCount;
    }

    public String getLiveCount() {
        return LiveCount;
    }

    public void setLiveCount(String liveCount) {
        LiveCount = liveCount;
    }

    public String getIntelligentCount() {
        return IntelligentCount;
    }

    public void setIntelligentCount(String intelligentCount) {
        IntelligentCount = intelligentCount;
    }

    public List<HomeRecommendSearchSubFragmentSubArticleBean> getArticlelist() {
        return Articlelist;
    }

    public void setArticlelist(List<HomeRecommendSearchSubFragmentSubArticleBean> articlelist) {
        Articlelist = articlelist;
    }

    public List<HomeRecommendSearchSubFragmentSubTeacherBean> getLecturerlist() {
        return lecturerlist;
    }

    public void setLecturerlist(List<HomeRecommendSearchSubFragmentSubTeacherBean> lecturerlist) {
        this.lecturerlist = lecturerlist;
    }

    public List<HomeRecommendSearchSubFragmentSubLiveBean> getLivelist() {
        return Livelist;
    }

    public void setLivelist(List<HomeRecommendSearchSubFragmentSubLiveBean> livelist) {
        Livelist = livelist;
    }
}
