/*
 * Maps ArticleBean to the ARTICLE_BEAN table for greenDAO's AbstractDao. Properties gives the
 * column index and name of each field for queries. createTable and dropTable manage the schema.
 * bindValues writes the fields into statement slots 1..10, and readEntity reads them back from
 * cursor columns offset+0..offset+9 in the same order. articleId is stored as the _id key and is
 * set from the row id after an insert. The column order in Properties, the CREATE statement, the
 * binders and the readers must stay identical.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.ArticleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_BEAN".
 */
public class ArticleBeanDao extends AbstractDao<ArticleBean, Long> {

    public static final String TABLENAME = "ARTICLE_BEAN";

    /**
     * Properties of entity ArticleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, so the field articleId is stored in the column named _id.
         */
        public final static Property ArticleId = new Property(0, long.class, "articleId", true, "_id");
        public final static Property ContentId = new Property(1, String.class, "contentId", false, "CONTENT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property PetName = new Property(3, String.class, "petName", false, "PET_NAME");
        public final static Property HeadPortrait = new Property(4, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property ArticleImg = new Property(5, String.class, "articleImg", false, "ARTICLE_IMG");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property BrowseVolume = new Property(7, int.class, "browseVolume", false, "BROWSE_VOLUME");
        public final static Property Price = new Property(8, double.class, "price", false, "PRICE");
        /**
         * The boolean is stored as an INTEGER column, 1 for true and 0 for false.
         */
        public final static Property LookColour = new Property(9, boolean.class, "lookColour", false, "LOOK_COLOUR");
    }


    public ArticleBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also takes the DaoSession the DAO belongs to.
     */
    public ArticleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "ARTICLE_BEAN"
        // and does not fail when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The numeric and boolean columns are NOT NULL because their fields are primitives; the
        // text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: articleId
                "\"CONTENT_ID\" TEXT," + // 1: contentId
                "\"TITLE\" TEXT," + // 2: title
                "\"PET_NAME\" TEXT," + // 3: petName
                "\"HEAD_PORTRAIT\" TEXT," + // 4: headPortrait
                "\"ARTICLE_IMG\" TEXT," + // 5: articleImg
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"BROWSE_VOLUME\" INTEGER NOT NULL ," + // 7: browseVolume
                "\"PRICE\" REAL NOT NULL ," + // 8: price
                "\"LOOK_COLOUR\" INTEGER NOT NULL );"); // 9: lookColour
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true, this builds DROP TABLE IF EXISTS "ARTICLE_BEAN".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleBean entity) {
        // The statement object is reused between entities. Clearing first makes sure that a
        // skipped null string becomes SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // articleId is a primitive long, so it is always bound, including a value of 0.
        stmt.bindLong(1, entity.getArticleId());

        String contentId = entity.getContentId();
        // A null string is not bound, so after clearBindings its column is written as NULL.
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(4, petName);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(5, headPortrait);
        }

        String articleImg = entity.getArticleImg();
        if (articleImg != null) {
            stmt.bindString(6, articleImg);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
        stmt.bindLong(8, entity.getBrowseVolume());
        stmt.bindDouble(9, entity.getPrice());
        // The boolean is written as 1 or 0 to match the INTEGER column.
        stmt.bindLong(10, entity.getLookColour() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleBean entity) {
        // Does the same binding as the DatabaseStatement overload, for the Android SQLiteStatement
        // type; both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getArticleId());

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(4, petName);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(5, headPortrait);
        }

        String articleImg = entity.getArticleImg();
        if (articleImg != null) {
            stmt.bindString(6, articleImg);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
        stmt.bindLong(8, entity.getBrowseVolume());
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindLong(10, entity.getLookColour() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at the given offset.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ArticleBean readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from any position in a cursor. For example, offset 0
        // reads columns 0..9 and offset 5 reads columns 5..14.
        ArticleBean entity = new ArticleBean( //
                cursor.getLong(offset + 0), // articleId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // petName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPortrait
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // articleImg
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
                cursor.getInt(offset + 7), // browseVolume
                cursor.getDouble(offset + 8), // price
                cursor.getShort(offset + 9) != 0 // lookColour
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ArticleBean entity, int offset) {
        // Fills an existing object in place instead of creating one, using the same column order
        // as the constructor form above.
        entity.setArticleId(cursor.getLong(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPetName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadPortrait(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArticleImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrowseVolume(cursor.getInt(offset + 7));
        entity.setPrice(cursor.getDouble(offset + 8));
        entity.setLookColour(cursor.getShort(offset + 9) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ArticleBean entity, long rowId) {
        // After an insert the row id becomes the entity's articleId; for example, row 42 gives
        // articleId 42.
        entity.setArticleId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ArticleBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getArticleId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ArticleBean entity) {
        // Every call throws UnsupportedOperationException, so callers cannot use it to test
        // whether the key is set.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update operations on ArticleBean entities.
        return true;
    }

}
