/*
 * Persists MineCommentListBean objects in the MINE_COMMENT_LIST_BEAN SQLite table as the
 * per-entity part of greenDAO's AbstractDao. The table has 22 columns, each identified by an
 * ordinal in Properties. That ordinal gives its position in the CREATE TABLE list, its 1-based
 * bind parameter (ordinal+1) in both bindValues overloads, and its cursor column (offset+ordinal)
 * in readEntity. The primitive long commentMsgId is the key, held in the _id column. After an
 * insert, updateKeyAfterInsert writes SQLite's row id into it. Any schema change has to touch
 * Properties, createTable, both bindValues bodies and readEntity, or positions will no longer line
 * up.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.MineCommentListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINE_COMMENT_LIST_BEAN".
 */
public class MineCommentListBeanDao extends AbstractDao<MineCommentListBean, Long> {

    /**
     * createTable and dropTable write this table name literally, so renaming it means editing
     * three places.
     */
    public static final String TABLENAME = "MINE_COMMENT_LIST_BEAN";

    /**
     * Properties of entity MineCommentListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key. Its _id column is INTEGER PRIMARY KEY, making it SQLite's
         * row id, and as a primitive long it is never null.
         */
        public final static Property CommentMsgId = new Property(0, long.class, "commentMsgId", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property ArticleId = new Property(2, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ArticleImg = new Property(3, String.class, "articleImg", false, "ARTICLE_IMG");
        public final static Property PrepUserId = new Property(4, String.class, "prepUserId", false, "PREP_USER_ID");
        public final static Property CommentsId = new Property(5, String.class, "commentsId", false, "COMMENTS_ID");
        public final static Property PrepMsg = new Property(6, String.class, "prepMsg", false, "PREP_MSG");
        public final static Property TypeId = new Property(7, String.class, "typeId", false, "TYPE_ID");
        /**
         * A primitive int in an INTEGER NOT NULL column at ordinal 8. It is bound at parameter 9
         * and read with getInt.
         */
        public final static Property SupportCount = new Property(8, int.class, "supportCount", false, "SUPPORT_COUNT");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Article = new Property(10, String.class, "article", false, "ARTICLE");
        public final static Property ReviewerPetName = new Property(11, String.class, "reviewerPetName", false, "REVIEWER_PET_NAME");
        public final static Property ReviewerId = new Property(12, String.class, "reviewerId", false, "REVIEWER_ID");
        /**
         * A second primitive int at ordinal 13, stored INTEGER NOT NULL and bound at parameter 14.
         */
        public final static Property BrowseVolume = new Property(13, int.class, "browseVolume", false, "BROWSE_VOLUME");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        /**
         * A nullable TEXT column named ID at ordinal 15, separate from the _id key; Properties.Id
         * queries match this string.
         */
        public final static Property Id = new Property(15, String.class, "id", false, "ID");
        public final static Property Grade = new Property(16, String.class, "grade", false, "GRADE");
        public final static Property ReviewerPersonPic = new Property(17, String.class, "reviewerPersonPic", false, "REVIEWER_PERSON_PIC");
        public final static Property ReplyCount = new Property(18, String.class, "replyCount", false, "REPLY_COUNT");
        public final static Property CommentState = new Property(19, String.class, "commentState", false, "COMMENT_STATE");
        /**
         * A primitive boolean at ordinal 20, stored as 1 or 0 in an INTEGER NOT NULL column.
         */
        public final static Property IsRead = new Property(20, boolean.class, "isRead", false, "IS_READ");
        /**
         * Unlike IsRead, this is a String in a nullable TEXT column. It is written and read as
         * text with no boolean conversion.
         */
        public final static Property IsReply = new Property(21, String.class, "isReply", false, "IS_REPLY");
    }


    /**
     * Creates the DAO from its config only, without a session.
     */
    public MineCommentListBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Forwards both the config and the session to AbstractDao.
     */
    public MineCommentListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "MINE_COMMENT_LIST_BEAN" (...), which
        // is harmless when the table already exists; false makes SQLite reject a second creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. The four NOT NULL ones (_id, SUPPORT_COUNT,
        // BROWSE_VOLUME, IS_READ) correspond to the primitive fields; every other column is TEXT
        // and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_COMMENT_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: commentMsgId
                "\"CONTENT\" TEXT ," + // 1: content
                "\"ARTICLE_ID\" TEXT ," + // 2: articleId
                "\"ARTICLE_IMG\" TEXT ," + // 3: articleImg
                "\"PREP_USER_ID\" TEXT ," + // 4: prepUserId
                "\"COMMENTS_ID\" TEXT ," + // 5: commentsId
                "\"PREP_MSG\" TEXT ," + // 6: prepMsg
                "\"TYPE_ID\" TEXT ," + // 7: typeId
                "\"SUPPORT_COUNT\" INTEGER NOT NULL ," + // 8: supportCount
                "\"CREATE_TIME\" TEXT ," + // 9: createTime
                "\"ARTICLE\" TEXT ," + // 10: article
                "\"REVIEWER_PET_NAME\" TEXT ," + // 11: reviewerPetName
                "\"REVIEWER_ID\" TEXT ," + // 12: reviewerId
                "\"BROWSE_VOLUME\" INTEGER NOT NULL ," + // 13: browseVolume
                "\"TYPE\" TEXT ," + // 14: type
                "\"ID\" TEXT ," + // 15: id
                "\"GRADE\" TEXT ," + // 16: grade
                "\"REVIEWER_PERSON_PIC\" TEXT ," + // 17: reviewerPersonPic
                "\"REPLY_COUNT\" TEXT ," + // 18: replyCount
                "\"COMMENT_STATE\" TEXT ," + // 19: commentState
                "\"IS_READ\" INTEGER NOT NULL ," + // 20: isRead
                "\"IS_REPLY\" TEXT );"); // 21: isReply
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table and all stored rows. If ifExists is false and the table does not
        // exist, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_COMMENT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineCommentListBean entity) {
        // Null strings below are never bound, so clearing first guarantees they go in as NULL
        // rather than keeping a value left on the statement by an earlier bind.
        stmt.clearBindings();
 
        // The key is always bound first, at parameter 1, whatever value the entity holds.
        stmt.bindLong(1, entity.getCommentMsgId());
 
        // Strings are bound at ordinal+1 only when non-null. content is ordinal 1, so parameter 2;
        // a null leaves it NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }
 
        String articleImg = entity.getArticleImg();
        if (articleImg != null) {
            stmt.bindString(4, articleImg);
        }
 
        String prepUserId = entity.getPrepUserId();
        if (prepUserId != null) {
            stmt.bindString(5, prepUserId);
        }
 
        String commentsId = entity.getCommentsId();
        if (commentsId != null) {
            stmt.bindString(6, commentsId);
        }
 
        String prepMsg = entity.getPrepMsg();
        if (prepMsg != null) {
            stmt.bindString(7, prepMsg);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(8, typeId);
        }
 
        // A primitive int needs no null test and is bound through bindLong.
        stmt.bindLong(9, entity.getSupportCount());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String article = entity.getArticle();
        if (article != null) {
            stmt.bindString(11, article);
        }
 
        String reviewerPetName = entity.getReviewerPetName();
        if (reviewerPetName != null) {
            stmt.bindString(12, reviewerPetName);
        }
 
        String reviewerId = entity.getReviewerId();
        if (reviewerId != null) {
            stmt.bindString(13, reviewerId);
        }
 
        // BROWSE_VOLUME, ordinal 13, goes to parameter 14 in the same way.
        stmt.bindLong(14, entity.getBrowseVolume());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(16, id);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(17, grade);
        }
 
        String reviewerPersonPic = entity.getReviewerPersonPic();
        if (reviewerPersonPic != null) {
            stmt.bindString(18, reviewerPersonPic);
        }
 
        String replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindString(19, replyCount);
        }
 
        String commentState = entity.getCommentState();
        if (commentState != null) {
            stmt.bindString(20, commentState);
        }
 
        // Example: IsRead has ordinal 20, so it is bound at parameter 21 as 1L for true or 0L for
        // false.
        stmt.bindLong(21, entity.getIsRead() ? 1L: 0L);
 
        // isReply is text and is bound at parameter 22 only when non-null, unlike the numeric
        // IsRead just before it.
        String isReply = entity.getIsReply();
        if (isReply != null) {
            stmt.bindString(22, isReply);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MineCommentListBean entity) {
        // Same order and positions as the DatabaseStatement overload above, for Android's
        // SQLiteStatement; an edit to one must be made in both.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCommentMsgId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }
 
        String articleImg = entity.getArticleImg();
        if (articleImg != null) {
            stmt.bindString(4, articleImg);
        }
 
        String prepUserId = entity.getPrepUserId();
        if (prepUserId != null) {
            stmt.bindString(5, prepUserId);
        }
 
        String commentsId = entity.getCommentsId();
        if (commentsId != null) {
            stmt.bindString(6, commentsId);
        }
 
        String prepMsg = entity.getPrepMsg();
        if (prepMsg != null) {
            stmt.bindString(7, prepMsg);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(8, typeId);
        }
 
        stmt.bindLong(9, entity.getSupportCount());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String article = entity.getArticle();
        if (article != null) {
            stmt.bindString(11, article);
        }
 
        String reviewerPetName = entity.getReviewerPetName();
        if (reviewerPetName != null) {
            stmt.bindString(12, reviewerPetName);
        }
 
        String reviewerId = entity.getReviewerId();
        if (reviewerId != null) {
            stmt.bindString(13, reviewerId);
        }
 
        stmt.bindLong(14, entity.getBrowseVolume());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(16, id);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(17, grade);
        }
 
        String reviewerPersonPic = entity.getReviewerPersonPic();
        if (reviewerPersonPic != null) {
            stmt.bindString(18, reviewerPersonPic);
        }
 
        String replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindString(19, replyCount);
        }
 
        String commentState = entity.getCommentState();
        if (commentState != null) {
            stmt.bindString(20, commentState);
        }
 
        stmt.bindLong(21, entity.getIsRead() ? 1L: 0L);
 
        String isReply = entity.getIsReply();
        if (isReply != null) {
            stmt.bindString(22, isReply);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset+0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MineCommentListBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        MineCommentListBean entity = new MineCommentListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MineCommentListBean entity, int offset) {
        // Values come from column offset+ordinal, so the cursor must list this table's columns in
        // Properties order. Example: with offset 0, IS_READ is column 20 and IS_REPLY is column
        // 21.
        entity.setCommentMsgId(cursor.getLong(offset + 0));
        // Each nullable text column is checked with isNull, so SQL NULL reaches the entity as Java
        // null.
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticleImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrepUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommentsId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrepMsg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Int columns are read with getInt and have no isNull check.
        entity.setSupportCount(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setArticle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReviewerPetName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReviewerId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBrowseVolume(cursor.getInt(offset + 13));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGrade(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReviewerPersonPic(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReplyCount(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCommentState(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Any nonzero stored value reads back as true.
        entity.setIsRead(cursor.getShort(offset + 20) != 0);
        // The last column, ordinal 21, is read as a plain string or null.
        entity.setIsReply(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MineCommentListBean entity, long rowId) {
        // Called after an insert with SQLite's new row id. It stores that id as the entity's key
        // and returns it boxed.
        entity.setCommentMsgId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MineCommentListBean entity) {
        // Null only when the entity itself is null; otherwise commentMsgId is boxed and returned.
        if(entity != null) {
            return entity.getCommentMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineCommentListBean entity) {
        // Always throws, since the primitive long key has no null state that could show whether a
        // key was assigned.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as changeable in place, which lets the three-argument readEntity and
        // updateKeyAfterInsert fill existing objects through their setters.
        return true;
    }
    
}
