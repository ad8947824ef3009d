/*
 * Hands out greenDAO DAO objects for several tables through a lazily created singleton. Each
 * getter asks DaoManager's current session for the DAO on every call, and most of them also store
 * it in a field. The public fields therefore hold whatever the last getter call returned and stay
 * null until that getter has run. Reading through the getters rather than the fields gets the
 * session's current DAO.
 */
package com.lornerix.wealth.gdbase;

import com.lornerix.wealth.greendao.gen.ArticleListBeanDao;
import com.lornerix.wealth.greendao.gen.HomeRecommendRealTimeOpportunityDao;
import com.lornerix.wealth.greendao.gen.HomeRecommendRealTimeOpportunityListDao;
import com.lornerix.wealth.greendao.gen.PersonAllTypesDao;
import com.lornerix.wealth.greendao.gen.StringBeanDao;
import com.lornerix.wealth.greendao.gen.StringListDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.greendao.gen.UserDao;
import com.lornerix.wealth.greendao.gen.VideoDownloadDao;

/**
 * 实体管理类
 */

public class EntityManager {

    public StringBeanDao stringBeanDao;
    public StringListDao stringListDao;
    public UserDao userDao;
    public TeacherAllTypesDaoDao teacherAllTypesDao;
    public VideoDownloadDao videoDownloadDao;
    public PersonAllTypesDao personAllTypesDao;
    private ArticleListBeanDao articleListBeanDao;

    private static EntityManager entityManager;

    /**
     * The instance is created on the first call and the same object is returned after that.
     */
    public static EntityManager getInstance() {
        if (entityManager == null) {
            entityManager = new EntityManager();
        }
        return entityManager;
    }

    /**
     * 获取用户表的操作对象
     */
    public UserDao getUserDao() {
        // Fetched from the session on each call and the result overwrites the field.
        userDao = DaoManager.getInstance().getDaoSession().getUserDao();
        return userDao;
    }

    /**
     * 获取字符串列表表的操作对象
     */
    public StringListDao getStringListDao() {
        stringListDao = DaoManager.getInstance().getDaoSession().getStringListDao();
        return stringListDao;
    }

    /**
     * 获取字符串表的操作对象
     */
    public StringBeanDao getStringBeanDao() {
        stringBeanDao = DaoManager.getInstance().getDaoSession().getStringBeanDao();
        return stringBeanDao;
    }

    /**
     * 获取视频下载的操作对象
     */
    public VideoDownloadDao getVideoDownloadDao() {
        videoDownloadDao = DaoManager.getInstance().getDaoSession().getVideoDownloadDao();
        return videoDownloadDao;
    }

    /**
     * 获取老师分类表的操作对象
     */
    public TeacherAllTypesDaoDao getTeacherAllTypeDao() {
        teacherAllTypesDao = DaoManager.getInstance().getDaoSession().getTeacherAllTypesDaoDao();
        return teacherAllTypesDao;
    }

    /**
     * 获取文章列表表的操作对象
     */
    public ArticleListBeanDao getArticleListBeanDao() {
        articleListBeanDao = DaoManager.getInstance().getDaoSession().getArticleListBeanDao();
        return articleListBeanDao;
    }

    /**
     * 获取个人分类表的操作对象
     */
    public PersonAllTypesDao getPersonAllTypeDao() {
        personAllTypesDao = DaoManager.getInstance().getDaoSession().getPersonAllTypesDao();
        return personAllTypesDao;
    }

    /**
     * 获取首页实时机会表的操作对象
     */
    public HomeRecommendRealTimeOpportunityDao getHomeRealTimeOpportunityDao() {
        // Unlike the getters above, this one and the next store nothing in a field.
        return DaoManager.getInstance().getDaoSession().getHomeRecommendRealTimeOpportunityDao();
    }

    /**
     * 获取首页实时机会列表表的操作对象
     */
    public HomeRecommendRealTimeOpportunityListDao getHomeRecomRealTimeDao() {
        return DaoManager.getInstance().getDaoSession().getHomeRecommendRealTimeOpportunityListDao();
    }

}
