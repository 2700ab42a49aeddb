/*
 * Stores NewsMaterial_Item objects in the NEWS_MATERIAL__ITEM SQLite table through greenDAO's
 * AbstractDao. bindValues writes the thirty-four fields to statement parameters 1 to 34.
 * readEntity reads them back from cursor positions offset + 0 to offset + 33, either building a
 * new object or overwriting an existing one. Every step is positional, so the Properties ordinals,
 * the CREATE TABLE columns, the bind indices and the cursor reads must keep one shared order. No
 * field is a key, so the key methods return null and rows have only SQLite's implicit rowid.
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
 * DAO for table "NEWS_MATERIAL__ITEM".
*/
public class NewsMaterial_ItemDao extends AbstractDao<NewsMaterial_Item, Void> {

    /**
     * This name is written again inside the createTable and dropTable SQL, so all three must be
     * renamed together.
     */
    public static final String TABLENAME = "NEWS_MATERIAL__ITEM";

    /**
     * Properties of entity NewsMaterial_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 maps to cursor offset + 0 and bind parameter 1. The false flag, shared by all
         * thirty-four properties, means none of them is a key.
         */
        public final static Property DiscloseId = new Property(0, int.class, "discloseId", false, "DISCLOSE_ID");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property CreationTime = new Property(5, String.class, "creationTime", false, "CREATION_TIME");
        public final static Property ContentImg = new Property(6, String.class, "contentImg", false, "CONTENT_IMG");
        /**
         * isReport is a String in a TEXT column and is stored as given, unlike the boolean fields,
         * which become 1 or 0.
         */
        public final static Property IsReport = new Property(7, String.class, "isReport", false, "IS_REPORT");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property LikeCount = new Property(9, int.class, "likeCount", false, "LIKE_COUNT");
        public final static Property LookCount = new Property(10, String.class, "lookCount", false, "LOOK_COUNT");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        /**
         * isLike, isCollection, isAttention and isAd are the four boolean fields; each goes to a
         * NOT NULL INTEGER column as 1 or 0.
         */
        public final static Property IsLike = new Property(12, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property HeadImg = new Property(13, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Comments = new Property(14, String.class, "comments", false, "COMMENTS");
        /**
         * reporterId is a primitive int in a NOT NULL column, so bindValues always binds a value
         * for it.
         */
        public final static Property ReporterId = new Property(15, int.class, "reporterId", false, "REPORTER_ID");
        public final static Property CompanyName = new Property(16, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property AttentionCount = new Property(17, int.class, "attentionCount", false, "ATTENTION_COUNT");
        public final static Property FansCount = new Property(18, int.class, "fansCount", false, "FANS_COUNT");
        public final static Property IsCollection = new Property(19, boolean.class, "isCollection", false, "IS_COLLECTION");
        public final static Property IsAttention = new Property(20, boolean.class, "isAttention", false, "IS_ATTENTION");
        public final static Property UserDescription = new Property(21, String.class, "userDescription", false, "USER_DESCRIPTION");
        /**
         * Here commentCount is an int in a NOT NULL INTEGER column, read with getInt, unlike the
         * text column of the same name in MY_NEWS_MATERIAL__ITEM.
         */
        public final static Property CommentCount = new Property(22, int.class, "commentCount", false, "COMMENT_COUNT");
        /**
         * Ordinals 23 to 33 follow the same mapping: bind index ordinal + 1 and cursor position
         * offset + ordinal, so isAd at 23 binds at 24.
         */
        public final static Property IsAd = new Property(23, boolean.class, "isAd", false, "IS_AD");
        public final static Property AdvertiseMentId = new Property(24, int.class, "advertiseMentId", false, "ADVERTISE_MENT_ID");
        public final static Property AdShowType = new Property(25, int.class, "adShowType", false, "AD_SHOW_TYPE");
        public final static Property AdContentImg = new Property(26, String.class, "adContentImg", false, "AD_CONTENT_IMG");
        public final static Property AdTitle = new Property(27, String.class, "adTitle", false, "AD_TITLE");
        public final static Property AdContent = new Property(28, String.class, "adContent", false, "AD_CONTENT");
        public final static Property AdOpenData = new Property(29, String.class, "adOpenData", false, "AD_OPEN_DATA");
        public final static Property AdListIndex = new Property(30, int.class, "adListIndex", false, "AD_LIST_INDEX");
        public final static Property Advertiser = new Property(31, String.class, "advertiser", false, "ADVERTISER");
        public final static Property AdHeadimg = new Property(32, String.class, "adHeadimg", false, "AD_HEADIMG");
        /**
         * adCreatedTime, ordinal 33, is the last property, so the highest bind index is 34 and the
         * last cursor read is offset + 33.
         */
        public final static Property AdCreatedTime = new Property(33, String.class, "adCreatedTime", false, "AD_CREATED_TIME");
    }


    public NewsMaterial_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also passes a DaoSession to the base; the one-argument form passes only the
     * config.
     */
    public NewsMaterial_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS "NEWS_MATERIAL__ITEM" (...), so repeating the
        // call on an existing table does nothing; false makes that repeat fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fourteen columns are NOT NULL INTEGER, backing the int and boolean fields, and twenty
        // are nullable TEXT. There is no key or unique clause, so identical rows may coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_MATERIAL__ITEM\" (" + //
                "\"DISCLOSE_ID\" INTEGER NOT NULL ," + // 0: discloseId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"CREATION_TIME\" TEXT," + // 5: creationTime
                "\"CONTENT_IMG\" TEXT," + // 6: contentImg
                "\"IS_REPORT\" TEXT," + // 7: isReport
                "\"PHONE\" TEXT," + // 8: phone
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 9: likeCount
                "\"LOOK_COUNT\" TEXT," + // 10: lookCount
                "\"ADDRESS\" TEXT," + // 11: address
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 12: isLike
                "\"HEAD_IMG\" TEXT," + // 13: headImg
                "\"COMMENTS\" TEXT," + // 14: comments
                "\"REPORTER_ID\" INTEGER NOT NULL ," + // 15: reporterId
                "\"COMPANY_NAME\" TEXT," + // 16: companyName
                "\"ATTENTION_COUNT\" INTEGER NOT NULL ," + // 17: attentionCount
                "\"FANS_COUNT\" INTEGER NOT NULL ," + // 18: fansCount
                "\"IS_COLLECTION\" INTEGER NOT NULL ," + // 19: isCollection
                "\"IS_ATTENTION\" INTEGER NOT NULL ," + // 20: isAttention
                "\"USER_DESCRIPTION\" TEXT," + // 21: userDescription
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 22: commentCount
                "\"IS_AD\" INTEGER NOT NULL ," + // 23: isAd
                "\"ADVERTISE_MENT_ID\" INTEGER NOT NULL ," + // 24: advertiseMentId
                "\"AD_SHOW_TYPE\" INTEGER NOT NULL ," + // 25: adShowType
                "\"AD_CONTENT_IMG\" TEXT," + // 26: adContentImg
                "\"AD_TITLE\" TEXT," + // 27: adTitle
                "\"AD_CONTENT\" TEXT," + // 28: adContent
                "\"AD_OPEN_DATA\" TEXT," + // 29: adOpenData
                "\"AD_LIST_INDEX\" INTEGER NOT NULL ," + // 30: adListIndex
                "\"ADVERTISER\" TEXT," + // 31: advertiser
                "\"AD_HEADIMG\" TEXT," + // 32: adHeadimg
                "\"AD_CREATED_TIME\" TEXT);"); // 33: adCreatedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // False gives DROP TABLE "NEWS_MATERIAL__ITEM", which fails if the table is absent, while
        // true tolerates that. The rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_MATERIAL__ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsMaterial_Item entity) {
        // Resetting all parameters to NULL first makes each skipped null string below land as
        // NULL. It also stops a reused statement from keeping the previous entity's values.
        stmt.clearBindings();
        // The bind index is ordinal + 1 because SQLite parameters are 1-based: discloseId (0)
        // binds at 1 and adCreatedTime (33) at 34.
        stmt.bindLong(1, entity.getDiscloseId());
        stmt.bindLong(2, entity.getUserId());
 
        String userName = entity.getUserName();
        // A null userName leaves index 3 at the NULL set by clearBindings.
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
 
        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(7, contentImg);
        }
 
        String isReport = entity.getIsReport();
        if (isReport != null) {
            stmt.bindString(8, isReport);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
        // likeCount, ordinal 9, binds at 10 with no null check, since it is a primitive int.
        stmt.bindLong(10, entity.getLikeCount());
 
        String lookCount = entity.getLookCount();
        if (lookCount != null) {
            stmt.bindString(11, lookCount);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        // True becomes 1L and false 0L, and readEntity reads any nonzero value back as true.
        stmt.bindLong(13, entity.getIsLike() ? 1L: 0L);
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(14, headImg);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(15, comments);
        }
        // reporterId sits at ordinal 15, so it binds at 16, between comments at 15 and companyName
        // at 17.
        stmt.bindLong(16, entity.getReporterId());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(17, companyName);
        }
        stmt.bindLong(18, entity.getAttentionCount());
        stmt.bindLong(19, entity.getFansCount());
        // Two adjacent booleans follow: isCollection (ordinal 19) binds at 20 and isAttention (20)
        // at 21, each as 1 or 0.
        stmt.bindLong(20, entity.getIsCollection() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsAttention() ? 1L: 0L);
 
        String userDescription = entity.getUserDescription();
        if (userDescription != null) {
            stmt.bindString(22, userDescription);
        }
        // commentCount is numeric in this table and binds at 23 as a long.
        stmt.bindLong(23, entity.getCommentCount());
        // isAd at ordinal 23 binds at 24 as 1 or 0, followed by advertiseMentId and adShowType at
        // 25 and 26.
        stmt.bindLong(24, entity.getIsAd() ? 1L: 0L);
        stmt.bindLong(25, entity.getAdvertiseMentId());
        stmt.bindLong(26, entity.getAdShowType());
 
        String adContentImg = entity.getAdContentImg();
        if (adContentImg != null) {
            stmt.bindString(27, adContentImg);
        }
 
        String adTitle = entity.getAdTitle();
        if (adTitle != null) {
            stmt.bindString(28, adTitle);
        }
 
        String adContent = entity.getAdContent();
        if (adContent != null) {
            stmt.bindString(29, adContent);
        }
 
        String adOpenData = entity.getAdOpenData();
        if (adOpenData != null) {
            stmt.bindString(30, adOpenData);
        }
        // adListIndex, ordinal 30, binds at 31, and the remaining three strings fill 32 to 34.
        stmt.bindLong(31, entity.getAdListIndex());
 
        String advertiser = entity.getAdvertiser();
        if (advertiser != null) {
            stmt.bindString(32, advertiser);
        }
 
        String adHeadimg = entity.getAdHeadimg();
        if (adHeadimg != null) {
            stmt.bindString(33, adHeadimg);
        }
 
        String adCreatedTime = entity.getAdCreatedTime();
        if (adCreatedTime != null) {
            // Index 34 is the last. A new field would need a matching column in createTable, a
            // Property with ordinal 34, a bind at 35 in both bindValues methods and a read at
            // offset + 34 in both readEntity methods.
            stmt.bindString(34, adCreatedTime);
        }
    }

    /**
     * Makes the same bindings as the overload above, for a raw Android SQLiteStatement. The two
     * lists must change in step, or stored rows would depend on which statement type the base
     * hands in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsMaterial_Item entity) {
        // This is the same reset as above, so skipped nulls become NULL here too.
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
 
        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(7, contentImg);
        }
 
        String isReport = entity.getIsReport();
        if (isReport != null) {
            stmt.bindString(8, isReport);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
        stmt.bindLong(10, entity.getLikeCount());
 
        String lookCount = entity.getLookCount();
        if (lookCount != null) {
            stmt.bindString(11, lookCount);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        stmt.bindLong(13, entity.getIsLike() ? 1L: 0L);
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(14, headImg);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(15, comments);
        }
        stmt.bindLong(16, entity.getReporterId());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(17, companyName);
        }
        stmt.bindLong(18, entity.getAttentionCount());
        stmt.bindLong(19, entity.getFansCount());
        stmt.bindLong(20, entity.getIsCollection() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsAttention() ? 1L: 0L);
 
        String userDescription = entity.getUserDescription();
        if (userDescription != null) {
            stmt.bindString(22, userDescription);
        }
        stmt.bindLong(23, entity.getCommentCount());
        stmt.bindLong(24, entity.getIsAd() ? 1L: 0L);
        stmt.bindLong(25, entity.getAdvertiseMentId());
        stmt.bindLong(26, entity.getAdShowType());
 
        String adContentImg = entity.getAdContentImg();
        if (adContentImg != null) {
            stmt.bindString(27, adContentImg);
        }
 
        String adTitle = entity.getAdTitle();
        if (adTitle != null) {
            stmt.bindString(28, adTitle);
        }
 
        String adContent = entity.getAdContent();
        if (adContent != null) {
            stmt.bindString(29, adContent);
        }
 
        String adOpenData = entity.getAdOpenData();
        if (adOpenData != null) {
            stmt.bindString(30, adOpenData);
        }
        stmt.bindLong(31, entity.getAdListIndex());
 
        String advertiser = entity.getAdvertiser();
        if (advertiser != null) {
            stmt.bindString(32, advertiser);
        }
 
        String adHeadimg = entity.getAdHeadimg();
        if (adHeadimg != null) {
            stmt.bindString(33, adHeadimg);
        }
 
        String adCreatedTime = entity.getAdCreatedTime();
        if (adCreatedTime != null) {
            stmt.bindString(34, adCreatedTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void and there is no key column, so nothing is read and null is
        // returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NewsMaterial_Item readEntity(Cursor cursor, int offset) {
        // Reads start at offset, the position of this entity's first column in the cursor row, so
        // offset + n always corresponds to ordinal n. For example, with offset 5, isAd is read
        // from column 28.
        NewsMaterial_Item entity = new NewsMaterial_Item( //
            cursor.getInt(offset + 0), // discloseId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creationTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contentImg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isReport
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phone
            cursor.getInt(offset + 9), // likeCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lookCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
            cursor.getShort(offset + 12) != 0, // isLike
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // headImg
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // comments
            cursor.getInt(offset + 15), // reporterId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // companyName
            cursor.getInt(offset + 17), // attentionCount
            cursor.getInt(offset + 18), // fansCount
            cursor.getShort(offset + 19) != 0, // isCollection
            cursor.getShort(offset + 20) != 0, // isAttention
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userDescription
            cursor.getInt(offset + 22), // commentCount
            cursor.getShort(offset + 23) != 0, // isAd
            cursor.getInt(offset + 24), // advertiseMentId
            cursor.getInt(offset + 25), // adShowType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // adContentImg
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // adTitle
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // adContent
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // adOpenData
            cursor.getInt(offset + 30), // adListIndex
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // advertiser
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // adHeadimg
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // adCreatedTime
        );
        // The new object receives the thirty-four values in ordinal order, which must match the
        // NewsMaterial_Item constructor's parameter list.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsMaterial_Item entity, int offset) {
        // Overwrites every field of an existing instance from the same positions the constructor
        // path uses.
        entity.setDiscloseId(cursor.getInt(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreationTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsReport(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLikeCount(cursor.getInt(offset + 9));
        entity.setLookCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getShort(...) != 0 maps 0 to false and any other stored value to true.
        entity.setIsLike(cursor.getShort(offset + 12) != 0);
        entity.setHeadImg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setComments(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // reporterId is read at offset + 15 with getInt and no isNull check, matching its NOT NULL
        // column.
        entity.setReporterId(cursor.getInt(offset + 15));
        entity.setCompanyName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAttentionCount(cursor.getInt(offset + 17));
        entity.setFansCount(cursor.getInt(offset + 18));
        entity.setIsCollection(cursor.getShort(offset + 19) != 0);
        entity.setIsAttention(cursor.getShort(offset + 20) != 0);
        entity.setUserDescription(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // commentCount is read as an int here, matching its INTEGER column.
        entity.setCommentCount(cursor.getInt(offset + 22));
        // isAd at offset + 23 is decoded like the other booleans, with any nonzero value giving
        // true.
        entity.setIsAd(cursor.getShort(offset + 23) != 0);
        entity.setAdvertiseMentId(cursor.getInt(offset + 24));
        entity.setAdShowType(cursor.getInt(offset + 25));
        entity.setAdContentImg(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAdTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAdContent(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAdOpenData(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAdListIndex(cursor.getInt(offset + 30));
        entity.setAdvertiser(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAdHeadimg(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // The last read, offset + 33, pairs with bind index 34 in both bindValues methods.
        entity.setAdCreatedTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NewsMaterial_Item entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NewsMaterial_Item entity) {
        // No key exists, so this always returns null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; the setters used by the in-place readEntity above show that instances of
        // this type are modifiable.
        return true;
    }
    
}
