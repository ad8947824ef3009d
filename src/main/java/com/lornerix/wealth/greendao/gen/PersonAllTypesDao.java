/*
 * Maps PersonAllTypes objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, which calls the overrides here. On insert or update, the framework hands a compiled
 * statement to bindValues, which fills parameters 1 to 3 in the same order as the columns in
 * createTable. On queries, readEntity and readKey read those columns back, starting at a cursor
 * offset. The key is a nullable Long: when it is null, the _id parameter stays NULL and SQLite
 * picks the row id, which updateKeyAfterInsert then writes back into the entity.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.gdbase.PersonAllTypes;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERSON_ALL_TYPES".
 */
public class PersonAllTypesDao extends AbstractDao<PersonAllTypes, Long> {

    public static final String TABLENAME = "PERSON_ALL_TYPES";

    /**
     * Properties of entity PersonAllTypes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the key. Each ordinal plus one is the parameter index
         * bindValues uses, and offset plus the ordinal is the cursor column readEntity reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
        public final static Property TypeID = new Property(2, String.class, "typeID", false, "TYPE_ID");
    }


    public PersonAllTypesDao(DaoConfig config) {
        super(config);
    }

    public PersonAllTypesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON_ALL_TYPES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE_NAME\" TEXT ," + // 1: typeName
                "\"TYPE_ID\" TEXT );"); // 2: typeID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_ALL_TYPES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonAllTypes entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then stored as NULL, rather than keeping the value bound for an earlier entity on a
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL. Because the column is INTEGER PRIMARY KEY without NOT NULL,
        // SQLite then assigns a row id itself.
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

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must be kept in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonAllTypes entity) {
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
        // offset is where this entity's columns start in the cursor, so with offset 4 the key
        // comes from column 4. A NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PersonAllTypes readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        PersonAllTypes entity = new PersonAllTypes();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PersonAllTypes entity, int offset) {
        // Reads columns offset, offset + 1 and offset + 2 into id, typeName and typeID; each NULL
        // column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PersonAllTypes entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it means getKey now returns that
        // row's key for later updates or deletes of this object.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PersonAllTypes entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PersonAllTypes entity) {
        // True once an id has been set by hand or written back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
