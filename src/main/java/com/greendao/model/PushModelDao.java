/*
 * Maps PushModel objects to rows of the PUSH_MODEL SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * twenty fields into statement parameters 1 to 20, and the readEntity methods copy cursor columns
 * offset+0 to offset+19 back into an entity. Each field keeps one position throughout: Properties
 * ordinal n, the n-th column in CREATE TABLE, bind index n+1 and cursor column offset+n. The long
 * key commetDataId lives in _id; after an insert the row id is written back into the entity, and
 * getKey and readKey read that key for lookups.
 */
package com.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PUSH_MODEL".
*/
public class PushModelDao extends AbstractDao<PushModel, Long> {

    /**
     * Table name matching the quoted literal used in createTable and dropTable; both spell it out
     * separately, so a rename has to change all three places.
     */
    public static final String TABLENAME = "PUSH_MODEL";

    /**
     * Properties of entity PushModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 19 must match the column order in createTable, the bind indices (ordinal
         * plus one) and the cursor offsets in readEntity. Only this first property is flagged as
         * the primary key, and it maps to _id rather than to an upper-case column name.
         */
        public final static Property CommetDataId = new Property(0, long.class, "commetDataId", true, "_id");
        public final static Property ArticleId = new Property(1, long.class, "articleId", false, "ARTICLE_ID");
        public final static Property ArticleIsCollection = new Property(2, String.class, "articleIsCollection", false, "ARTICLE_IS_COLLECTION");
        public final static Property ArticleType = new Property(3, String.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property AtricleTitle = new Property(4, String.class, "atricleTitle", false, "ATRICLE_TITLE");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
        public final static Property CommentBy = new Property(6, String.class, "commentBy", false, "COMMENT_BY");
        public final static Property CommentId = new Property(7, String.class, "commentId", false, "COMMENT_ID");
        /**
         * Backed by a primitive long and declared INTEGER NOT NULL, so bindValues binds it
         * unconditionally, unlike the nullable text columns around it.
         */
        public final static Property CreationTime = new Property(8, long.class, "creationTime", false, "CREATION_TIME");
        public final static Property HeadImg = new Property(9, String.class, "headImg", false, "HEAD_IMG");
        public final static Property MessageId = new Property(10, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property MessageType = new Property(11, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Picture = new Property(12, String.class, "picture", false, "PICTURE");
        public final static Property SendCommentData = new Property(13, String.class, "sendCommentData", false, "SEND_COMMENT_DATA");
        public final static Property SendUserName = new Property(14, String.class, "sendUserName", false, "SEND_USER_NAME");
        public final static Property SystemMessage = new Property(15, String.class, "systemMessage", false, "SYSTEM_MESSAGE");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(17, String.class, "url", false, "URL");
        /**
         * An int field in an INTEGER NOT NULL column; it is always bound and is read back with
         * getInt.
         */
        public final static Property NotificationType = new Property(18, int.class, "notificationType", false, "NOTIFICATION_TYPE");
        /**
         * A Java boolean kept in an INTEGER NOT NULL column as 1 or 0; readEntity turns any
         * non-zero value back into true.
         */
        public final static Property IsRead = new Property(19, boolean.class, "isRead", false, "IS_READ");
    }


    /**
     * Builds the DAO without a session; AbstractDao takes the table and column metadata from the
     * config.
     */
    public PushModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession up to AbstractDao.
     */
    public PushModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PUSH_MODEL"
        // (...). Calling it against an existing table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives (_id, ARTICLE_ID, CREATION_TIME, NOTIFICATION_TYPE,
        // IS_READ) are NOT NULL, and every String column is nullable TEXT. This matches the null
        // checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: commetDataId
                "\"ARTICLE_ID\" INTEGER NOT NULL ," + // 1: articleId
                "\"ARTICLE_IS_COLLECTION\" TEXT," + // 2: articleIsCollection
                "\"ARTICLE_TYPE\" TEXT," + // 3: articleType
                "\"ATRICLE_TITLE\" TEXT," + // 4: atricleTitle
                "\"COMMENT\" TEXT," + // 5: comment
                "\"COMMENT_BY\" TEXT," + // 6: commentBy
                "\"COMMENT_ID\" TEXT," + // 7: commentId
                "\"CREATION_TIME\" INTEGER NOT NULL ," + // 8: creationTime
                "\"HEAD_IMG\" TEXT," + // 9: headImg
                "\"MESSAGE_ID\" TEXT," + // 10: messageId
                "\"MESSAGE_TYPE\" TEXT," + // 11: messageType
                "\"PICTURE\" TEXT," + // 12: picture
                "\"SEND_COMMENT_DATA\" TEXT," + // 13: sendCommentData
                "\"SEND_USER_NAME\" TEXT," + // 14: sendUserName
                "\"SYSTEM_MESSAGE\" TEXT," + // 15: systemMessage
                "\"TITLE\" TEXT," + // 16: title
                "\"URL\" TEXT," + // 17: url
                "\"NOTIFICATION_TYPE\" INTEGER NOT NULL ," + // 18: notificationType
                "\"IS_READ\" INTEGER NOT NULL );"); // 19: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not raise an SQL error;
        // without it execSQL fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PushModel entity) {
        // The statement is reused across entities, so clearing comes first. A string skipped below
        // because it is null would otherwise keep the previous entity's binding instead of
        // becoming NULL.
        stmt.clearBindings();
        // The key is a primitive long, so it is always bound at index 1, and an insert writes
        // whatever id value the entity holds into _id.
        stmt.bindLong(1, entity.getCommetDataId());
        stmt.bindLong(2, entity.getArticleId());
 
        // Each nullable string is bound only when non-null; a skipped parameter stays NULL after
        // clearBindings.
        String articleIsCollection = entity.getArticleIsCollection();
        if (articleIsCollection != null) {
            stmt.bindString(3, articleIsCollection);
        }
 
        String articleType = entity.getArticleType();
        if (articleType != null) {
            stmt.bindString(4, articleType);
        }
 
        String atricleTitle = entity.getAtricleTitle();
        if (atricleTitle != null) {
            stmt.bindString(5, atricleTitle);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        String commentBy = entity.getCommentBy();
        if (commentBy != null) {
            stmt.bindString(7, commentBy);
        }
 
        String commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindString(8, commentId);
        }
        // creationTime sits between string fields at index 9 because binding follows the property
        // ordinals, not the field types.
        stmt.bindLong(9, entity.getCreationTime());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(10, headImg);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(11, messageId);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(12, messageType);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(13, picture);
        }
 
        String sendCommentData = entity.getSendCommentData();
        if (sendCommentData != null) {
            stmt.bindString(14, sendCommentData);
        }
 
        String sendUserName = entity.getSendUserName();
        if (sendUserName != null) {
            stmt.bindString(15, sendUserName);
        }
 
        String systemMessage = entity.getSystemMessage();
        if (systemMessage != null) {
            stmt.bindString(16, systemMessage);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
        // The int notificationType is widened to long for bindLong.
        stmt.bindLong(19, entity.getNotificationType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0, the values readEntity
        // tests with != 0.
        stmt.bindLong(20, entity.getIsRead() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload but against the raw Android SQLiteStatement.
     * The two bodies must keep the same index order, or rows written through one path would read
     * back with shifted fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushModel entity) {
        // As in the other overload, clearing stops a previous entity's strings from surviving into
        // columns that should become NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCommetDataId());
        stmt.bindLong(2, entity.getArticleId());
 
        String articleIsCollection = entity.getArticleIsCollection();
        if (articleIsCollection != null) {
            stmt.bindString(3, articleIsCollection);
        }
 
        String articleType = entity.getArticleType();
        if (articleType != null) {
            stmt.bindString(4, articleType);
        }
 
        String atricleTitle = entity.getAtricleTitle();
        if (atricleTitle != null) {
            stmt.bindString(5, atricleTitle);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        String commentBy = entity.getCommentBy();
        if (commentBy != null) {
            stmt.bindString(7, commentBy);
        }
 
        String commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindString(8, commentId);
        }
        stmt.bindLong(9, entity.getCreationTime());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(10, headImg);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(11, messageId);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(12, messageType);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(13, picture);
        }
 
        String sendCommentData = entity.getSendCommentData();
        if (sendCommentData != null) {
            stmt.bindString(14, sendCommentData);
        }
 
        String sendUserName = entity.getSendUserName();
        if (sendUserName != null) {
            stmt.bindString(15, sendUserName);
        }
 
        String systemMessage = entity.getSystemMessage();
        if (systemMessage != null) {
            stmt.bindString(16, systemMessage);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
        stmt.bindLong(19, entity.getNotificationType());
        stmt.bindLong(20, entity.getIsRead() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the position of _id in this entity's block; with offset 0
        // that is the cursor's first column.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushModel readEntity(Cursor cursor, int offset) {
        // Builds a new PushModel through its all-fields constructor, so the argument order must
        // follow the column order. Text columns are checked with isNull first so SQL NULL maps to
        // Java null, while NOT NULL primitive columns are read directly. With offset 3, for
        // example, articleId comes from column 4 and isRead from column 22.
        PushModel entity = new PushModel( //
            cursor.getLong(offset + 0), // commetDataId
            cursor.getLong(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // articleIsCollection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // articleType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // atricleTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commentBy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // commentId
            cursor.getLong(offset + 8), // creationTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // headImg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // messageId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // messageType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // picture
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sendCommentData
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sendUserName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // systemMessage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // url
            cursor.getInt(offset + 18), // notificationType
            cursor.getShort(offset + 19) != 0 // isRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushModel entity, int offset) {
        // Refills an existing entity instead of allocating one, using the same offset+n mapping as
        // the constructor path. Every field is overwritten, so nothing from the entity's earlier
        // state survives.
        entity.setCommetDataId(cursor.getLong(offset + 0));
        entity.setArticleId(cursor.getLong(offset + 1));
        entity.setArticleIsCollection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticleType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAtricleTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentBy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommentId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreationTime(cursor.getLong(offset + 8));
        entity.setHeadImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMessageId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMessageType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPicture(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSendCommentData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSendUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSystemMessage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNotificationType(cursor.getInt(offset + 18));
        // Reads back the 1 or 0 stored by bindValues; any non-zero short counts as true.
        entity.setIsRead(cursor.getShort(offset + 19) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PushModel entity, long rowId) {
        // Copies the SQLite row id into the key field, so the in-memory entity matches its stored
        // row, and returns the same value as the key.
        entity.setCommetDataId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushModel entity) {
        // Returns null only for a null entity; any other entity's primitive key is boxed, so it
        // always yields a Long.
        if(entity != null) {
            return entity.getCommetDataId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for this entity type.
        return true;
    }
    
}
