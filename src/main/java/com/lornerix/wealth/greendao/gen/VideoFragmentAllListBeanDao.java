/*
 * Maps VideoFragmentAllListBean objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a primitive long in the "_id" column beside eight nullable text columns.
 * The static createTable and dropTable calls manage the schema. The two bindValues overloads copy
 * an entity into insert or update statement slots, and readKey and readEntity rebuild keys and
 * entities from cursor rows. The Properties ordinals, the column order in createTable, the bind
 * indexes (ordinal plus one) and the cursor offsets must stay in step, or values land in the wrong
 * columns or fields.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.VideoFragmentAllListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "VIDEO_FRAGMENT_ALL_LIST_BEAN".
*/
public class VideoFragmentAllListBeanDao extends AbstractDao<VideoFragmentAllListBean, Long> {

    public static final String TABLENAME = "VIDEO_FRAGMENT_ALL_LIST_BEAN";

    /**
     * Properties of entity VideoFragmentAllListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * Id at ordinal 0 is read from offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property InstructorID = new Property(1, String.class, "InstructorID", false, "INSTRUCTOR_ID");
        public final static Property PetName = new Property(2, String.class, "PetName", false, "PET_NAME");
        public final static Property ImgUrl = new Property(3, String.class, "ImgUrl", false, "IMG_URL");
        public final static Property VodeoUrl = new Property(4, String.class, "VodeoUrl", false, "VODEO_URL");
        public final static Property ThimeName = new Property(5, String.class, "ThimeName", false, "THIME_NAME");
        public final static Property VideoId = new Property(6, String.class, "VideoId", false, "VIDEO_ID");
        public final static Property CreateTime = new Property(7, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property VideoSummary = new Property(8, String.class, "VideoSummary", false, "VIDEO_SUMMARY");
    }


    /**
     * Builds the DAO from its table configuration alone; the overload below also passes the owning
     * DaoSession to the base class.
     */
    public VideoFragmentAllListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoFragmentAllListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite is the rowid itself, so the id stored here
        // is also the row id reported after an insert.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_FRAGMENT_ALL_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"INSTRUCTOR_ID\" TEXT," + // 1: InstructorID
                "\"PET_NAME\" TEXT," + // 2: PetName
                "\"IMG_URL\" TEXT," + // 3: ImgUrl
                "\"VODEO_URL\" TEXT," + // 4: VodeoUrl
                "\"THIME_NAME\" TEXT," + // 5: ThimeName
                "\"VIDEO_ID\" TEXT," + // 6: VideoId
                "\"CREATE_TIME\" TEXT," + // 7: CreateTime
                "\"VIDEO_SUMMARY\" TEXT);"); // 8: VideoSummary
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_FRAGMENT_ALL_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoFragmentAllListBean entity) {
        // Statements are reused between entities, so clearing first resets every slot to NULL; a
        // null field is then stored as NULL because its slot is left unbound instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
        // The primitive id is always bound, so an insert stores the entity's own id, including 0,
        // rather than letting SQLite choose one.
        stmt.bindLong(1, entity.getId());
 
        // Slot numbers run one above the Properties ordinals: InstructorID is ordinal 1 and slot
        // 2, VideoSummary is ordinal 8 and slot 9.
        String InstructorID = entity.getInstructorID();
        if (InstructorID != null) {
            stmt.bindString(2, InstructorID);
        }
 
        String PetName = entity.getPetName();
        if (PetName != null) {
            stmt.bindString(3, PetName);
        }
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(4, ImgUrl);
        }
 
        String VodeoUrl = entity.getVodeoUrl();
        if (VodeoUrl != null) {
            stmt.bindString(5, VodeoUrl);
        }
 
        String ThimeName = entity.getThimeName();
        if (ThimeName != null) {
            stmt.bindString(6, ThimeName);
        }
 
        String VideoId = entity.getVideoId();
        if (VideoId != null) {
            stmt.bindString(7, VideoId);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
 
        String VideoSummary = entity.getVideoSummary();
        if (VideoSummary != null) {
            stmt.bindString(9, VideoSummary);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoFragmentAllListBean entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement;
        // both must change together so both paths write identical rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String InstructorID = entity.getInstructorID();
        if (InstructorID != null) {
            stmt.bindString(2, InstructorID);
        }
 
        String PetName = entity.getPetName();
        if (PetName != null) {
            stmt.bindString(3, PetName);
        }
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(4, ImgUrl);
        }
 
        String VodeoUrl = entity.getVodeoUrl();
        if (VodeoUrl != null) {
            stmt.bindString(5, VodeoUrl);
        }
 
        String ThimeName = entity.getThimeName();
        if (ThimeName != null) {
            stmt.bindString(6, ThimeName);
        }
 
        String VideoId = entity.getVideoId();
        if (VideoId != null) {
            stmt.bindString(7, VideoId);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
 
        String VideoSummary = entity.getVideoSummary();
        if (VideoSummary != null) {
            stmt.bindString(9, VideoSummary);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so a row read from offset 3 takes its
        // key from column 3.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public VideoFragmentAllListBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 8 in Properties order; each text column is
        // tested with isNull so SQL NULL becomes a Java null, while the NOT NULL id uses getLong
        // directly.
        VideoFragmentAllListBean entity = new VideoFragmentAllListBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // InstructorID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PetName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // VodeoUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ThimeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // VideoId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CreateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // VideoSummary
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoFragmentAllListBean entity, int offset) {
        // Refills an existing entity in place, column for column as the constructor call above
        // does, overwriting every field including with nulls.
        entity.setId(cursor.getLong(offset + 0));
        entity.setInstructorID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPetName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVodeoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThimeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoSummary(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoFragmentAllListBean entity, long rowId) {
        // The row id is written back into the entity; since _id aliases the rowid, this equals the
        // id that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoFragmentAllListBean entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so a present
        // entity never gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoFragmentAllListBean entity) {
        // The key is a primitive long with no null state to test, so every call throws and callers
        // cannot use this check for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
