/*
 * Maps HomeRecommendRealTimeOpportunity objects to and from the SQLite table
 * HOME_RECOMMEND_REAL_TIME_OPPORTUNITY through greenDAO's AbstractDao. Properties fixes the column
 * order (_id key, SYS_TYPE_ID, SYS_TYPE_NAME), and createTable, bindValues, readKey and readEntity
 * all rely on that same order. On writes AbstractDao calls bindValues to fill a statement from the
 * entity's getters; on reads readKey and readEntity turn cursor columns back into objects. After
 * an insert, updateKeyAfterInsert stores the new row id in the entity. createTable must have run
 * before any of these.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.gdbase.HomeRecommendRealTimeOpportunity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_RECOMMEND_REAL_TIME_OPPORTUNITY".
 */
public class HomeRecommendRealTimeOpportunityDao extends AbstractDao<HomeRecommendRealTimeOpportunity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "HOME_RECOMMEND_REAL_TIME_OPPORTUNITY";

    /**
     * Properties of entity HomeRecommendRealTimeOpportunity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks iid as the primary key; ordinals are positions in a cursor row, so
         * Iid is read at offset+0 but bound at statement index 1 because SQLite indices start at
         * 1.
         */
        public final static Property Iid = new Property(0, Long.class, "iid", true, "_id");
        public final static Property SysTypeId = new Property(1, String.class, "sysTypeId", false, "SYS_TYPE_ID");
        public final static Property SysTypeName = new Property(2, String.class, "sysTypeName", false, "SYS_TYPE_NAME");
    };


    public HomeRecommendRealTimeOpportunityDao(DaoConfig config) {
        super(config);
    }
    
    public HomeRecommendRealTimeOpportunityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeat calls on an existing table do nothing instead of failing
        // with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_RECOMMEND_REAL_TIME_OPPORTUNITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: iid
                "\"SYS_TYPE_ID\" TEXT," + // 1: sysTypeId
                "\"SYS_TYPE_NAME\" TEXT);"); // 2: sysTypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_RECOMMEND_REAL_TIME_OPPORTUNITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeRecommendRealTimeOpportunity entity) {
        // The statement is reused across entities and a null field skips its bind, so without
        // clearing, the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        // When iid is null, index 1 stays NULL and SQLite assigns a new rowid to the INTEGER
        // PRIMARY KEY column.
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String sysTypeId = entity.getSysTypeId();
        if (sysTypeId != null) {
            stmt.bindString(2, sysTypeId);
        }
 
        String sysTypeName = entity.getSysTypeName();
        if (sysTypeName != null) {
            stmt.bindString(3, sysTypeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeRecommendRealTimeOpportunity entity) {
        // Same binding for the Android SQLiteStatement type; both overloads must keep the same
        // indices.
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String sysTypeId = entity.getSysTypeId();
        if (sysTypeId != null) {
            stmt.bindString(2, sysTypeId);
        }
 
        String sysTypeName = entity.getSysTypeName();
        if (sysTypeName != null) {
            stmt.bindString(3, sysTypeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a joined query place this entity's columns after others, e.g. offset 4
        // reads _id from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeRecommendRealTimeOpportunity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order; e.g. with offset 2, iid, sysTypeId and
        // sysTypeName come from columns 2, 3 and 4.
        HomeRecommendRealTimeOpportunity entity = new HomeRecommendRealTimeOpportunity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sysTypeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sysTypeName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeRecommendRealTimeOpportunity entity, int offset) {
        // Refills an existing object in place; a NULL column overwrites that field with null.
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSysTypeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSysTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeRecommendRealTimeOpportunity entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so rowId equals _id; storing it lets
        // the same object later be updated or deleted by key.
        entity.setIid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeRecommendRealTimeOpportunity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeRecommendRealTimeOpportunity entity) {
        // True once iid is set, either by the caller or by updateKeyAfterInsert.
        return entity.getIid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls to rewrite existing rows of this table by key.
        return true;
    }
    
}
