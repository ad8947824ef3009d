/*
 * Maps TeacherAllTypesDao objects to the TEACHER_ALL_TYPES_DAO table for greenDAO's AbstractDao,
 * which calls these hooks to write, read and key rows. The column order id, type name, type id is
 * shared by Properties, the CREATE TABLE text, the bind indexes (one higher, starting at 1) and
 * the cursor offsets, so a new column must be added at the same place in each. Because the key is
 * a nullable Long, a new entity may leave it empty and take the row id SQLite assigns, which
 * updateKeyAfterInsert then writes back.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.gdbase.TeacherAllTypesDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEACHER_ALL_TYPES_DAO".
 */
public class TeacherAllTypesDaoDao extends AbstractDao<TeacherAllTypesDao, Long> {

    public static final String TABLENAME = "TEACHER_ALL_TYPES_DAO";

    /**
     * Properties of entity TeacherAllTypesDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long, so null means the row has no key yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
        public final static Property TypeID = new Property(2, String.class, "typeID", false, "TYPE_ID");
    }


    public TeacherAllTypesDaoDao(DaoConfig config) {
        super(config);
    }

    public TeacherAllTypesDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_ALL_TYPES_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE_NAME\" TEXT ," + // 1: typeName
                "\"TYPE_ID\" TEXT );"); // 2: typeID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_ALL_TYPES_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherAllTypesDao entity) {
        // Clears the bindings left from the previous row, so any null field is written as SQL NULL
        // instead of an older value.
        stmt.clearBindings();
 
        // Bound only when set; with no id bound SQLite assigns one, usually one more than the
        // largest key already in the table.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
 
        String typeID = entity.getTypeID();
        if (typeID != null) {
            stmt.bindString(3, typeID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherAllTypesDao entity) {
        // Same binding as the DatabaseStatement version, for Android's SQLiteStatement; the two
        // must stay alike.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
 
        String typeID = entity.getTypeID();
        if (typeID != null) {
            stmt.bindString(3, typeID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 for a NULL key column, matching the Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherAllTypesDao readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        TeacherAllTypesDao entity = new TeacherAllTypesDao();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherAllTypesDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherAllTypesDao entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it on the entity lets later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherAllTypesDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherAllTypesDao entity) {
        // True once the entity has an id, either set by the caller or written back after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
