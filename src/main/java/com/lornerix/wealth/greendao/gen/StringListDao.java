/*
 * Maps StringList objects, a nullable Long id plus a single strings text value, to a two-column
 * SQLite table for greenDAO's AbstractDao. Writing goes through bindValues, which puts the id in
 * parameter 1 and strings in parameter 2. Reading goes through readEntity, which takes the same
 * two columns from the cursor starting at offset. If the id is null on insert, SQLite picks the
 * row id and updateKeyAfterInsert stores it back on the entity.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.gdbase.StringList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STRING_LIST".
 */
public class StringListDao extends AbstractDao<StringList, Long> {

    public static final String TABLENAME = "STRING_LIST";

    /**
     * Properties of entity StringList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * strings is stored as one TEXT value; nothing in this DAO splits or joins its contents.
         */
        public final static Property Strings = new Property(1, String.class, "strings", false, "STRINGS");
    }


    public StringListDao(DaoConfig config) {
        super(config);
    }

    public StringListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so calling this when the table is already
        // there is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STRING_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STRINGS\" TEXT );"); // 1: strings
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRING_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StringList entity) {
        // Resetting all parameters to NULL first keeps a null field from inheriting the value
        // bound for a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id leaves _id NULL, and SQLite then chooses the row id because the column
        // lacks NOT NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String strings = entity.getStrings();
        if (strings != null) {
            stmt.bindString(2, strings);
        }
    }

    /**
     * Duplicate of the DatabaseStatement overload for Android's SQLiteStatement; any column change
     * must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StringList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String strings = entity.getStrings();
        if (strings != null) {
            stmt.bindString(2, strings);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column holds NULL; the key is at the entity's start offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StringList readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        StringList entity = new StringList();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StringList entity, int offset) {
        // Column offset feeds id and offset + 1 feeds strings; for example, with offset 3 these
        // are columns 3 and 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrings(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StringList entity, long rowId) {
        // Copies the inserted row's id into the entity, so getKey and hasKey reflect the stored
        // row afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StringList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StringList entity) {
        // False until an id is set or written back by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
