/*
 * Maps SystemMsgRecycleListBean objects to a six-column SQLite table for greenDAO's AbstractDao.
 * It uses an int systemMsgId as the key in _id, with a separate text id in an ID column.
 * bindValues writes parameters 1 to 6 in the table's column order, where IS_READ comes fifth after
 * CREATE_TIME, and readEntity reads them back from a cursor offset in that same order. The key is
 * held as an int in the entity but passed to greenDAO as a Long, so getKey widens it and
 * updateKeyAfterInsert narrows the row id. isRead is stored as INTEGER 1 or 0.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_MSG_RECYCLE_LIST_BEAN".
 */
public class SystemMsgRecycleListBeanDao extends AbstractDao<SystemMsgRecycleListBean, Long> {

    public static final String TABLENAME = "SYSTEM_MSG_RECYCLE_LIST_BEAN";

    /**
     * Properties of entity SystemMsgRecycleListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared int.class while the DAO's key type is Long, so every key passing between the
         * entity and greenDAO is converted.
         */
        public final static Property SystemMsgId = new Property(0, int.class, "systemMsgId", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property IsRead = new Property(4, boolean.class, "isRead", false, "IS_READ");
        /**
         * Properties.Id is the text ID column at ordinal 5, not the key; the key is SystemMsgId.
         */
        public final static Property Id = new Property(5, String.class, "id", false, "ID");
    }


    public SystemMsgRecycleListBeanDao(DaoConfig config) {
        super(config);
    }

    public SystemMsgRecycleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so a repeat call on an existing table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MSG_RECYCLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: systemMsgId
                "\"MSG\" TEXT ," + // 1: msg
                "\"TITLE\" TEXT ," + // 2: title
                "\"CREATE_TIME\" TEXT ," + // 3: createTime
                "\"IS_READ\" INTEGER NOT NULL ," + // 4: isRead
                "\"ID\" TEXT );"); // 5: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MSG_RECYCLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMsgRecycleListBean entity) {
        // Clearing sets all parameters to NULL first, so the null text fields skipped below are
        // written as NULL and not as values from an earlier bind.
        stmt.clearBindings();
 
        // The int key is widened to long and always bound, so the row uses the entity's own
        // systemMsgId as _id.
        stmt.bindLong(1, entity.getSystemMsgId());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        // IS_READ is parameter 5 here, matching its place in createTable; true is written as 1 and
        // false as 0.
        stmt.bindLong(5, entity.getIsRead() ? 1L: 0L);
 
        // The getter is getID while readEntity uses setId; both concern the text id in the ID
        // column, not the key.
        String id = entity.getID();
        if (id != null) {
            stmt.bindString(6, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a column change must
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMsgRecycleListBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getSystemMsgId());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        stmt.bindLong(5, entity.getIsRead() ? 1L: 0L);
 
        String id = entity.getID();
        if (id != null) {
            stmt.bindString(6, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id as a long without a null check, matching the NOT NULL column.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SystemMsgRecycleListBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        SystemMsgRecycleListBean entity = new SystemMsgRecycleListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemMsgRecycleListBean entity, int offset) {
        // getInt reads the stored _id as the entity's int key.
        entity.setSystemMsgId(cursor.getInt(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Column offset + 4 is IS_READ; any nonzero value reads as true.
        entity.setIsRead(cursor.getShort(offset + 4) != 0);
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SystemMsgRecycleListBean entity, long rowId) {
        // The cast keeps only the low 32 bits of rowId, so a row id of 2147483648 would be stored
        // as -2147483648, while the full rowId is still returned as the key.
        entity.setSystemMsgId((int) rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemMsgRecycleListBean entity) {
        if(entity != null) {
            // The cast widens the int key to the Long greenDAO expects, for example 42 to 42L;
            // only a null entity gives null.
            return (long) entity.getSystemMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMsgRecycleListBean entity) {
        // Always throws UnsupportedOperationException, so callers must not ask this DAO whether an
        // entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
