/*
 * Maps UserInfo objects to rows of the USER_INFO table and back for the greenDAO base class.
 * Properties sets each field's ordinal and column, and createTable declares the columns in that
 * order. Both bindValues overloads write field n to statement parameter n+1, and both readEntity
 * forms read field n from cursor column offset+n, so these five places must change together.
 * Unlike the User mapping, the key is a primitive long: it is always bound, declared NOT NULL and
 * read without a null check.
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
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Table name; createTable and dropTable spell it out inline instead of using this constant.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property has type long.class rather than Long, so the id is never absent;
         * ordinal 0 is bind parameter 1 and cursor column offset+0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property AttentionId = new Property(1, int.class, "attentionId", false, "ATTENTION_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property AttentionUserId = new Property(3, int.class, "attentionUserId", false, "ATTENTION_USER_ID");
        public final static Property CreationTime = new Property(4, String.class, "creationTime", false, "CREATION_TIME");
        public final static Property UserPicture = new Property(5, String.class, "userPicture", false, "USER_PICTURE");
        public final static Property UserDescription = new Property(6, String.class, "userDescription", false, "USER_DESCRIPTION");
        public final static Property UserAlias = new Property(7, String.class, "userAlias", false, "USER_ALIAS");
        public final static Property ReporterId = new Property(8, int.class, "reporterId", false, "REPORTER_ID");
        public final static Property CompanyName = new Property(9, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property AttentionCount = new Property(10, int.class, "attentionCount", false, "ATTENTION_COUNT");
        public final static Property FansCount = new Property(11, int.class, "fansCount", false, "FANS_COUNT");
        /**
         * Stored as INTEGER 1 or 0; any non-zero value reads back as true.
         */
        public final static Property IsAttention = new Property(12, boolean.class, "isAttention", false, "IS_ATTENTION");
    }


    /**
     * Hands the config to the base class without a session argument.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to the base class; neither argument is stored here.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL, so each row's key is the id the entity carried.
        // Every primitive field is NOT NULL, and only the five String fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ATTENTION_ID\" INTEGER NOT NULL ," + // 1: attentionId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"ATTENTION_USER_ID\" INTEGER NOT NULL ," + // 3: attentionUserId
                "\"CREATION_TIME\" TEXT," + // 4: creationTime
                "\"USER_PICTURE\" TEXT," + // 5: userPicture
                "\"USER_DESCRIPTION\" TEXT," + // 6: userDescription
                "\"USER_ALIAS\" TEXT," + // 7: userAlias
                "\"REPORTER_ID\" INTEGER NOT NULL ," + // 8: reporterId
                "\"COMPANY_NAME\" TEXT," + // 9: companyName
                "\"ATTENTION_COUNT\" INTEGER NOT NULL ," + // 10: attentionCount
                "\"FANS_COUNT\" INTEGER NOT NULL ," + // 11: fansCount
                "\"IS_ATTENTION\" INTEGER NOT NULL );"); // 12: isAttention
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "USER_INFO", and a missing
        // table is no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Resetting all parameters to NULL first lets each skipped null String below store NULL
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
        // The id is always bound, so the row takes the entity's own id, which is 0 for an instance
        // whose id was never set; ids must be distinct across inserted rows.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAttentionId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getAttentionUserId());
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(5, creationTime);
        }
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(6, userPicture);
        }
 
        String userDescription = entity.getUserDescription();
        if (userDescription != null) {
            stmt.bindString(7, userDescription);
        }
 
        String userAlias = entity.getUserAlias();
        if (userAlias != null) {
            stmt.bindString(8, userAlias);
        }
        stmt.bindLong(9, entity.getReporterId());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(10, companyName);
        }
        stmt.bindLong(11, entity.getAttentionCount());
        stmt.bindLong(12, entity.getFansCount());
        // true becomes 1L and false 0L for the INTEGER NOT NULL column.
        stmt.bindLong(13, entity.getIsAttention() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter, for a raw Android
     * SQLiteStatement; keep both bodies identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAttentionId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getAttentionUserId());
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(5, creationTime);
        }
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(6, userPicture);
        }
 
        String userDescription = entity.getUserDescription();
        if (userDescription != null) {
            stmt.bindString(7, userDescription);
        }
 
        String userAlias = entity.getUserAlias();
        if (userAlias != null) {
            stmt.bindString(8, userAlias);
        }
        stmt.bindLong(9, entity.getReporterId());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(10, companyName);
        }
        stmt.bindLong(11, entity.getAttentionCount());
        stmt.bindLong(12, entity.getFansCount());
        stmt.bindLong(13, entity.getIsAttention() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check: the key column is NOT NULL, so the value is read straight into a boxed
        // Long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Columns offset through offset+12 are passed to the full UserInfo constructor in ordinal
        // order; with offset 2, for example, userAlias comes from column 9. Text columns map NULL
        // to null, and the int and boolean columns are read directly.
        UserInfo entity = new UserInfo( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // attentionId
            cursor.getInt(offset + 2), // userId
            cursor.getInt(offset + 3), // attentionUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // creationTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userPicture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userDescription
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userAlias
            cursor.getInt(offset + 8), // reporterId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // companyName
            cursor.getInt(offset + 10), // attentionCount
            cursor.getInt(offset + 11), // fansCount
            cursor.getShort(offset + 12) != 0 // isAttention
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refreshes an existing instance field by field from the same columns, overwriting every
        // field including the id.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAttentionId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setAttentionUserId(cursor.getInt(offset + 3));
        entity.setCreationTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserAlias(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReporterId(cursor.getInt(offset + 8));
        entity.setCompanyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAttentionCount(cursor.getInt(offset + 10));
        entity.setFansCount(cursor.getInt(offset + 11));
        entity.setIsAttention(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it is the row id, so this stores back the id that was
        // bound on insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so any instance
        // returns a number, 0 when the id was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the base class refill existing UserInfo instances through the three-argument
        // readEntity.
        return true;
    }
    
}
