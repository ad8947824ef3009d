/*
 * Maps HomeRecommendRealTimeOpportunityList objects to and from the SQLite table
 * HOME_RECOMMEND_REAL_TIME_OPPORTUNITY_LIST through greenDAO's AbstractDao. Properties fixes nine
 * columns in order, starting with the _id key, and createTable, bindValues, readKey and readEntity
 * all depend on that order. Writes go through bindValues, which copies getters into statement
 * slots; reads go through readKey and readEntity, which copy cursor columns into the entity. After
 * an insert, updateKeyAfterInsert writes the database row id back into iid. createTable must have
 * run before any reads or writes.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.gdbase.HomeRecommendRealTimeOpportunityList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_RECOMMEND_REAL_TIME_OPPORTUNITY_LIST".
 */
public class HomeRecommendRealTimeOpportunityListDao extends AbstractDao<HomeRecommendRealTimeOpportunityList, Long> {

    /**
     * Must match the quoted name in createTable and dropTable; renaming means changing all three.
     */
    public static final String TABLENAME = "HOME_RECOMMEND_REAL_TIME_OPPORTUNITY_LIST";

    /**
     * Properties of entity HomeRecommendRealTimeOpportunityList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 are cursor positions; bind indices are one higher, so SysTypeName at
         * ordinal 8 binds at index 9.
         */
        public final static Property Iid = new Property(0, Long.class, "iid", true, "_id");
        /**
         * A separate TEXT column named ID, distinct from the integer key _id that iid maps to.
         */
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        /**
         * Declared Integer so a NULL RANKING can come back as null rather than 0.
         */
        public final static Property Ranking = new Property(2, Integer.class, "Ranking", false, "RANKING");
        public final static Property CurrentYield = new Property(3, String.class, "CurrentYield", false, "CURRENT_YIELD");
        public final static Property InstructorHead = new Property(4, String.class, "instructorHead", false, "INSTRUCTOR_HEAD");
        public final static Property InstructorId = new Property(5, String.class, "instructorId", false, "INSTRUCTOR_ID");
        public final static Property InstructorName = new Property(6, String.class, "instructorName", false, "INSTRUCTOR_NAME");
        public final static Property SysTypeId = new Property(7, String.class, "sysTypeId", false, "SYS_TYPE_ID");
        public final static Property SysTypeName = new Property(8, String.class, "sysTypeName", false, "SYS_TYPE_NAME");
    };


    public HomeRecommendRealTimeOpportunityListDao(DaoConfig config) {
        super(config);
    }
    
    public HomeRecommendRealTimeOpportunityListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_RECOMMEND_REAL_TIME_OPPORTUNITY_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: iid
                "\"ID\" TEXT," + // 1: Id
                "\"RANKING\" INTEGER," + // 2: Ranking
                "\"CURRENT_YIELD\" TEXT," + // 3: CurrentYield
                "\"INSTRUCTOR_HEAD\" TEXT," + // 4: instructorHead
                "\"INSTRUCTOR_ID\" TEXT," + // 5: instructorId
                "\"INSTRUCTOR_NAME\" TEXT," + // 6: instructorName
                "\"SYS_TYPE_ID\" TEXT," + // 7: sysTypeId
                "\"SYS_TYPE_NAME\" TEXT);"); // 8: sysTypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_RECOMMEND_REAL_TIME_OPPORTUNITY_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeRecommendRealTimeOpportunityList entity) {
        // The statement is reused and a null field skips its bind, so clearing keeps a previous
        // entity's value from staying in that slot; unbound slots are NULL.
        stmt.clearBindings();
 
        // A null iid leaves index 1 NULL, and SQLite then picks a new rowid for the INTEGER
        // PRIMARY KEY column.
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        Integer Ranking = entity.getRanking();
        if (Ranking != null) {
            // The Integer is unboxed and widened to long for bindLong; e.g. Ranking 3 is stored as
            // INTEGER 3.
            stmt.bindLong(3, Ranking);
        }
 
        String CurrentYield = entity.getCurrentYield();
        if (CurrentYield != null) {
            stmt.bindString(4, CurrentYield);
        }
 
        String instructorHead = entity.getInstructorHead();
        if (instructorHead != null) {
            stmt.bindString(5, instructorHead);
        }
 
        String instructorId = entity.getInstructorId();
        if (instructorId != null) {
            stmt.bindString(6, instructorId);
        }
 
        String instructorName = entity.getInstructorName();
        if (instructorName != null) {
            stmt.bindString(7, instructorName);
        }
 
        String sysTypeId = entity.getSysTypeId();
        if (sysTypeId != null) {
            stmt.bindString(8, sysTypeId);
        }
 
        String sysTypeName = entity.getSysTypeName();
        if (sysTypeName != null) {
            // The last slot, index 9, matches ordinal 8 plus one; adding a column means extending
            // both bindValues overloads and both readEntity methods in the same order.
            stmt.bindString(9, sysTypeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeRecommendRealTimeOpportunityList entity) {
        // Same binding for the Android SQLiteStatement type; indices must stay identical to the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        Integer Ranking = entity.getRanking();
        if (Ranking != null) {
            stmt.bindLong(3, Ranking);
        }
 
        String CurrentYield = entity.getCurrentYield();
        if (CurrentYield != null) {
            stmt.bindString(4, CurrentYield);
        }
 
        String instructorHead = entity.getInstructorHead();
        if (instructorHead != null) {
            stmt.bindString(5, instructorHead);
        }
 
        String instructorId = entity.getInstructorId();
        if (instructorId != null) {
            stmt.bindString(6, instructorId);
        }
 
        String instructorName = entity.getInstructorName();
        if (instructorName != null) {
            stmt.bindString(7, instructorName);
        }
 
        String sysTypeId = entity.getSysTypeId();
        if (sysTypeId != null) {
            stmt.bindString(8, sysTypeId);
        }
 
        String sysTypeName = entity.getSysTypeName();
        if (sysTypeName != null) {
            stmt.bindString(9, sysTypeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start mid-row in a joined query, e.g. offset 5
        // reads _id from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeRecommendRealTimeOpportunityList readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order; e.g. with offset 0, Ranking comes from column 2
        // and sysTypeName from column 8.
        HomeRecommendRealTimeOpportunityList entity = new HomeRecommendRealTimeOpportunityList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Ranking
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CurrentYield
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // instructorHead
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // instructorId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // instructorName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sysTypeId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // sysTypeName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeRecommendRealTimeOpportunityList entity, int offset) {
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // This resolves to setId(String) because the conditional has type String, so it writes the
        // ID text field; the entity's setId(Long) overload would instead write iid, which is why
        // the key is set with setIid.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt returns an int that is boxed into the Integer field; a NULL column gives null
        // instead.
        entity.setRanking(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCurrentYield(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInstructorHead(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInstructorId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInstructorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSysTypeId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSysTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeRecommendRealTimeOpportunityList entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so rowId equals _id; keeping it on the
        // object lets later updates and deletes find the row.
        entity.setIid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeRecommendRealTimeOpportunityList entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeRecommendRealTimeOpportunityList entity) {
        // True once iid is set, either by the caller or by updateKeyAfterInsert.
        return entity.getIid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls to rewrite existing rows of this table by key.
        return true;
    }
    
}
