/*
 * Caches lists of model beans in greenDAO tables and reads them back, reaching every table through
 * DaoManager.getInstance().getDaoSession(). Writers store lists with insertOrReplaceInTx, which
 * writes the whole list in one transaction. Several of them first renumber the beans 1..n and
 * clear their table when given null. Readers copy loadAll() into a new ArrayList, so callers get a
 * non-null, mutable list even when the table is empty. String payloads for the home list are kept
 * as one HomeListData row per type string.
 */
package com.lornerix.wealth.gdbase;

import com.lornerix.wealth.greendao.gen.HomeListDataDao;
import com.lornerix.wealth.model.bean.HomeListData;
import com.lornerix.wealth.model.bean.MessageQuestion;
import com.lornerix.wealth.model.bean.MicroArticleBean;
import com.lornerix.wealth.model.bean.MineCommentListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.SystemInvitation;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * updateTypeDataCache, optHomeDataFromCache and optMineCommentCache are instance methods and need
 * an instance; all other methods are static.
 */
public class CacheDataMain {

    /**
     * 存储首页类别信息
     */
    public void updateTypeDataCache(List<SimpleBean> datas) {
        // A null or empty list leaves the table as it is, and rows missing from the list are not
        // removed.
        if (datas != null) {
            if (datas != null && !datas.isEmpty()) {
                // insertOrReplaceInTx replaces any stored row that has the same key as a bean in
                // the list.
                DaoManager.getInstance().getDaoSession().getSimpleBeanDao().insertOrReplaceInTx(datas);
            }
        }
    }

    /**
     * 获取首页加载数据
     */
    public List<SimpleBean> optHomeDataFromCache() {
        // A new list is built so the prepended entry below never touches DAO-held data, and the
        // result is never null.
        List<SimpleBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSimpleBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
            // A synthetic entry with id 0 and label "全部" is added at index 0 only when rows exist;
            // for example, 3 stored types return 4 items. An empty table returns an empty list
            // with no synthetic entry.
            list.add(0, new SimpleBean(0L, "全部", "", false));
            // The loop also covers the prepended entry, so every item comes back unselected
            // whatever state was stored.
            for (SimpleBean listBean : list) {
                listBean.setSelect(false);
            }
        }
        return list;
    }

    /**
     * 存储图文直播数据
     */
    public static void updateMicroArticleDataCache(List<MicroArticleBean> datas) {
        // A null argument deletes every row; an empty list changes nothing.
        if (datas != null) {
            List<MicroArticleBean> Lsit = new ArrayList<>();
            if (datas != null && !datas.isEmpty()) {
                // The caller's beans are mutated and numbered 1..n in list order, so 3 beans get
                // ids 1, 2 and 3. Rows with higher ids from an earlier, longer list are not
                // deleted by this call.
                long id = 1;
                for (MicroArticleBean bean : datas) {
                    bean.setMicroId(id++);
                    Lsit.add(bean);
                }
                DaoManager.getInstance().getDaoSession().getMicroArticleBeanDao().insertOrReplaceInTx(Lsit);
            }
        } else {
            DaoManager.getInstance().getDaoSession().getMicroArticleBeanDao().deleteAll();
        }
    }

    /**
     * 获取图文直播数据
     */
    public static List<MicroArticleBean> optMicroArticleCache() {
        // Returns all stored rows as a new list, or an empty list when the table has none.
        List<MicroArticleBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getMicroArticleBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
        }
        return list;
    }

    public static void upDataHomeListData(String datas, String type) {
        // If either argument is null, nothing is written.
        if (datas != null && type != null) {
            // unique() returns the single row for this type or null, and throws if several rows
            // match. Deleting before inserting keeps one row per type.
            HomeListData list = DaoManager.getInstance().getDaoSession().getHomeListDataDao().
                    queryBuilder().where(HomeListDataDao.Properties.Type.eq(type)).unique();
            if (list != null) {
                DaoManager.getInstance().getDaoSession().delete(list);
            }
            HomeListData homeListData = new HomeListData();
            homeListData.setType(type);
            homeListData.setData(datas);
            DaoManager.getInstance().getDaoSession().insert(homeListData);

        }
    }

    public static HomeListData getHomeListData(String type) {
        // Returns null for a null type and also when no row has this type.
        if (type != null) {
            HomeListData data = DaoManager.getInstance().getDaoSession().getHomeListDataDao().
                    queryBuilder().where(HomeListDataDao.Properties.Type.eq(type)).unique();
            return data;
        }
        return null;
    }

    /**
     * 存储我的评论数据
     */
    public static void updateMineCommentCache(List<MineCommentListBean> datas) {
        // Uses the same scheme as the micro-article cache: null clears the table, empty does
        // nothing, and otherwise commentMsgId is set to 1..n in list order.
        if (datas != null) {
            List<MineCommentListBean> Lsit = new ArrayList<>();
            if (datas != null && !datas.isEmpty()) {
                long id = 1;
                for (MineCommentListBean mineComment : datas) {
                    mineComment.setCommentMsgId(id++);
                    Lsit.add(mineComment);
                }
                DaoManager.getInstance().getDaoSession().getMineCommentListBeanDao().insertOrReplaceInTx(Lsit);
            }
        } else {
            DaoManager.getInstance().getDaoSession().getMineCommentListBeanDao().deleteAll();
        }
    }

    /**
     * 获取我的评论数据
     */
    private List<MineCommentListBean> optMineCommentCache() {
        List<MineCommentListBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getMineCommentListBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
        }
        return list;
    }

    /**
     * 获取系统消息
     */
    public static List<SystemMsgRecycleListBean> optSystemMsgCache() {
        List<SystemMsgRecycleListBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSystemMsgRecycleListBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
        }
        return list;
    }

    /**
     * 存储系统消息
     */
    public static void updateSystemMsgCache(List<SystemMsgRecycleListBean> datas) {
        if (datas != null) {
            List<SystemMsgRecycleListBean> Lsit = new ArrayList<>();
            if (datas != null && !datas.isEmpty()) {
                // The counter is an int here because it is passed to setSystemMsgId.
                int id = 1;
                for (SystemMsgRecycleListBean mineComment : datas) {
                    mineComment.setSystemMsgId(id++);
                    Lsit.add(mineComment);
                }
                DaoManager.getInstance().getDaoSession().getSystemMsgRecycleListBeanDao().insertOrReplaceInTx(Lsit);
            }
        } else {
            DaoManager.getInstance().getDaoSession().getSystemMsgRecycleListBeanDao().deleteAll();
        }
    }

    /**
     * Keys are taken from the beans as given, with no renumbering, and a null list does not clear
     * the table.
     */
    public static void updateMessageQuestionCache(List<MessageQuestion> datas) {
        if (datas != null) {
            if (datas != null && !datas.isEmpty()) {
                DaoManager.getInstance().getDaoSession().getMessageQuestionDao().insertOrReplaceInTx(datas);
            }
        }
    }

    public static List<MessageQuestion> optMessageQuestionCache() {
        List<MessageQuestion> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getMessageQuestionDao().loadAll());
        if (list != null && !list.isEmpty()) {
        }
        return list;
    }

    /**
     * 存储-留言
     */
    public static void updateSystemInvitationCache(List<SystemInvitation> datas) {
        if (datas != null) {
            List<SystemInvitation> Lsit = new ArrayList<>();
            // Logs the size and the toString of every element before numbering; the same message
            // runs for an empty list.
            LogUtils.e("**MessageQuestionLsit-------list.size" + datas.size() + "---" + datas.toString());
            if (datas != null && !datas.isEmpty()) {
                long id = 1;
                for (SystemInvitation mineComment : datas) {
                    mineComment.setSystemInvitationId(id++);
                    Lsit.add(mineComment);
                }
                // Logs the list again after the ids are assigned.
                LogUtils.e("**SystemInvitation-------list.size" + Lsit.size() + "---" + Lsit.toString());
                DaoManager.getInstance().getDaoSession().getSystemInvitationDao().insertOrReplaceInTx(Lsit);
            }
        } else {
            DaoManager.getInstance().getDaoSession().getSystemInvitationDao().deleteAll();
        }
    }

    /**
     * 获取-留言
     */
    public static List<SystemInvitation> optSystemInvitationCache() {
        List<SystemInvitation> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getSystemInvitationDao().loadAll());
        if (list != null && !list.isEmpty()) {
            // Logs only when at least one row was loaded.
            LogUtils.e("**bannerDatas-------list.size" + list.size() + "---" + list.toString());
        }
        return list;
    }
}
