/*
 * Persists MyNewsMaterial_Item objects in the MY_NEWS_MATERIAL__ITEM SQLite table through
 * greenDAO's AbstractDao. bindValues writes the nineteen fields into statement parameters 1 to 19.
 * readEntity reads them back from cursor positions offset + 0 to offset + 18, either into a new
 * object or into an existing one. The Properties ordinals, the CREATE TABLE column list, the bind
 * indices and the cursor positions must match one to one, because every step addresses columns by
 * position alone. No field is a key, so the key methods return null and rows carry only SQLite's
 * implicit rowid.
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
 * DAO for table "MY_NEWS_MATERIAL__ITEM".
*/
public class MyNewsMaterial_ItemDao extends AbstractDao<MyNewsMaterial_Item, Void> {

    /**
     * This name is repeated literally in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "MY_NEWS_MATERIAL__ITEM";

    /**
     * Properties of entity MyNewsMaterial_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, key flag and column name.
         * Ordinal 0 here means cursor offset + 0 and bind index 1, and the key flag is false for
         * every property.
         */
        public final static Property DiscloseId = new Property(0, int.class, "discloseId", false, "DISCLOSE_ID");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property CreationTime = new Property(5, String.class, "creationTime", false, "CREATION_TIME");
        /**
         * isEnabled is a String held in a TEXT column, so unlike isLike it is not converted to 1
         * or 0 and may be null.
         */
        public final static Property IsEnabled = new Property(6, String.class, "isEnabled", false, "IS_ENABLED");
        public final static Property ContentImg = new Property(7, String.class, "contentImg", false, "CONTENT_IMG");
        public final static Property ContentImgList = new Property(8, String.class, "contentImgList", false, "CONTENT_IMG_LIST");
        public final static Property IsReport = new Property(9, String.class, "isReport", false, "IS_REPORT");
        public final static Property ImgList = new Property(10, String.class, "imgList", false, "IMG_LIST");
        public final static Property Phone = new Property(11, String.class, "phone", false, "PHONE");
        /**
         * likeCount is a primitive int in a NOT NULL column, whereas lookCount and commentCount
         * are strings in nullable TEXT columns.
         */
        public final static Property LikeCount = new Property(12, int.class, "likeCount", false, "LIKE_COUNT");
        public final static Property LookCount = new Property(13, String.class, "lookCount", false, "LOOK_COUNT");
        public final static Property Address = new Property(14, String.class, "address", false, "ADDRESS");
        /**
         * isLike is the only boolean field in this table; bindValues stores it as 1 or 0.
         */
        public final static Property IsLike = new Property(15, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property Comments = new Property(16, String.class, "comments", false, "COMMENTS");
        public final static Property HeadImg = new Property(17, String.class, "headImg", false, "HEAD_IMG");
        /**
         * commentCount, ordinal 18, is the last property; createTable, both bindValues methods and
         * both readEntity methods end at this position.
         */
        public final static Property CommentCount = new Property(18, String.class, "commentCount", false, "COMMENT_COUNT");
    }


    public MyNewsMaterial_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also passes a DaoSession to the base; the first constructor passes only the
     * config.
     */
    public MyNewsMaterial_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives CREATE TABLE IF NOT EXISTS ..., which turns a repeat call on an existing
        // table into a no-op; false makes that repeat call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only discloseId, userId, likeCount and isLike are NOT NULL, and the fifteen TEXT columns
        // accept NULL. There is no key or uniqueness constraint, so duplicate rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_NEWS_MATERIAL__ITEM\" (" + //
                "\"DISCLOSE_ID\" INTEGER NOT NULL ," + // 0: discloseId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"CREATION_TIME\" TEXT," + // 5: creationTime
                "\"IS_ENABLED\" TEXT," + // 6: isEnabled
                "\"CONTENT_IMG\" TEXT," + // 7: contentImg
                "\"CONTENT_IMG_LIST\" TEXT," + // 8: contentImgList
                "\"IS_REPORT\" TEXT," + // 9: isReport
                "\"IMG_LIST\" TEXT," + // 10: imgList
                "\"PHONE\" TEXT," + // 11: phone
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 12: likeCount
                "\"LOOK_COUNT\" TEXT," + // 13: lookCount
                "\"ADDRESS\" TEXT," + // 14: address
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 15: isLike
                "\"COMMENTS\" TEXT," + // 16: comments
                "\"HEAD_IMG\" TEXT," + // 17: headImg
                "\"COMMENT_COUNT\" TEXT);"); // 18: commentCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // False gives DROP TABLE "MY_NEWS_MATERIAL__ITEM", which fails on an absent table, while
        // true tolerates that. All rows go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_NEWS_MATERIAL__ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyNewsMaterial_Item entity) {
        // Every parameter is reset to NULL first. This turns each skipped null string below into a
        // stored NULL and keeps a reused statement from carrying over the previous entity's text.
        stmt.clearBindings();
        // Parameters are 1-based, so ordinal n binds at n + 1: discloseId (0) goes to 1 and
        // commentCount (18) to 19.
        stmt.bindLong(1, entity.getDiscloseId());
        stmt.bindLong(2, entity.getUserId());
 
        String userName = entity.getUserName();
        // Skipping the bind for a null userName leaves index 3 at the NULL set by clearBindings.
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(6, creationTime);
        }
 
        String isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindString(7, isEnabled);
        }
 
        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(8, contentImg);
        }
 
        String contentImgList = entity.getContentImgList();
        if (contentImgList != null) {
            stmt.bindString(9, contentImgList);
        }
 
        String isReport = entity.getIsReport();
        if (isReport != null) {
            stmt.bindString(10, isReport);
        }
 
        String imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(11, imgList);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
        // likeCount sits at ordinal 12, so its parameter is 13, between phone at 12 and lookCount
        // at 14; as an int, it is always bound.
        stmt.bindLong(13, entity.getLikeCount());
 
        String lookCount = entity.getLookCount();
        if (lookCount != null) {
            stmt.bindString(14, lookCount);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }
        // The boolean becomes 1L or 0L for the INTEGER column, and readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(16, entity.getIsLike() ? 1L: 0L);
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, comments);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(18, headImg);
        }
 
        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(19, commentCount);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; any change to
     * one needs the same change in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyNewsMaterial_Item entity) {
        // This reset serves the same purpose as in the other overload: unbound nulls end up as
        // NULL, not as the previous entity's values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDiscloseId());
        stmt.bindLong(2, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(6, creationTime);
        }
 
        String isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindString(7, isEnabled);
        }
 
        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(8, contentImg);
        }
 
        String contentImgList = entity.getContentImgList();
        if (contentImgList != null) {
            stmt.bindString(9, contentImgList);
        }
 
        String isReport = entity.getIsReport();
        if (isReport != null) {
            stmt.bindString(10, isReport);
        }
 
        String imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(11, imgList);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
        stmt.bindLong(13, entity.getLikeCount());
 
        String lookCount = entity.getLookCount();
        if (lookCount != null) {
            stmt.bindString(14, lookCount);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }
        stmt.bindLong(16, entity.getIsLike() ? 1L: 0L);
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, comments);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(18, headImg);
        }
 
        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(19, commentCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column for the Void key type, so nothing is read and null is returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MyNewsMaterial_Item readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so this entity's columns may start anywhere in a
        // wider cursor row. Text columns are checked with isNull first and give null when the
        // column is NULL.
        MyNewsMaterial_Item entity = new MyNewsMaterial_Item( //
            cursor.getInt(offset + 0), // discloseId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creationTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isEnabled
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contentImg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contentImgList
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isReport
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phone
            cursor.getInt(offset + 12), // likeCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lookCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // address
            cursor.getShort(offset + 15) != 0, // isLike
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comments
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // headImg
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // commentCount
        );
        // The new object receives all nineteen values in ordinal order, which must match the
        // MyNewsMaterial_Item constructor's parameter list.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyNewsMaterial_Item entity, int offset) {
        // This in-place variant overwrites every field of an existing entity from the same cursor
        // positions used by the constructor path above.
        entity.setDiscloseId(cursor.getInt(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreationTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsEnabled(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContentImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContentImgList(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsReport(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImgList(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // likeCount is read as an int with no null check, matching its NOT NULL column.
        entity.setLikeCount(cursor.getInt(offset + 12));
        entity.setLookCount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getShort(...) != 0 means a stored 0 gives false and any other value gives true.
        entity.setIsLike(cursor.getShort(offset + 15) != 0);
        entity.setComments(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHeadImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // commentCount is read as nullable text at offset + 18, the same way it was bound at index
        // 19.
        entity.setCommentCount(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MyNewsMaterial_Item entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MyNewsMaterial_Item entity) {
        // No key exists, so this always returns null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; the setters used by the in-place readEntity are what make instances
        // modifiable.
        return true;
    }
    
}
