/*
 * Maps VideoDownload records to the VIDEO_DOWNLOAD table for greenDAO's AbstractDao, which calls
 * these hooks to write, read and key rows. Each row keeps a title, a play URL, a teacher name, two
 * size strings, a head string, a success flag and an integer progress. The nine columns share one
 * order across Properties, the CREATE TABLE text, the bind indexes (one higher, from 1) and the
 * cursor offsets, so adding or moving a column means changing all four. An unset id is left to
 * SQLite on insert and written back by updateKeyAfterInsert.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.gdbase.VideoDownload;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_DOWNLOAD".
 */
public class VideoDownloadDao extends AbstractDao<VideoDownload, Long> {

    public static final String TABLENAME = "VIDEO_DOWNLOAD";

    /**
     * Properties of entity VideoDownload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property PlayUrl = new Property(2, String.class, "playUrl", false, "PLAY_URL");
        public final static Property TeacherName = new Property(3, String.class, "teacherName", false, "TEACHER_NAME");
        /**
         * Both sizes are stored as text, so they are written and read back exactly as given, with
         * no numeric conversion.
         */
        public final static Property Size = new Property(4, String.class, "size", false, "SIZE");
        public final static Property SizeCurrent = new Property(5, String.class, "sizeCurrent", false, "SIZE_CURRENT");
        public final static Property HeadString = new Property(6, String.class, "headString", false, "HEAD_STRING");
        /**
         * Only the success flag and progress are primitive; their columns are NOT NULL and always
         * bound, while the seven other columns may hold NULL.
         */
        public final static Property IsSuccess = new Property(7, boolean.class, "isSuccess", false, "IS_SUCCESS");
        public final static Property Progress = new Property(8, int.class, "progress", false, "PROGRESS");
    }


    public VideoDownloadDao(DaoConfig config) {
        super(config);
    }

    public VideoDownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DOWNLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"PLAY_URL\" TEXT ," + // 2: playUrl
                "\"TEACHER_NAME\" TEXT ," + // 3: teacherName
                "\"SIZE\" TEXT ," + // 4: size
                "\"SIZE_CURRENT\" TEXT ," + // 5: sizeCurrent
                "\"HEAD_STRING\" TEXT ," + // 6: headString
                "\"IS_SUCCESS\" INTEGER NOT NULL ," + // 7: isSuccess
                "\"PROGRESS\" INTEGER NOT NULL );"); // 8: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DOWNLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDownload entity) {
        // Clears bindings from the previous row so any null string field is written as SQL NULL
        // rather than an older value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(3, playUrl);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(5, size);
        }
 
        String sizeCurrent = entity.getSizeCurrent();
        if (sizeCurrent != null) {
            stmt.bindString(6, sizeCurrent);
        }
 
        String headString = entity.getHeadString();
        if (headString != null) {
            stmt.bindString(7, headString);
        }
 
        // true is bound as 1 and false as 0.
        stmt.bindLong(8, entity.getIsSuccess() ? 1L: 0L);
 
        // The int progress is widened to long, so 42 is bound as 42L.
        stmt.bindLong(9, entity.getProgress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDownload entity) {
        // Same binding as the DatabaseStatement version, for Android's SQLiteStatement; the two
        // must stay alike.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(3, playUrl);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(5, size);
        }
 
        String sizeCurrent = entity.getSizeCurrent();
        if (sizeCurrent != null) {
            stmt.bindString(6, sizeCurrent);
        }
 
        String headString = entity.getHeadString();
        if (headString != null) {
            stmt.bindString(7, headString);
        }
 
        stmt.bindLong(8, entity.getIsSuccess() ? 1L: 0L);
 
        stmt.bindLong(9, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns and gives null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoDownload readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        VideoDownload entity = new VideoDownload();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoDownload entity, int offset) {
        // Each nullable column is checked with isNull first, so a NULL becomes null rather than
        // the cursor's default value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlayUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeacherName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSizeCurrent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads as true.
        entity.setIsSuccess(cursor.getShort(offset + 7) != 0);
        // The PROGRESS column is NOT NULL, so it is read with getInt and no null check.
        entity.setProgress(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoDownload entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets later updates and deletes
        // target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoDownload entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoDownload entity) {
        // An entity counts as stored once its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
