/*
 * Maps HomeBannerListBean objects to the HOME_BANNER_LIST_BEAN table. Its integer _id column holds
 * bannerId, and its three other columns are nullable text. Properties fixes each field's position:
 * ordinal n is cursor column offset + n when reading and statement parameter n + 1 when binding.
 * The create statement, both bindValues methods and readEntity must therefore keep the same order.
 * After an insert, the base class writes SQLite's row id back into bannerId.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.HomeBannerListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_BANNER_LIST_BEAN".
 */
public class HomeBannerListBeanDao extends AbstractDao<HomeBannerListBean, Long> {

    public static final String TABLENAME = "HOME_BANNER_LIST_BEAN";

    /**
     * Properties of entity HomeBannerListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * bannerId is a primitive long stored in _id, so it is never null.
         */
        public final static Property BannerId = new Property(0, long.class, "bannerId", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property TypeValue = new Property(2, String.class, "typeValue", false, "TYPE_VALUE");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
    }


    public HomeBannerListBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeBannerListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table and its rows as they
        // are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column is the row id, so an inserted row's row id
        // equals its bannerId.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BANNER_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: bannerId
                "\"TYPE\" TEXT ," + // 1: type
                "\"TYPE_VALUE\" TEXT ," + // 2: typeValue
                "\"IMG_URL\" TEXT );"); // 3: imgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BANNER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBannerListBean entity) {
        // Compiled statements are reused from one entity to the next. Clearing first makes a
        // skipped null field bind as NULL instead of keeping the previous value. For example,
        // inserting a banner with imgUrl "a.png" and then one with a null imgUrl would otherwise
        // store "a.png" for both.
        stmt.clearBindings();
 
        // bannerId is always bound, even when it is 0. An entity whose id was never set is
        // therefore written with key 0.
        stmt.bindLong(1, entity.getBannerId());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(3, typeValue);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBannerListBean entity) {
        // This is the same binding for Android's own SQLiteStatement type. Both overloads must use
        // the same parameter indices.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getBannerId());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(3, typeValue);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed, because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HomeBannerListBean readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        HomeBannerListBean entity = new HomeBannerListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeBannerListBean entity, int offset) {
        // offset shifts every column so that the entity can be read from the middle of a wider
        // row. For example, with offset 4, type comes from column 5 and imgUrl from column 7.
        entity.setBannerId(cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HomeBannerListBean entity, long rowId) {
        // Stores SQLite's row id as the key. That is the _id value, because _id is the row id.
        entity.setBannerId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeBannerListBean entity) {
        if(entity != null) {
            return entity.getBannerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeBannerListBean entity) {
        // Throws on every call. save(), which uses hasKey to choose between insert and update,
        // therefore fails for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write new keys back into entity objects after
        // inserts.
        return true;
    }
    
}
