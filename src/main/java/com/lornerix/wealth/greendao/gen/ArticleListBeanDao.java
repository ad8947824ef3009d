/*
 * Maps ArticleListBean objects to the ARTICLE_LIST_BEAN table for greenDAO: Properties names the
 * fifteen columns, createTable and dropTable manage the schema, bindValues writes an entity into a
 * prepared statement, and readEntity reads one back from a cursor. Every part uses the same column
 * order, so property ordinal n is cursor offset n and bind index n + 1. The key is the primitive
 * long _id, which is written back into the entity after an insert.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.ArticleListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_LIST_BEAN".
 */
public class ArticleListBeanDao extends AbstractDao<ArticleListBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; changing one without the
     * others breaks queries.
     */
    public static final String TABLENAME = "ARTICLE_LIST_BEAN";

    /**
     * Properties of entity ArticleListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal and must equal the column position used in
         * createTable, bindValues and readEntity; the fourth argument, true, marks this as the
         * primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ContentID = new Property(1, String.class, "ContentID", false, "CONTENT_ID");
        public final static Property Vip = new Property(2, String.class, "Vip", false, "VIP");
        /**
         * Look is a boolean in Java but is stored as INTEGER NOT NULL, 1 for true and 0 for false.
         */
        public final static Property Look = new Property(3, boolean.class, "Look", false, "LOOK");
        public final static Property Title = new Property(4, String.class, "Title", false, "TITLE");
        public final static Property Author = new Property(5, String.class, "Author", false, "AUTHOR");
        public final static Property AuthorId = new Property(6, String.class, "AuthorId", false, "AUTHOR_ID");
        public final static Property CreateTime = new Property(7, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property Remark = new Property(8, String.class, "Remark", false, "REMARK");
        /**
         * BrowseVolume is a boxed Integer so that a NULL column stays distinct from zero.
         */
        public final static Property BrowseVolume = new Property(9, Integer.class, "BrowseVolume", false, "BROWSE_VOLUME");
        public final static Property InstructorID = new Property(10, String.class, "InstructorID", false, "INSTRUCTOR_ID");
        public final static Property TypeName = new Property(11, String.class, "typeName", false, "TYPE_NAME");
        public final static Property VideoImg = new Property(12, String.class, "VideoImg", false, "VIDEO_IMG");
        public final static Property LookColour = new Property(13, String.class, "LookColour", false, "LOOK_COLOUR");
        public final static Property HeadPortrait = new Property(14, String.class, "headPortrait", false, "HEAD_PORTRAIT");
    }


    public ArticleListBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form lets the DAO reach the DaoSession that created it.
     */
    public ArticleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) issues CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing, while with false the same call raises an SQLite error if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONTENT_ID\" TEXT ," + // 1: ContentID
                "\"VIP\" TEXT ," + // 2: Vip
                "\"LOOK\" INTEGER NOT NULL ," + // 3: Look
                "\"TITLE\" TEXT ," + // 4: Title
                "\"AUTHOR\" TEXT ," + // 5: Author
                "\"AUTHOR_ID\" TEXT ," + // 6: AuthorId
                "\"CREATE_TIME\" TEXT ," + // 7: CreateTime
                "\"REMARK\" TEXT ," + // 8: Remark
                "\"BROWSE_VOLUME\" INTEGER ," + // 9: BrowseVolume
                "\"INSTRUCTOR_ID\" TEXT ," + // 10: InstructorID
                "\"TYPE_NAME\" TEXT ," + // 11: typeName
                "\"VIDEO_IMG\" TEXT ," + // 12: VideoImg
                "\"LOOK_COLOUR\" TEXT ," + // 13: LookColour
                "\"HEAD_PORTRAIT\" TEXT );"); // 14: headPortrait
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: dropTable(db, false) on a missing table raises an SQLite error; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleListBean entity) {
        // Clearing first matters because null fields are skipped below: without it, a value bound
        // for the previous entity on a reused statement would be written again into that column.
        stmt.clearBindings();
 
        // Bound on every call because a primitive long cannot be null, so _id receives the
        // entity's value, 0 if it was never set.
        stmt.bindLong(1, entity.getId());
 
        String ContentID = entity.getContentID();
        // A null string is simply left unbound, which SQLite stores as NULL; the same pattern
        // repeats for every nullable column below.
        if (ContentID != null) {
            stmt.bindString(2, ContentID);
        }
 
        String Vip = entity.getVip();
        if (Vip != null) {
            stmt.bindString(3, Vip);
        }
 
        // Example: getLook() true binds 1 at index 4, and false binds 0.
        stmt.bindLong(4, entity.getLook() ? 1L: 0L);
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(6, Author);
        }
 
        String AuthorId = entity.getAuthorId();
        if (AuthorId != null) {
            stmt.bindString(7, AuthorId);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(9, Remark);
        }
 
        Integer BrowseVolume = entity.getBrowseVolume();
        // bindLong takes the unboxed value, so unboxing happens only after the null check.
        if (BrowseVolume != null) {
            stmt.bindLong(10, BrowseVolume);
        }
 
        String InstructorID = entity.getInstructorID();
        if (InstructorID != null) {
            stmt.bindString(11, InstructorID);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(12, typeName);
        }
 
        String VideoImg = entity.getVideoImg();
        if (VideoImg != null) {
            stmt.bindString(13, VideoImg);
        }
 
        String LookColour = entity.getLookColour();
        if (LookColour != null) {
            stmt.bindString(14, LookColour);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(15, headPortrait);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleListBean entity) {
        // Same bindings for a raw SQLiteStatement; both overloads must change together, or the two
        // paths write different rows for the same entity.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String ContentID = entity.getContentID();
        if (ContentID != null) {
            stmt.bindString(2, ContentID);
        }
 
        String Vip = entity.getVip();
        if (Vip != null) {
            stmt.bindString(3, Vip);
        }
 
        stmt.bindLong(4, entity.getLook() ? 1L: 0L);
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(6, Author);
        }
 
        String AuthorId = entity.getAuthorId();
        if (AuthorId != null) {
            stmt.bindString(7, AuthorId);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(9, Remark);
        }
 
        Integer BrowseVolume = entity.getBrowseVolume();
        if (BrowseVolume != null) {
            stmt.bindLong(10, BrowseVolume);
        }
 
        String InstructorID = entity.getInstructorID();
        if (InstructorID != null) {
            stmt.bindString(11, InstructorID);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(12, typeName);
        }
 
        String VideoImg = entity.getVideoImg();
        if (VideoImg != null) {
            stmt.bindString(13, VideoImg);
        }
 
        String LookColour = entity.getLookColour();
        if (LookColour != null) {
            stmt.bindString(14, LookColour);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(15, headPortrait);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ArticleListBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        ArticleListBean entity = new ArticleListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ArticleListBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, so offset + n reads property
        // n; the same code can therefore read a block that does not begin at column 0.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContentID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVip(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero stored value reads back as true.
        entity.setLook(cursor.getShort(offset + 3) != 0);
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthorId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // isNull is checked first because getInt returns a plain int and cannot express NULL.
        entity.setBrowseVolume(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setInstructorID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTypeName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideoImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLookColour(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Example: a row with LOOK 1 and BROWSE_VOLUME NULL reads back as Look true and
        // BrowseVolume null, matching what bindValues wrote.
        entity.setHeadPortrait(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ArticleListBean entity, long rowId) {
        // The database row id becomes the entity's id; since _id is declared INTEGER PRIMARY KEY,
        // SQLite uses it as the row id, so both are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ArticleListBean entity) {
        // A null entity yields null rather than an exception; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleListBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits updates of existing rows through this DAO.
        return true;
    }
    
}
