/*
 * Holds one DAO object per entity table for a single session, and all of them share the database
 * that DaoMaster supplies. The constructor takes the master's per-class configurations and copies
 * each one, so that this session gets its own identity scope of the requested type. It then builds
 * a DAO on each copy and registers it under its entity class, which lets the base class route
 * generic calls by an object's class. Because each session owns its copies, clear() empties only
 * this session's entity caches. The getters return the same DAO instances for the session's whole
 * life.
 */
package com.lornerix.wealth.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lornerix.wealth.gdbase.HomeRecommendRealTimeOpportunity;
import com.lornerix.wealth.gdbase.HomeRecommendRealTimeOpportunityList;
import com.lornerix.wealth.gdbase.PersonAllTypes;
import com.lornerix.wealth.gdbase.StringBean;
import com.lornerix.wealth.gdbase.StringList;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.gdbase.User;
import com.lornerix.wealth.gdbase.VideoDownload;
import com.lornerix.wealth.model.bean.ArticleBean;
import com.lornerix.wealth.model.bean.ArticleListBean;
import com.lornerix.wealth.model.bean.HomeBannerListBean;
import com.lornerix.wealth.model.bean.HomeListData;
import com.lornerix.wealth.model.bean.MessageQuestion;
import com.lornerix.wealth.model.bean.MicroArticleBean;
import com.lornerix.wealth.model.bean.MineCommentListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.SystemInvitation;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.model.bean.TabTypeBean;
import com.lornerix.wealth.model.bean.VideoFragmentAllListBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configurations. Each one carries the identity
     * scope that its DAO reads and that clear() empties.
     */
    private final DaoConfig articleBeanDaoConfig;
    private final DaoConfig homeRecommendRealTimeOpportunityDaoConfig;
    private final DaoConfig homeRecommendRealTimeOpportunityListDaoConfig;
    private final DaoConfig videoFragmentAllListBeanDaoConfig;
    private final DaoConfig stringBeanDaoConfig;
    private final DaoConfig stringListDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig teacherAllTypesDaoDaoConfig;
    private final DaoConfig personAllTypesDaoConfig;
    private final DaoConfig videoDownloadDaoConfig;
    private final DaoConfig simpleBeanDaoConfig;
    private final DaoConfig tabTypeBeanDaoConfig;
    private final DaoConfig homeBannerListBeanDaoConfig;
    private final DaoConfig messageQuestionDaoConfig;
    private final DaoConfig microArticleBeanDaoConfig;
    private final DaoConfig mineCommentListBeanDaoConfig;
    private final DaoConfig articleListBeanDaoConfig;
    private final DaoConfig homeListDataDaoConfig;
    private final DaoConfig systemInvitationDaoConfig;
    private final DaoConfig systemMsgRecycleListBeanDaoConfig;

    /**
     * One DAO per table, each created once in the constructor. Each reads and writes through its
     * matching config above.
     */
    private final ArticleBeanDao articleBeanDao;
    private final HomeRecommendRealTimeOpportunityDao homeRecommendRealTimeOpportunityDao;
    private final HomeRecommendRealTimeOpportunityListDao homeRecommendRealTimeOpportunityListDao;
    private final VideoFragmentAllListBeanDao videoFragmentAllListBeanDao;
    private final StringBeanDao stringBeanDao;
    private final StringListDao stringListDao;
    private final UserDao userDao;
    private final TeacherAllTypesDaoDao teacherAllTypesDaoDao;
    private final PersonAllTypesDao personAllTypesDao;
    private final VideoDownloadDao videoDownloadDao;
    private final SimpleBeanDao simpleBeanDao;
    private final TabTypeBeanDao tabTypeBeanDao;
    private final HomeBannerListBeanDao homeBannerListBeanDao;
    private final MessageQuestionDao messageQuestionDao;
    private final MicroArticleBeanDao microArticleBeanDao;
    private final MineCommentListBeanDao mineCommentListBeanDao;
    private final ArticleListBeanDao articleListBeanDao;
    private final HomeListDataDao homeListDataDao;
    private final SystemInvitationDao systemInvitationDao;
    private final SystemMsgRecycleListBeanDao systemMsgRecycleListBeanDao;

    /**
     * daoConfigMap must hold an entry for all twenty DAO classes, as DaoMaster's constructor
     * registers them. For a missing entry, get returns null and the clone call that follows throws
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) records the database that every DAO of this session uses.
        super(db);

        // clone() leaves the master's entry untouched, so the scope set up on the next line
        // belongs only to this session. Initialising the master's own config instead would put
        // every session on one shared cache.
        articleBeanDaoConfig = daoConfigMap.get(ArticleBeanDao.class).clone();
        // With IdentityScopeType.Session this creates a key-to-entity cache, and with None no
        // cache is made. This step must run before the DAO is built on the config further down,
        // because the DAO picks up the scope when it is constructed.
        articleBeanDaoConfig.initIdentityScope(type);

        // The same copy-then-scope pair repeats for every remaining DAO. Each pair has to stay
        // together and come before the block that creates the DAOs.
        homeRecommendRealTimeOpportunityDaoConfig = daoConfigMap.get(HomeRecommendRealTimeOpportunityDao.class).clone();
        homeRecommendRealTimeOpportunityDaoConfig.initIdentityScope(type);

        homeRecommendRealTimeOpportunityListDaoConfig = daoConfigMap.get(HomeRecommendRealTimeOpportunityListDao.class).clone();
        homeRecommendRealTimeOpportunityListDaoConfig.initIdentityScope(type);

        videoFragmentAllListBeanDaoConfig = daoConfigMap.get(VideoFragmentAllListBeanDao.class).clone();
        videoFragmentAllListBeanDaoConfig.initIdentityScope(type);

        stringBeanDaoConfig = daoConfigMap.get(StringBeanDao.class).clone();
        stringBeanDaoConfig.initIdentityScope(type);

        stringListDaoConfig = daoConfigMap.get(StringListDao.class).clone();
        stringListDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        teacherAllTypesDaoDaoConfig = daoConfigMap.get(TeacherAllTypesDaoDao.class).clone();
        teacherAllTypesDaoDaoConfig.initIdentityScope(type);

        personAllTypesDaoConfig = daoConfigMap.get(PersonAllTypesDao.class).clone();
        personAllTypesDaoConfig.initIdentityScope(type);

        videoDownloadDaoConfig = daoConfigMap.get(VideoDownloadDao.class).clone();
        videoDownloadDaoConfig.initIdentityScope(type);

        simpleBeanDaoConfig = daoConfigMap.get(SimpleBeanDao.class).clone();
        simpleBeanDaoConfig.initIdentityScope(type);

        tabTypeBeanDaoConfig = daoConfigMap.get(TabTypeBeanDao.class).clone();
        tabTypeBeanDaoConfig.initIdentityScope(type);

        homeBannerListBeanDaoConfig = daoConfigMap.get(HomeBannerListBeanDao.class).clone();
        homeBannerListBeanDaoConfig.initIdentityScope(type);

        messageQuestionDaoConfig = daoConfigMap.get(MessageQuestionDao.class).clone();
        messageQuestionDaoConfig.initIdentityScope(type);

        microArticleBeanDaoConfig = daoConfigMap.get(MicroArticleBeanDao.class).clone();
        microArticleBeanDaoConfig.initIdentityScope(type);

        mineCommentListBeanDaoConfig = daoConfigMap.get(MineCommentListBeanDao.class).clone();
        mineCommentListBeanDaoConfig.initIdentityScope(type);

        articleListBeanDaoConfig = daoConfigMap.get(ArticleListBeanDao.class).clone();
        articleListBeanDaoConfig.initIdentityScope(type);

        homeListDataDaoConfig = daoConfigMap.get(HomeListDataDao.class).clone();
        homeListDataDaoConfig.initIdentityScope(type);

        systemInvitationDaoConfig = daoConfigMap.get(SystemInvitationDao.class).clone();
        systemInvitationDaoConfig.initIdentityScope(type);

        systemMsgRecycleListBeanDaoConfig = daoConfigMap.get(SystemMsgRecycleListBeanDao.class).clone();
        systemMsgRecycleListBeanDaoConfig.initIdentityScope(type);

        // Every config has its scope by now, so each DAO captures the right cache when it is
        // built. Passing this gives each DAO its owning session.
        articleBeanDao = new ArticleBeanDao(articleBeanDaoConfig, this);
        homeRecommendRealTimeOpportunityDao = new HomeRecommendRealTimeOpportunityDao(homeRecommendRealTimeOpportunityDaoConfig, this);
        homeRecommendRealTimeOpportunityListDao = new HomeRecommendRealTimeOpportunityListDao(homeRecommendRealTimeOpportunityListDaoConfig, this);
        videoFragmentAllListBeanDao = new VideoFragmentAllListBeanDao(videoFragmentAllListBeanDaoConfig, this);
        stringBeanDao = new StringBeanDao(stringBeanDaoConfig, this);
        stringListDao = new StringListDao(stringListDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        teacherAllTypesDaoDao = new TeacherAllTypesDaoDao(teacherAllTypesDaoDaoConfig, this);
        personAllTypesDao = new PersonAllTypesDao(personAllTypesDaoConfig, this);
        videoDownloadDao = new VideoDownloadDao(videoDownloadDaoConfig, this);
        simpleBeanDao = new SimpleBeanDao(simpleBeanDaoConfig, this);
        tabTypeBeanDao = new TabTypeBeanDao(tabTypeBeanDaoConfig, this);
        homeBannerListBeanDao = new HomeBannerListBeanDao(homeBannerListBeanDaoConfig, this);
        messageQuestionDao = new MessageQuestionDao(messageQuestionDaoConfig, this);
        microArticleBeanDao = new MicroArticleBeanDao(microArticleBeanDaoConfig, this);
        mineCommentListBeanDao = new MineCommentListBeanDao(mineCommentListBeanDaoConfig, this);
        articleListBeanDao = new ArticleListBeanDao(articleListBeanDaoConfig, this);
        homeListDataDao = new HomeListDataDao(homeListDataDaoConfig, this);
        systemInvitationDao = new SystemInvitationDao(systemInvitationDaoConfig, this);
        systemMsgRecycleListBeanDao = new SystemMsgRecycleListBeanDao(systemMsgRecycleListBeanDaoConfig, this);

        // Maps each entity class to its DAO. This lets the session's generic methods, such as
        // insert(entity) or load(Class, key), find the right DAO from an object's class. An entity
        // class not registered here cannot be handled through those methods.
        registerDao(ArticleBean.class, articleBeanDao);
        registerDao(HomeRecommendRealTimeOpportunity.class, homeRecommendRealTimeOpportunityDao);
        registerDao(HomeRecommendRealTimeOpportunityList.class, homeRecommendRealTimeOpportunityListDao);
        registerDao(VideoFragmentAllListBean.class, videoFragmentAllListBeanDao);
        registerDao(StringBean.class, stringBeanDao);
        registerDao(StringList.class, stringListDao);
        registerDao(User.class, userDao);
        // TeacherAllTypesDao here is the entity class imported from the gdbase package, not a DAO.
        // Its DAO is teacherAllTypesDaoDao.
        registerDao(TeacherAllTypesDao.class, teacherAllTypesDaoDao);
        registerDao(PersonAllTypes.class, personAllTypesDao);
        registerDao(VideoDownload.class, videoDownloadDao);
        registerDao(SimpleBean.class, simpleBeanDao);
        registerDao(TabTypeBean.class, tabTypeBeanDao);
        registerDao(HomeBannerListBean.class, homeBannerListBeanDao);
        registerDao(MessageQuestion.class, messageQuestionDao);
        registerDao(MicroArticleBean.class, microArticleBeanDao);
        registerDao(MineCommentListBean.class, mineCommentListBeanDao);
        registerDao(ArticleListBean.class, articleListBeanDao);
        registerDao(HomeListData.class, homeListDataDao);
        registerDao(SystemInvitation.class, systemInvitationDao);
        registerDao(SystemMsgRecycleListBean.class, systemMsgRecycleListBeanDao);
    }

    /**
     * Empties each DAO's identity cache, so later loads read rows again instead of returning
     * cached objects. Objects that callers already hold are not changed, but they are no longer
     * the instances returned for their keys. Only this session's copies are affected.
     */
    public void clear() {
        articleBeanDaoConfig.clearIdentityScope();
        homeRecommendRealTimeOpportunityDaoConfig.clearIdentityScope();
        homeRecommendRealTimeOpportunityListDaoConfig.clearIdentityScope();
        videoFragmentAllListBeanDaoConfig.clearIdentityScope();
        stringBeanDaoConfig.clearIdentityScope();
        stringListDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        teacherAllTypesDaoDaoConfig.clearIdentityScope();
        personAllTypesDaoConfig.clearIdentityScope();
        videoDownloadDaoConfig.clearIdentityScope();
        simpleBeanDaoConfig.clearIdentityScope();
        tabTypeBeanDaoConfig.clearIdentityScope();
        homeBannerListBeanDaoConfig.clearIdentityScope();
        messageQuestionDaoConfig.clearIdentityScope();
        microArticleBeanDaoConfig.clearIdentityScope();
        mineCommentListBeanDaoConfig.clearIdentityScope();
        articleListBeanDaoConfig.clearIdentityScope();
        homeListDataDaoConfig.clearIdentityScope();
        systemInvitationDaoConfig.clearIdentityScope();
        systemMsgRecycleListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, so repeated calls give the same
     * DAO and the same identity cache.
     */
    public ArticleBeanDao getArticleBeanDao() {
        return articleBeanDao;
    }

    public HomeRecommendRealTimeOpportunityDao getHomeRecommendRealTimeOpportunityDao() {
        return homeRecommendRealTimeOpportunityDao;
    }

    public HomeRecommendRealTimeOpportunityListDao getHomeRecommendRealTimeOpportunityListDao() {
        return homeRecommendRealTimeOpportunityListDao;
    }

    public VideoFragmentAllListBeanDao getVideoFragmentAllListBeanDao() {
        return videoFragmentAllListBeanDao;
    }

    public StringBeanDao getStringBeanDao() {
        return stringBeanDao;
    }

    public StringListDao getStringListDao() {
        return stringListDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public TeacherAllTypesDaoDao getTeacherAllTypesDaoDao() {
        return teacherAllTypesDaoDao;
    }

    public PersonAllTypesDao getPersonAllTypesDao() {
        return personAllTypesDao;
    }

    public VideoDownloadDao getVideoDownloadDao() {
        return videoDownloadDao;
    }

    public SimpleBeanDao getSimpleBeanDao() {
        return simpleBeanDao;
    }

    public TabTypeBeanDao getTabTypeBeanDao() {
        return tabTypeBeanDao;
    }

    public HomeBannerListBeanDao getHomeBannerListBeanDao() {
        return homeBannerListBeanDao;
    }

    public MessageQuestionDao getMessageQuestionDao() {
        return messageQuestionDao;
    }

    public MicroArticleBeanDao getMicroArticleBeanDao() {
        return microArticleBeanDao;
    }

    public MineCommentListBeanDao getMineCommentListBeanDao() {
        return mineCommentListBeanDao;
    }

    public ArticleListBeanDao getArticleListBeanDao() {
        return articleListBeanDao;
    }

    public HomeListDataDao getHomeListDataDao() {
        return homeListDataDao;
    }

    public SystemInvitationDao getSystemInvitationDao() {
        return systemInvitationDao;
    }

    public SystemMsgRecycleListBeanDao getSystemMsgRecycleListBeanDao() {
        return systemMsgRecycleListBeanDao;
    }
}
