/*
 * Maps HomeListData objects to HOME_LIST_DATA, a two-column table keyed by the text value type and
 * holding a nullable text data column. The key comes from the entity rather than from SQLite, so
 * an insert never changes it, and hasKey only checks it for null. Binding and reading follow the
 * same scheme of ordinal plus one for statements and offset plus ordinal for cursors.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.HomeListData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_LIST_DATA".
 */
public class HomeListDataDao extends AbstractDao<HomeListData, String> {

    public static final String TABLENAME = "HOME_LIST_DATA";

    /**
     * Properties of entity HomeListData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * type is both the primary key and ordinal 0. A second row with the same type conflicts
         * with the primary key.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }


    public HomeListDataDao(DaoConfig config) {
        super(config);
    }

    public HomeListDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key is not the row id, so the row id returned on insert is not this
        // table's key.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_LIST_DATA\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"DATA\" TEXT );"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_LIST_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeListData entity) {
        // Clearing matters here too: a null type or data leaves its parameter unbound, so it binds
        // as NULL. A null type is then rejected by the NOT NULL key.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeListData entity) {
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key with the same null handling that readEntity uses for its text fields.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HomeListData readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        HomeListData entity = new HomeListData();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeListData entity, int offset) {
        // With offset 0, type comes from column 0 and data from column 1. A non-zero offset shifts
        // both by the same amount.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HomeListData entity, long rowId) {
        // rowId is ignored. The key is the entity's own type, which the insert did not change.
        return entity.getType();
    }
    
    @Override
    public String getKey(HomeListData entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeListData entity) {
        // A String key can be tested, so save() updates when type is set and inserts when it is
        // null.
        return entity.getType() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
