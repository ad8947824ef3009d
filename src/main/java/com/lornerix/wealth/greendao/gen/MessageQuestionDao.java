/*
 * Maps MessageQuestion objects to rows of the MESSAGE_QUESTION SQLite table; greenDAO's
 * AbstractDao calls these overrides whenever it writes, reads or keys an entity. Each column is
 * tied to one ordinal in Properties. createTable lists the columns in that order, bindValues binds
 * each one at ordinal+1 because SQLite parameters start at 1, and readEntity reads cursor column
 * offset+ordinal. The long _id column is the key: updateKeyAfterInsert copies the new row id into
 * the entity, and getKey reads it back. Adding or reordering a column means changing Properties,
 * createTable, both bindValues methods and readEntity together.
 */
package com.lornerix.wealth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornerix.wealth.model.bean.MessageQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_QUESTION".
 */
public class MessageQuestionDao extends AbstractDao<MessageQuestion, Long> {

    /**
     * Must agree with the quoted table name in createTable and dropTable, which write the name out
     * instead of using this constant.
     */
    public static final String TABLENAME = "MESSAGE_QUESTION";

    /**
     * Properties of entity MessageQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property. Its _id column is declared INTEGER PRIMARY
         * KEY, so SQLite uses it as the row id, and its Java type is the primitive long, which has
         * no null state.
         */
        public final static Property MessageQuestionId = new Property(0, long.class, "messageQuestionId", true, "_id");
        /**
         * This is a separate nullable TEXT column named ID, not the _id key above. A query on
         * Properties.Id matches this string, not the row key.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Question = new Property(5, String.class, "question", false, "QUESTION");
        public final static Property HeadPortrait = new Property(6, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property PetName = new Property(7, String.class, "petName", false, "PET_NAME");
        public final static Property TypeName = new Property(8, String.class, "typeName", false, "TYPE_NAME");
        public final static Property Price = new Property(9, String.class, "price", false, "PRICE");
        /**
         * A primitive boolean kept in an INTEGER NOT NULL column as 1 or 0. It is bound at
         * parameter 11 and read from cursor column offset+10.
         */
        public final static Property IsRead = new Property(10, boolean.class, "isRead", false, "IS_READ");
        public final static Property QuesType = new Property(11, String.class, "quesType", false, "QUES_TYPE");
        public final static Property AnswerCount = new Property(12, String.class, "answerCount", false, "ANSWER_COUNT");
        public final static Property CommentMsg = new Property(13, String.class, "commentMsg", false, "COMMENT_MSG");
        public final static Property QuestionUserId = new Property(14, String.class, "questionUserId", false, "QUESTION_USER_ID");
    }


    /**
     * Builds a DAO from the config alone, with no session attached.
     */
    public MessageQuestionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-bound form; both arguments are handed straight to AbstractDao.
     */
    public MessageQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "MESSAGE_QUESTION" (...),
        // which does nothing when the table already exists. With false, SQLite fails if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order. Only _id and IS_READ are NOT NULL, matching
        // the two primitive fields; every String column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: messageQuestionId
                "\"ID\" TEXT ," + // 1: id
                "\"CREATE_TIME\" TEXT ," + // 2: createTime
                "\"QUESTION_ID\" TEXT ," + // 3: questionId
                "\"ANSWER\" TEXT ," + // 4: answer
                "\"QUESTION\" TEXT ," + // 5: question
                "\"HEAD_PORTRAIT\" TEXT ," + // 6: headPortrait
                "\"PET_NAME\" TEXT ," + // 7: petName
                "\"TYPE_NAME\" TEXT ," + // 8: typeName
                "\"PRICE\" TEXT ," + // 9: price
                "\"IS_READ\" INTEGER NOT NULL ," + // 10: isRead
                "\"QUES_TYPE\" TEXT ," + // 11: quesType
                "\"ANSWER_COUNT\" TEXT ," + // 12: answerCount
                "\"COMMENT_MSG\" TEXT ," + // 13: commentMsg
                "\"QUESTION_USER_ID\" TEXT );"); // 14: questionUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every row in it. With ifExists false, SQLite raises an error when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageQuestion entity) {
        // Null strings below are skipped rather than bound. Clearing first leaves those slots
        // NULL, so a reused statement cannot carry the previous entity's value into them.
        stmt.clearBindings();
 
        // The key is bound unconditionally, since a primitive long cannot signal absence; whatever
        // value the entity holds is written.
        stmt.bindLong(1, entity.getMessageQuestionId());
 
        // Every String field follows this pattern: bind at ordinal+1 when non-null, otherwise
        // leave the cleared slot NULL. Here id has ordinal 1, so it goes to parameter 2.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(6, question);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(7, headPortrait);
        }
 
        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(8, petName);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(10, price);
        }
 
        // The boolean becomes 1L or 0L; readEntity turns it back with a != 0 test.
        stmt.bindLong(11, entity.getIsRead() ? 1L: 0L);
 
        String quesType = entity.getQuesType();
        if (quesType != null) {
            stmt.bindString(12, quesType);
        }
 
        String answerCount = entity.getAnswerCount();
        if (answerCount != null) {
            stmt.bindString(13, answerCount);
        }
 
        String commentMsg = entity.getCommentMsg();
        if (commentMsg != null) {
            stmt.bindString(14, commentMsg);
        }
 
        String questionUserId = entity.getQuestionUserId();
        if (questionUserId != null) {
            stmt.bindString(15, questionUserId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageQuestion entity) {
        // Same steps and parameter positions as the DatabaseStatement overload above, for
        // Android's SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getMessageQuestionId());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(6, question);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(7, headPortrait);
        }
 
        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(8, petName);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(10, price);
        }
 
        stmt.bindLong(11, entity.getIsRead() ? 1L: 0L);
 
        String quesType = entity.getQuesType();
        if (quesType != null) {
            stmt.bindString(12, quesType);
        }
 
        String answerCount = entity.getAnswerCount();
        if (answerCount != null) {
            stmt.bindString(13, answerCount);
        }
 
        String commentMsg = entity.getCommentMsg();
        if (commentMsg != null) {
            stmt.bindString(14, commentMsg);
        }
 
        String questionUserId = entity.getQuestionUserId();
        if (questionUserId != null) {
            stmt.bindString(15, questionUserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the cursor column where this entity's columns begin, and the key sits at
        // offset+0. With offset 0, that is column 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MessageQuestion readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and filled through the setters, in column order.
        MessageQuestion entity = new MessageQuestion();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageQuestion entity, int offset) {
        // Columns are read by position, not by name, so the cursor must hold this table's columns
        // in ordinal order starting at offset. Example: with offset 3, ANSWER (ordinal 4) is read
        // from column 7.
        entity.setMessageQuestionId(cursor.getLong(offset + 0));
        // Each nullable column is tested with isNull before getString, so a SQL NULL reaches the
        // entity as a Java null.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadPortrait(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPetName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero stored value reads as true, not only 1.
        entity.setIsRead(cursor.getShort(offset + 10) != 0);
        entity.setQuesType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAnswerCount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCommentMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQuestionUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageQuestion entity, long rowId) {
        // Receives the SQLite row id of a fresh insert, overwrites the entity's key with it, and
        // returns the same value boxed as the DAO key.
        entity.setMessageQuestionId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageQuestion entity) {
        // Null comes back only for a null entity; otherwise the primitive key is boxed and
        // returned.
        if(entity != null) {
            return entity.getMessageQuestionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageQuestion entity) {
        // Every call throws. The key is a primitive long with no null state, so this DAO gives no
        // answer to whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as changeable in place, which is how the three-argument readEntity and
        // updateKeyAfterInsert work: both write through setters.
        return true;
    }
    
}
