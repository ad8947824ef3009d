/*
 * Groups search results into three lists: articles, lecturers and live entries, each stored and
 * returned as given. It can be created empty, leaving all three null, or with all three lists
 * passed in at once.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public class HomeRecommendSearchSubFragmentItemDetailBean {
    private List<HomeRecommendSearchSubFragmentSubArticleBean> Articlelist;//文章列表
    private List<HomeRecommendSearchSubFragmentSubTeacherBean> lecturerlist;//老师列表
    private List<HomeRecommendSearchSubFragmentSubLiveBean> Livelist;//直播列表

    public HomeRecommendSearchSubFragmentItemDetailBean() {
    }

    /**
     * Takes the lists in article, lecturer, live order. Because each list has a different element
     * type, a wrong order does not compile.
     */
    public HomeRecommendSearchSubFragmentItemDetailBean(List<HomeRecommendSearchSubFragmentSubArticleBean> articlelist, List<HomeRecommendSearchSubFragmentSubTeacherBean> lecturerlist, List<HomeRecommendSearchSubFragmentSubLiveBean> Livelist) {
        Articlelist = articlelist;
        this.lecturerlist = lecturerlist;
        // The parameter shares the field's name, so this. is required here; without it the field
        // would stay null.
        this.Livelist = Livelist;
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
