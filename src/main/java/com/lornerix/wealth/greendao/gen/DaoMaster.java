/*
 * Builds and maintains the SQLite schema for twenty entity tables and hands out sessions that work
 * on it. The constructor registers each DAO class with the base class, which keeps one
 * configuration per class in daoConfigMap. newSession passes that map and the database to a
 * DaoSession, which builds the DAO objects. The two open helpers tie this to Android's database
 * lifecycle: OpenHelper creates every table when the file is first made, and DevOpenHelper answers
 * a version change by dropping and recreating all of them. An entity added to the schema needs its
 * DAO in createAllTables, dropAllTables and the constructor alike, as well as in DaoSession.
 */
package com.lornerix.wealth.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this as the database version. Raising it sends an existing database
     * through onUpgrade, and with DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues its own CREATE TABLE. With ifNotExists false, a table that already
        // exists makes execSQL throw, and the tables later in this list are not created.
        ArticleBeanDao.createTable(db, ifNotExists);
        HomeRecommendRealTimeOpportunityDao.createTable(db, ifNotExists);
        HomeRecommendRealTimeOpportunityListDao.createTable(db, ifNotExists);
        VideoFragmentAllListBeanDao.createTable(db, ifNotExists);
        StringBeanDao.createTable(db, ifNotExists);
        StringListDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        TeacherAllTypesDaoDao.createTable(db, ifNotExists);
        PersonAllTypesDao.createTable(db, ifNotExists);
        VideoDownloadDao.createTable(db, ifNotExists);
        SimpleBeanDao.createTable(db, ifNotExists);
        TabTypeBeanDao.createTable(db, ifNotExists);
        HomeBannerListBeanDao.createTable(db, ifNotExists);
        MessageQuestionDao.createTable(db, ifNotExists);
        MicroArticleBeanDao.createTable(db, ifNotExists);
        MineCommentListBeanDao.createTable(db, ifNotExists);
        ArticleListBeanDao.createTable(db, ifNotExists);
        HomeListDataDao.createTable(db, ifNotExists);
        SystemInvitationDao.createTable(db, ifNotExists);
        SystemMsgRecycleListBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes its DROP fail and stops the rest of the list.
        // DevOpenHelper passes true so that a partly built schema can still be cleared. Every row
        // in each dropped table is lost.
        ArticleBeanDao.dropTable(db, ifExists);
        HomeRecommendRealTimeOpportunityDao.dropTable(db, ifExists);
        HomeRecommendRealTimeOpportunityListDao.dropTable(db, ifExists);
        VideoFragmentAllListBeanDao.dropTable(db, ifExists);
        StringBeanDao.dropTable(db, ifExists);
        StringListDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        TeacherAllTypesDaoDao.dropTable(db, ifExists);
        PersonAllTypesDao.dropTable(db, ifExists);
        VideoDownloadDao.dropTable(db, ifExists);
        SimpleBeanDao.dropTable(db, ifExists);
        TabTypeBeanDao.dropTable(db, ifExists);
        HomeBannerListBeanDao.dropTable(db, ifExists);
        MessageQuestionDao.dropTable(db, ifExists);
        MicroArticleBeanDao.dropTable(db, ifExists);
        MineCommentListBeanDao.dropTable(db, ifExists);
        ArticleListBeanDao.dropTable(db, ifExists);
        HomeListDataDao.dropTable(db, ifExists);
        SystemInvitationDao.dropTable(db, ifExists);
        SystemMsgRecycleListBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named file and runs onCreate or the dropping
        // onUpgrade before it returns. A database with an older version number therefore loses its
        // data at this point.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session uses the default Session identity scope.
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // end up on the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig for that DAO class and stores it in
        // daoConfigMap under the class. A DAO left out here has no entry, so DaoSession's
        // constructor would fail when it tries to clone the missing config.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ArticleBeanDao.class);
        registerDaoClass(HomeRecommendRealTimeOpportunityDao.class);
        registerDaoClass(HomeRecommendRealTimeOpportunityListDao.class);
        registerDaoClass(VideoFragmentAllListBeanDao.class);
        registerDaoClass(StringBeanDao.class);
        registerDaoClass(StringListDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(TeacherAllTypesDaoDao.class);
        registerDaoClass(PersonAllTypesDao.class);
        registerDaoClass(VideoDownloadDao.class);
        registerDaoClass(SimpleBeanDao.class);
        registerDaoClass(TabTypeBeanDao.class);
        registerDaoClass(HomeBannerListBeanDao.class);
        registerDaoClass(MessageQuestionDao.class);
        registerDaoClass(MicroArticleBeanDao.class);
        registerDaoClass(MineCommentListBeanDao.class);
        registerDaoClass(ArticleListBeanDao.class);
        registerDaoClass(HomeListDataDao.class);
        registerDaoClass(SystemInvitationDao.class);
        registerDaoClass(SystemMsgRecycleListBeanDao.class);
    }

    public DaoSession newSession() {
        // With a Session scope, the session caches loaded entities by key. Loading the same row
        // twice returns the same object until the session's clear() is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns that cache off, so every load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs only when the database file is new, so plain CREATE TABLE without IF NOT
            // EXISTS is expected to succeed for every table.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps tables missing from the old schema from failing the drop. Every
            // row in every table is discarded, and then onCreate rebuilds the current schema. This
            // happens for any version change that reaches onUpgrade, whatever oldVersion is.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
