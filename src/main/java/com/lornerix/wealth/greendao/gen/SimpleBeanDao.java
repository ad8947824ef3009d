/*
 * Maps SimpleBean objects to a four-column SQLite table for greenDAO's AbstractDao. bindValues
 * fills parameters 1 to 4 in the column order of createTable for inserts and updates, and
 * readEntity reads the same columns back from a cursor offset. The key is declared as a primitive
 * long and is always bound, so each row is stored under the entity's own id; after an insert,
 * updateKeyAfterInsert copies the row id back. The boolean isSelect is kept as INTEGER 1 or 0.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.SimpleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_BEAN".
 */
public class SimpleBeanDao extends AbstractDao<SimpleBean, Long> {

    public static final String TABLENAME = "SIMPLE_BEAN";

    /**
     * Properties of entity SimpleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is declared long.class, so _id is created NOT NULL and the binding and reading
         * code never checks it for null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property IsSelect = new Property(1, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property TypeName = new Property(2, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property TypeID = new Property(3, String.class, "TypeID", false, "TYPE_ID");
    }


    public SimpleBeanDao(DaoConfig config) {
        super(config);
    }

    public SimpleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so repeating it on an existing
        // table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 1: isSelect
                "\"TYPE_NAME\" TEXT ," + // 2: TypeName
                "\"TYPE_ID\" TEXT );"); // 3: TypeID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleBean entity) {
        // Clearing resets every parameter to NULL, so a null TypeName or TypeID is stored as NULL
        // rather than as a value left from an earlier bind.
        stmt.clearBindings();
 
        // Bound with no null check, so every insert writes the entity's id into _id. A plain
        // insert of a second row with an _id already present fails on the primary key.
        stmt.bindLong(1, entity.getId());
 
        // true becomes 1 and false becomes 0, matching the INTEGER NOT NULL column.
        stmt.bindLong(2, entity.getIsSelect() ? 1L: 0L);
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(3, TypeName);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(4, TypeID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        stmt.bindLong(2, entity.getIsSelect() ? 1L: 0L);
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(3, TypeName);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(4, TypeID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, since _id is NOT NULL. The key sits at offset, for example column 2 when
        // this entity's columns start at offset 2.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SimpleBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        SimpleBean entity = new SimpleBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SimpleBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsSelect(cursor.getShort(offset + 1) != 0);
        entity.setTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SimpleBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, SQLite's row id equals _id, so this normally writes
        // back the id that was just bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SimpleBean entity) {
        // Only a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleBean entity) {
        // Calling this always throws UnsupportedOperationException, so callers must not ask this
        // DAO whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
