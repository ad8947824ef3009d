/*
 * Maps TabTypeBean objects to rows of the TAB_TYPE_BEAN SQLite table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads and deletes. The Properties indexes, the
 * CREATE TABLE column order, the bind indexes and the cursor offsets all follow one order: id,
 * type name, type id, selected flag. Bind indexes are one higher because statement parameters
 * start at 1. Writing goes through bindValues and reading through readKey and readEntity, and
 * after an insert updateKeyAfterInsert copies the new row id back onto the entity.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.TabTypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAB_TYPE_BEAN".
 */
public class TabTypeBeanDao extends AbstractDao<TabTypeBean, Long> {

    public static final String TABLENAME = "TAB_TYPE_BEAN";

    /**
     * Properties of entity TabTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long, so an entity always carries a key (0 when never set), and
         * the column is NOT NULL rather than left for SQLite to assign.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TypeName = new Property(1, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property TypeID = new Property(2, String.class, "TypeID", false, "TYPE_ID");
        /**
         * Stored as an INTEGER NOT NULL holding 1 or 0, since SQLite has no boolean column type.
         */
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    }


    public TabTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public TabTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a table
        // already present is kept as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE_NAME\" TEXT ," + // 1: TypeName
                "\"TYPE_ID\" TEXT ," + // 2: TypeID
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 3: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabTypeBean entity) {
        // Statements are reused between rows, so old values are cleared first; a null type name or
        // type id then stays unbound and is written as SQL NULL.
        stmt.clearBindings();
 
        // The id is always bound, so the row key is the entity's own id; two entities both left at
        // 0 share key 0, and a plain insert of the second breaks the primary key.
        stmt.bindLong(1, entity.getId());
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(2, TypeName);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(3, TypeID);
        }
 
        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabTypeBean entity) {
        // Same binding as the DatabaseStatement version, for Android's SQLiteStatement; a change
        // to one must be made to both.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(2, TypeName);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(3, TypeID);
        }
 
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; the id column is
        // NOT NULL, so it is read without a null check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TabTypeBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        TabTypeBean entity = new TabTypeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TabTypeBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TabTypeBean entity, long rowId) {
        // Called with the SQLite row id after an insert; since the id column is the INTEGER
        // PRIMARY KEY, the row id equals the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TabTypeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabTypeBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
