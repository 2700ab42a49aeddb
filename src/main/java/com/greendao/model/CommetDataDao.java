/*
 * Maps CommetData objects to the twenty-column COMMET_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by Void so no primary key is tracked. createTable and dropTable manage the
 * schema. bindValues writes an entity into statement parameters 1 to 20, and the readEntity
 * overloads build a new object or refill an existing one from cursor columns offset to offset+19.
 * Seven columns are NOT NULL (five numeric ids and counts plus two booleans), while the other
 * thirteen text columns may hold NULL. Property ordinals, column order, bind indices and cursor
 * offsets must stay aligned in every method, including both bindValues overloads.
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
 * DAO for table "COMMET_DATA".
*/
public class CommetDataDao extends AbstractDao<CommetData, Void> {

    /**
     * This table name is written out again inside the CREATE and DROP strings below, so renaming
     * it means changing all three places.
     */
    public static final String TABLENAME = "COMMET_DATA";

    /**
     * Properties of entity CommetData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 19 equal the cursor offsets used by readEntity, and each bind index in
         * bindValues is the ordinal plus one, e.g. CommentId ordinal 2 binds at parameter 3.
         */
        public final static Property CommetDataId = new Property(0, long.class, "commetDataId", false, "COMMET_DATA_ID");
        public final static Property ArticleId = new Property(1, long.class, "articleId", false, "ARTICLE_ID");
        public final static Property CommentId = new Property(2, int.class, "commentId", false, "COMMENT_ID");
        public final static Property CommentParentId = new Property(3, int.class, "commentParentId", false, "COMMENT_PARENT_ID");
        public final static Property CommentReplyCount = new Property(4, int.class, "commentReplyCount", false, "COMMENT_REPLY_COUNT");
        /**
         * The time is kept as TEXT in whatever form the entity holds, so ordering by this column
         * compares strings, not dates.
         */
        public final static Property CcommentTime = new Property(5, String.class, "ccommentTime", false, "CCOMMENT_TIME");
        public final static Property CommentTopparentId = new Property(6, String.class, "commentTopparentId", false, "COMMENT_TOPPARENT_ID");
        public final static Property CommenterId = new Property(7, String.class, "commenterId", false, "COMMENTER_ID");
        /**
         * CommenterIsVip is TEXT, not a boolean like IsEnabled, so its value is stored and
         * returned exactly as the string given.
         */
        public final static Property CommenterIsVip = new Property(8, String.class, "commenterIsVip", false, "COMMENTER_IS_VIP");
        public final static Property CommenterModuleName = new Property(9, String.class, "commenterModuleName", false, "COMMENTER_MODULE_NAME");
        public final static Property CommenterName = new Property(10, String.class, "commenterName", false, "COMMENTER_NAME");
        public final static Property CommenterPicture = new Property(11, String.class, "commenterPicture", false, "COMMENTER_PICTURE");
        public final static Property CommenterType = new Property(12, String.class, "commenterType", false, "COMMENTER_TYPE");
        public final static Property Content = new Property(13, String.class, "content", false, "CONTENT");
        /**
         * IsEnabled and IsPraise are the only boolean properties; they are stored as INTEGER 1 or
         * 0 and read back as true for any non-zero value.
         */
        public final static Property IsEnabled = new Property(14, boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property IsPraise = new Property(15, boolean.class, "isPraise", false, "IS_PRAISE");
        public final static Property Level = new Property(16, String.class, "level", false, "LEVEL");
        /**
         * LikeCount is a String in a TEXT column, so sorting by it compares text: "10" sorts
         * before "9".
         */
        public final static Property LikeCount = new Property(17, String.class, "likeCount", false, "LIKE_COUNT");
        public final static Property ReplyCommenterName = new Property(18, String.class, "replyCommenterName", false, "REPLY_COMMENTER_NAME");
        public final static Property Title = new Property(19, String.class, "title", false, "TITLE");
    }


    public CommetDataDao(DaoConfig config) {
        super(config);
    }
    
    public CommetDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is UNIQUE or a primary key, so inserting the same comment twice stores two
        // rows; every INTEGER column is NOT NULL and every TEXT column is nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMET_DATA\" (" + //
                "\"COMMET_DATA_ID\" INTEGER NOT NULL ," + // 0: commetDataId
                "\"ARTICLE_ID\" INTEGER NOT NULL ," + // 1: articleId
                "\"COMMENT_ID\" INTEGER NOT NULL ," + // 2: commentId
                "\"COMMENT_PARENT_ID\" INTEGER NOT NULL ," + // 3: commentParentId
                "\"COMMENT_REPLY_COUNT\" INTEGER NOT NULL ," + // 4: commentReplyCount
                "\"CCOMMENT_TIME\" TEXT," + // 5: ccommentTime
                "\"COMMENT_TOPPARENT_ID\" TEXT," + // 6: commentTopparentId
                "\"COMMENTER_ID\" TEXT," + // 7: commenterId
                "\"COMMENTER_IS_VIP\" TEXT," + // 8: commenterIsVip
                "\"COMMENTER_MODULE_NAME\" TEXT," + // 9: commenterModuleName
                "\"COMMENTER_NAME\" TEXT," + // 10: commenterName
                "\"COMMENTER_PICTURE\" TEXT," + // 11: commenterPicture
                "\"COMMENTER_TYPE\" TEXT," + // 12: commenterType
                "\"CONTENT\" TEXT," + // 13: content
                "\"IS_ENABLED\" INTEGER NOT NULL ," + // 14: isEnabled
                "\"IS_PRAISE\" INTEGER NOT NULL ," + // 15: isPraise
                "\"LEVEL\" TEXT," + // 16: level
                "\"LIKE_COUNT\" TEXT," + // 17: likeCount
                "\"REPLY_COMMENTER_NAME\" TEXT," + // 18: replyCommenterName
                "\"TITLE\" TEXT);"); // 19: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail rather
        // than do nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMET_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommetData entity) {
        // clearBindings sets all twenty parameters to NULL first, so each null string below that
        // is left unbound goes in as NULL rather than keeping a value bound for an earlier entity
        // on this reused statement.
        stmt.clearBindings();
        // The first five parameters are always bound because their columns are NOT NULL; the two
        // long ids go in as they are, and bindLong widens the three int fields to long.
        stmt.bindLong(1, entity.getCommetDataId());
        stmt.bindLong(2, entity.getArticleId());
        stmt.bindLong(3, entity.getCommentId());
        stmt.bindLong(4, entity.getCommentParentId());
        stmt.bindLong(5, entity.getCommentReplyCount());
 
        // Text fields at parameters 6 to 14 follow one pattern: read the getter once, bind only
        // when the value is non-null, and otherwise let the NULL from clearBindings stand.
        String ccommentTime = entity.getCcommentTime();
        if (ccommentTime != null) {
            stmt.bindString(6, ccommentTime);
        }
 
        String commentTopparentId = entity.getCommentTopparentId();
        if (commentTopparentId != null) {
            stmt.bindString(7, commentTopparentId);
        }
 
        String commenterId = entity.getCommenterId();
        if (commenterId != null) {
            stmt.bindString(8, commenterId);
        }
 
        String commenterIsVip = entity.getCommenterIsVip();
        if (commenterIsVip != null) {
            stmt.bindString(9, commenterIsVip);
        }
 
        String commenterModuleName = entity.getCommenterModuleName();
        if (commenterModuleName != null) {
            stmt.bindString(10, commenterModuleName);
        }
 
        String commenterName = entity.getCommenterName();
        if (commenterName != null) {
            stmt.bindString(11, commenterName);
        }
 
        String commenterPicture = entity.getCommenterPicture();
        if (commenterPicture != null) {
            stmt.bindString(12, commenterPicture);
        }
 
        String commenterType = entity.getCommenterType();
        if (commenterType != null) {
            stmt.bindString(13, commenterType);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
        // Booleans are encoded as 1L for true and 0L for false, the inverse of the getShort(...)
        // != 0 test in readEntity.
        stmt.bindLong(15, entity.getIsEnabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsPraise() ? 1L: 0L);
 
        // Binding resumes at parameter 17 after the two boolean slots, and the remaining four text
        // fields use the same skip-on-null pattern.
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(17, level);
        }
 
        String likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindString(18, likeCount);
        }
 
        String replyCommenterName = entity.getReplyCommenterName();
        if (replyCommenterName != null) {
            stmt.bindString(19, replyCommenterName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // Parameter 20 is the last one; it fills the twentieth column, TITLE, which readEntity
            // reads at offset 19.
            stmt.bindString(20, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommetData entity) {
        // Same bindings as the DatabaseStatement overload above, for an Android SQLiteStatement; a
        // change to one must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCommetDataId());
        stmt.bindLong(2, entity.getArticleId());
        stmt.bindLong(3, entity.getCommentId());
        stmt.bindLong(4, entity.getCommentParentId());
        stmt.bindLong(5, entity.getCommentReplyCount());
 
        String ccommentTime = entity.getCcommentTime();
        if (ccommentTime != null) {
            stmt.bindString(6, ccommentTime);
        }
 
        String commentTopparentId = entity.getCommentTopparentId();
        if (commentTopparentId != null) {
            stmt.bindString(7, commentTopparentId);
        }
 
        String commenterId = entity.getCommenterId();
        if (commenterId != null) {
            stmt.bindString(8, commenterId);
        }
 
        String commenterIsVip = entity.getCommenterIsVip();
        if (commenterIsVip != null) {
            stmt.bindString(9, commenterIsVip);
        }
 
        String commenterModuleName = entity.getCommenterModuleName();
        if (commenterModuleName != null) {
            stmt.bindString(10, commenterModuleName);
        }
 
        String commenterName = entity.getCommenterName();
        if (commenterName != null) {
            stmt.bindString(11, commenterName);
        }
 
        String commenterPicture = entity.getCommenterPicture();
        if (commenterPicture != null) {
            stmt.bindString(12, commenterPicture);
        }
 
        String commenterType = entity.getCommenterType();
        if (commenterType != null) {
            stmt.bindString(13, commenterType);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
        // Here too true becomes 1 and false becomes 0, so a stored flag reads back unchanged.
        stmt.bindLong(15, entity.getIsEnabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsPraise() ? 1L: 0L);
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(17, level);
        }
 
        String likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindString(18, likeCount);
        }
 
        String replyCommenterName = entity.getReplyCommenterName();
        if (replyCommenterName != null) {
            stmt.bindString(19, replyCommenterName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is mapped, so no key is read and null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CommetData readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its property ordinal. Text columns go through isNull
        // so that an SQL NULL becomes a Java null, and the NOT NULL INTEGER columns are read
        // directly. For offset 0, the booleans come from columns 14 and 15.
        CommetData entity = new CommetData( //
            cursor.getLong(offset + 0), // commetDataId
            cursor.getLong(offset + 1), // articleId
            cursor.getInt(offset + 2), // commentId
            cursor.getInt(offset + 3), // commentParentId
            cursor.getInt(offset + 4), // commentReplyCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ccommentTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commentTopparentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // commenterId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // commenterIsVip
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // commenterModuleName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // commenterName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // commenterPicture
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // commenterType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // content
            cursor.getShort(offset + 14) != 0, // isEnabled
            cursor.getShort(offset + 15) != 0, // isPraise
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // level
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // likeCount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // replyCommenterName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommetData entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructor form
        // above, overwriting every field, including setting text fields to null where the column
        // is NULL.
        entity.setCommetDataId(cursor.getLong(offset + 0));
        entity.setArticleId(cursor.getLong(offset + 1));
        entity.setCommentId(cursor.getInt(offset + 2));
        entity.setCommentParentId(cursor.getInt(offset + 3));
        entity.setCommentReplyCount(cursor.getInt(offset + 4));
        entity.setCcommentTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentTopparentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommenterId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommenterIsVip(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommenterModuleName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommenterName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommenterPicture(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommenterType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // getShort(...) != 0 turns the stored 1 or 0 back into true or false; any other non-zero
        // value also reads as true.
        entity.setIsEnabled(cursor.getShort(offset + 14) != 0);
        entity.setIsPraise(cursor.getShort(offset + 15) != 0);
        entity.setLevel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLikeCount(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReplyCommenterName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CommetData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CommetData entity) {
        // A Void key leaves nothing to extract from an entity, so null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, which matches the setter-based readEntity overload that updates an
        // existing object.
        return true;
    }
    
}
