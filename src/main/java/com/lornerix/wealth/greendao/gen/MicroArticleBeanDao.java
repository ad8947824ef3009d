/*
 * Stores and loads MicroArticleBean objects in the MICRO_ARTICLE_BEAN SQLite table on behalf of
 * greenDAO's AbstractDao. The Properties ordinal of each field fixes three positions at once: its
 * place in the CREATE TABLE column list, its bind parameter (ordinal+1) in both bindValues
 * overloads, and its cursor column (offset+ordinal) in readEntity. The primitive long microId is
 * the key, mapped to _id. Inserts return the row id through updateKeyAfterInsert, and getKey and
 * readKey expose it. Schema, binding and reading must all change together when a field is added or
 * moved.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.MicroArticleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MICRO_ARTICLE_BEAN".
 */
public class MicroArticleBeanDao extends AbstractDao<MicroArticleBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out separately, so the two must be
     * kept equal.
     */
    public static final String TABLENAME = "MICRO_ARTICLE_BEAN";

    /**
     * Properties of entity MicroArticleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0, stored in _id, which is declared INTEGER PRIMARY KEY and so
         * acts as SQLite's row id. Being a primitive long, it is never null.
         */
        public final static Property MicroId = new Property(0, long.class, "microId", true, "_id");
        public final static Property PetName = new Property(1, String.class, "petName", false, "PET_NAME");
        public final static Property HeadPortrait = new Property(2, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property Grade = new Property(5, String.class, "grade", false, "GRADE");
        public final static Property Types = new Property(6, String.class, "types", false, "TYPES");
        public final static Property TypeId = new Property(7, String.class, "typeId", false, "TYPE_ID");
        public final static Property IdentityType = new Property(8, String.class, "identityType", false, "IDENTITY_TYPE");
        public final static Property GradeIcon = new Property(9, String.class, "gradeIcon", false, "GRADE_ICON");
        /**
         * A nullable TEXT column named ID at ordinal 10, separate from the _id key; it is bound at
         * parameter 11.
         */
        public final static Property Id = new Property(10, String.class, "id", false, "ID");
        public final static Property ImgUrl = new Property(11, String.class, "imgUrl", false, "IMG_URL");
        /**
         * A primitive int, so its column is INTEGER NOT NULL. It is bound with bindLong at
         * parameter 13 and read with getInt from offset+12.
         */
        public final static Property SupportCount = new Property(12, int.class, "supportCount", false, "SUPPORT_COUNT");
        /**
         * A primitive boolean stored as 1 or 0 in an INTEGER NOT NULL column at ordinal 13.
         */
        public final static Property SupportStatus = new Property(13, boolean.class, "supportStatus", false, "SUPPORT_STATUS");
        public final static Property InstructorId = new Property(14, String.class, "instructorId", false, "INSTRUCTOR_ID");
        public final static Property RiskHint = new Property(15, String.class, "riskHint", false, "RISK_HINT");
    }


    /**
     * Config-only constructor; the resulting DAO has no session.
     */
    public MicroArticleBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the config and session to AbstractDao unchanged.
     */
    public MicroArticleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "MICRO_ARTICLE_BEAN" (...) and is a no-op on an existing table; with false, SQLite
        // errors if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Exactly three columns are NOT NULL: _id, SUPPORT_COUNT and SUPPORT_STATUS, one for each
        // primitive field. All String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MICRO_ARTICLE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: microId
                "\"PET_NAME\" TEXT ," + // 1: petName
                "\"HEAD_PORTRAIT\" TEXT ," + // 2: headPortrait
                "\"CREATE_TIME\" TEXT ," + // 3: createTime
                "\"MSG\" TEXT ," + // 4: msg
                "\"GRADE\" TEXT ," + // 5: grade
                "\"TYPES\" TEXT ," + // 6: types
                "\"TYPE_ID\" TEXT ," + // 7: typeId
                "\"IDENTITY_TYPE\" TEXT ," + // 8: identityType
                "\"GRADE_ICON\" TEXT ," + // 9: gradeIcon
                "\"ID\" TEXT ," + // 10: id
                "\"IMG_URL\" TEXT ," + // 11: imgUrl
                "\"SUPPORT_COUNT\" INTEGER NOT NULL ," + // 12: supportCount
                "\"SUPPORT_STATUS\" INTEGER NOT NULL ," + // 13: supportStatus
                "\"INSTRUCTOR_ID\" TEXT ," + // 14: instructorId
                "\"RISK_HINT\" TEXT );"); // 15: riskHint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table with its data. When ifExists is false and the table is missing, execSQL
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MICRO_ARTICLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MicroArticleBean entity) {
        // Clearing is needed because null strings are left unbound below. Without it, a reused
        // statement would keep the value a previous entity bound at that position.
        stmt.clearBindings();
 
        // The key is always bound at parameter 1, whatever value the entity holds.
        stmt.bindLong(1, entity.getMicroId());
 
        // Strings are bound at ordinal+1 only when non-null; a null leaves the cleared parameter
        // as NULL. petName is ordinal 1, so parameter 2.
        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(2, petName);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(3, headPortrait);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(6, grade);
        }
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(7, types);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(8, typeId);
        }
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(9, identityType);
        }
 
        String gradeIcon = entity.getGradeIcon();
        if (gradeIcon != null) {
            stmt.bindString(10, gradeIcon);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(12, imgUrl);
        }
 
        // The int count goes in through bindLong; no null check is needed for a primitive.
        stmt.bindLong(13, entity.getSupportCount());
 
        // true is stored as 1L and false as 0L.
        stmt.bindLong(14, entity.getSupportStatus() ? 1L: 0L);
 
        String instructorId = entity.getInstructorId();
        if (instructorId != null) {
            stmt.bindString(15, instructorId);
        }
 
        String riskHint = entity.getRiskHint();
        if (riskHint != null) {
            stmt.bindString(16, riskHint);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MicroArticleBean entity) {
        // Mirrors the DatabaseStatement overload above for Android's SQLiteStatement, with
        // identical parameter positions.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getMicroId());
 
        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(2, petName);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(3, headPortrait);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(6, grade);
        }
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(7, types);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(8, typeId);
        }
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(9, identityType);
        }
 
        String gradeIcon = entity.getGradeIcon();
        if (gradeIcon != null) {
            stmt.bindString(10, gradeIcon);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(12, imgUrl);
        }
 
        stmt.bindLong(13, entity.getSupportCount());
 
        stmt.bindLong(14, entity.getSupportStatus() ? 1L: 0L);
 
        String instructorId = entity.getInstructorId();
        if (instructorId != null) {
            stmt.bindString(15, instructorId);
        }
 
        String riskHint = entity.getRiskHint();
        if (riskHint != null) {
            stmt.bindString(16, riskHint);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. Example: offset 5 reads _id from
        // cursor column 5.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MicroArticleBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        MicroArticleBean entity = new MicroArticleBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MicroArticleBean entity, int offset) {
        // Each value is taken from column offset+ordinal, so the cursor's column order must match
        // Properties. Example: with offset 0, RISK_HINT (ordinal 15) is column 15.
        entity.setMicroId(cursor.getLong(offset + 0));
        entity.setPetName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGrade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdentityType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGradeIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImgUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The primitive int is read with getInt and has no isNull check.
        entity.setSupportCount(cursor.getInt(offset + 12));
        // Any nonzero stored value becomes true.
        entity.setSupportStatus(cursor.getShort(offset + 13) != 0);
        entity.setInstructorId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRiskHint(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MicroArticleBean entity, long rowId) {
        // Called with the new row id after an insert. The id replaces the entity's key and is
        // returned as the DAO's Long key.
        entity.setMicroId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MicroArticleBean entity) {
        // A null entity gives a null key; any other entity gives its boxed microId.
        if(entity != null) {
            return entity.getMicroId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MicroArticleBean entity) {
        // Throws on every call, because the primitive long key has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, meaning entities are mutable. The in-place readEntity and
        // updateKeyAfterInsert depend on this, since they fill existing objects through setters.
        return true;
    }
    
}
