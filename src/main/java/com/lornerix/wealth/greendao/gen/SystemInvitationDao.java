/*
 * Maps SystemInvitation objects to a six-column SQLite table for greenDAO's AbstractDao. The key
 * is systemInvitationId, a primitive long stored in _id and always bound. A separate text field
 * named id lives in its own ID column and plays no part in keying. bindValues writes parameters 1
 * to 6 in the column order of createTable, readEntity reads them back from a cursor offset, and
 * updateKeyAfterInsert copies the row id into systemInvitationId after an insert. isRead is kept
 * as INTEGER 1 or 0.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.SystemInvitation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_INVITATION".
 */
public class SystemInvitationDao extends AbstractDao<SystemInvitation, Long> {

    public static final String TABLENAME = "SYSTEM_INVITATION";

    /**
     * Properties of entity SystemInvitation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make systemInvitationId the key, mapped to the _id column.
         */
        public final static Property SystemInvitationId = new Property(0, long.class, "systemInvitationId", true, "_id");
        public final static Property IsRead = new Property(1, boolean.class, "isRead", false, "IS_READ");
        public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Properties.Id refers to the plain text ID column at ordinal 4, not the key; query by key
         * with SystemInvitationId.
         */
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property TypeUrl = new Property(5, String.class, "typeUrl", false, "TYPE_URL");
    }


    public SystemInvitationDao(DaoConfig config) {
        super(config);
    }

    public SystemInvitationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement uses IF NOT EXISTS, so running it on an existing
        // table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_INVITATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: systemInvitationId
                "\"IS_READ\" INTEGER NOT NULL ," + // 1: isRead
                "\"MSG\" TEXT ," + // 2: msg
                "\"CREATE_TIME\" TEXT ," + // 3: createTime
                "\"ID\" TEXT ," + // 4: id
                "\"TYPE_URL\" TEXT );"); // 5: typeUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_INVITATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemInvitation entity) {
        // Clearing resets all six parameters to NULL, so each null text field below is stored as
        // NULL rather than as a stale earlier value.
        stmt.clearBindings();
 
        // Bound unconditionally because the key is a long. The row is stored under the entity's
        // own systemInvitationId, and a plain insert reusing an existing value fails on the
        // primary key.
        stmt.bindLong(1, entity.getSystemInvitationId());
 
        // true is written as 1 and false as 0 into the INTEGER NOT NULL column.
        stmt.bindLong(2, entity.isIsRead() ? 1L: 0L);
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        // This is the text id field, bound to parameter 5 for the ID column; it is unrelated to
        // the _id key bound above.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        String typeUrl = entity.getTypeUrl();
        if (typeUrl != null) {
            stmt.bindString(6, typeUrl);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemInvitation entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getSystemInvitationId());
 
        stmt.bindLong(2, entity.isIsRead() ? 1L: 0L);
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        String typeUrl = entity.getTypeUrl();
        if (typeUrl != null) {
            stmt.bindString(6, typeUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed since _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SystemInvitation readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        SystemInvitation entity = new SystemInvitation();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemInvitation entity, int offset) {
        // The key is read from column offset and the other fields from offset + 1 to offset + 5,
        // in createTable order.
        entity.setSystemInvitationId(cursor.getLong(offset + 0));
        // Any nonzero stored value reads as true.
        entity.setIsRead(cursor.getShort(offset + 1) != 0);
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Column offset + 4 holds the text id, which goes to setId, not to the key.
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypeUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SystemInvitation entity, long rowId) {
        // rowId equals _id for an INTEGER PRIMARY KEY table, so this writes the key into
        // systemInvitationId, not into the text id field.
        entity.setSystemInvitationId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemInvitation entity) {
        if(entity != null) {
            // The key comes from systemInvitationId; only a null entity gives null.
            return entity.getSystemInvitationId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemInvitation entity) {
        // Always throws UnsupportedOperationException, so callers must not ask this DAO whether an
        // entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
