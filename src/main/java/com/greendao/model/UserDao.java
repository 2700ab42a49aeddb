/*
 * Maps User objects to rows of the USER table and back for the greenDAO base class. Properties
 * fixes each field's ordinal and column, and createTable lays the columns out in that same order.
 * Both bindValues overloads write field n into statement parameter n+1, and both readEntity forms
 * read field n from cursor column offset+n. Because all of these share one positional layout,
 * adding, removing or reordering a column means changing Properties, createTable, both bindValues
 * bodies and both readEntity bodies together. The id key is nullable: an unsaved User may have
 * none, and updateKeyAfterInsert copies the row id SQLite assigns back into it.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Table name as used in SQL; createTable and dropTable write the same name quoted inline
     * rather than reading this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the cursor column relative to offset and one less than the bind index, so Id
         * at 0 is parameter 1. Only Id is the key, and it uses the wrapper Long so it can be null
         * before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property ReporterId = new Property(2, int.class, "reporterId", false, "REPORTER_ID");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        /**
         * Booleans such as this are stored as INTEGER 1 or 0 and read back as true for any
         * non-zero value.
         */
        public final static Property IsInsider = new Property(5, boolean.class, "isInsider", false, "IS_INSIDER");
        public final static Property UserMobile = new Property(6, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property Password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property UserAlias = new Property(10, String.class, "userAlias", false, "USER_ALIAS");
        public final static Property UserName = new Property(11, String.class, "userName", false, "USER_NAME");
        public final static Property IsReporter = new Property(12, boolean.class, "isReporter", false, "IS_REPORTER");
        public final static Property UserAccount = new Property(13, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property CreateTime = new Property(14, String.class, "createTime", false, "CREATE_TIME");
        public final static Property LastUpdateTime = new Property(15, String.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property IsEnabled = new Property(16, boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property CreateBy = new Property(17, int.class, "createBy", false, "CREATE_BY");
        public final static Property LastUpdateBy = new Property(18, int.class, "lastUpdateBy", false, "LAST_UPDATE_BY");
        public final static Property Optlock = new Property(19, int.class, "optlock", false, "OPTLOCK");
        public final static Property Rank = new Property(20, int.class, "rank", false, "RANK");
        public final static Property IsVip = new Property(21, boolean.class, "isVip", false, "IS_VIP");
        public final static Property UserPicture = new Property(22, String.class, "userPicture", false, "USER_PICTURE");
        public final static Property CompanyName = new Property(23, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property Title = new Property(24, String.class, "title", false, "TITLE");
        /**
         * The last ordinal is 25, so a full row has 26 columns and bind indices run from 1 to 26.
         */
        public final static Property IdCard = new Property(25, String.class, "idCard", false, "ID_CARD");
    }


    /**
     * Passes the config straight to the base class without a session argument.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same, but also hands the session to the base class; neither argument is stored here.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER" (...), so
        // a repeated call does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Property ordinal order. Primitive fields get NOT NULL because their
        // getters never yield null, while String fields may be NULL. _id is INTEGER PRIMARY KEY
        // without NOT NULL, so in SQLite it aliases the row id and inserting NULL there makes
        // SQLite choose a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"REPORTER_ID\" INTEGER NOT NULL ," + // 2: reporterId
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"EMAIL\" TEXT," + // 4: email
                "\"IS_INSIDER\" INTEGER NOT NULL ," + // 5: isInsider
                "\"USER_MOBILE\" TEXT," + // 6: userMobile
                "\"PASSWORD\" TEXT," + // 7: password
                "\"SEX\" TEXT," + // 8: sex
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"USER_ALIAS\" TEXT," + // 10: userAlias
                "\"USER_NAME\" TEXT," + // 11: userName
                "\"IS_REPORTER\" INTEGER NOT NULL ," + // 12: isReporter
                "\"USER_ACCOUNT\" TEXT," + // 13: userAccount
                "\"CREATE_TIME\" TEXT," + // 14: createTime
                "\"LAST_UPDATE_TIME\" TEXT," + // 15: lastUpdateTime
                "\"IS_ENABLED\" INTEGER NOT NULL ," + // 16: isEnabled
                "\"CREATE_BY\" INTEGER NOT NULL ," + // 17: createBy
                "\"LAST_UPDATE_BY\" INTEGER NOT NULL ," + // 18: lastUpdateBy
                "\"OPTLOCK\" INTEGER NOT NULL ," + // 19: optlock
                "\"RANK\" INTEGER NOT NULL ," + // 20: rank
                "\"IS_VIP\" INTEGER NOT NULL ," + // 21: isVip
                "\"USER_PICTURE\" TEXT," + // 22: userPicture
                "\"COMPANY_NAME\" TEXT," + // 23: companyName
                "\"TITLE\" TEXT," + // 24: title
                "\"ID_CARD\" TEXT);"); // 25: idCard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, execSQL fails; with true, a missing table is
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first resets every parameter to NULL. That is what makes each skipped null
        // field below store SQL NULL rather than a value left from the previous entity when the
        // statement is reused.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so SQLite assigns the key; a set id such as 42 is
        // written as _id 42.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int fields are widened to long for bindLong and need no null check, since primitives
        // always have a value.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getReporterId());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        // Booleans become 1L or 0L to fit the INTEGER NOT NULL column; isReporter, isEnabled and
        // isVip use the same mapping at parameters 13, 17 and 22.
        stmt.bindLong(6, entity.getIsInsider() ? 1L: 0L);
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(7, userMobile);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String userAlias = entity.getUserAlias();
        if (userAlias != null) {
            stmt.bindString(11, userAlias);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
        stmt.bindLong(13, entity.getIsReporter() ? 1L: 0L);
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(14, userAccount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
 
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindString(16, lastUpdateTime);
        }
        stmt.bindLong(17, entity.getIsEnabled() ? 1L: 0L);
        // createBy, lastUpdateBy, optlock and rank are plain ints bound as they stand; optlock is
        // written like any other field and not compared with the stored value here.
        stmt.bindLong(18, entity.getCreateBy());
        stmt.bindLong(19, entity.getLastUpdateBy());
        stmt.bindLong(20, entity.getOptlock());
        stmt.bindLong(21, entity.getRank());
        stmt.bindLong(22, entity.getIsVip() ? 1L: 0L);
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(23, userPicture);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(24, companyName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(25, title);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            // idCard has ordinal 25 and so binds at parameter 26, the table's last column.
            stmt.bindString(26, idCard);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, parameter for parameter, for callers holding
     * a raw Android SQLiteStatement. The two bodies must change together, or rows written through
     * one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getReporterId());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        stmt.bindLong(6, entity.getIsInsider() ? 1L: 0L);
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(7, userMobile);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String userAlias = entity.getUserAlias();
        if (userAlias != null) {
            stmt.bindString(11, userAlias);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
        stmt.bindLong(13, entity.getIsReporter() ? 1L: 0L);
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(14, userAccount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
 
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindString(16, lastUpdateTime);
        }
        stmt.bindLong(17, entity.getIsEnabled() ? 1L: 0L);
        stmt.bindLong(18, entity.getCreateBy());
        stmt.bindLong(19, entity.getLastUpdateBy());
        stmt.bindLong(20, entity.getOptlock());
        stmt.bindLong(21, entity.getRank());
        stmt.bindLong(22, entity.getIsVip() ? 1L: 0L);
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(23, userPicture);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(24, companyName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(25, title);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(26, idCard);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it is NULL, matching the
        // nullable Long id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User by passing columns offset through offset+25 to the constructor in
        // ordinal order, so the User constructor's parameter order must match the Properties
        // ordinals. With offset 3, for example, email comes from column 7 and idCard from column
        // 28. Nullable text columns map NULL to null, NOT NULL numeric columns are read directly,
        // and boolean columns are read as a short and compared with 0.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // reporterId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.getShort(offset + 5) != 0, // isInsider
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userMobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // password
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
            cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userAlias
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userName
            cursor.getShort(offset + 12) != 0, // isReporter
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userAccount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lastUpdateTime
            cursor.getShort(offset + 16) != 0, // isEnabled
            cursor.getInt(offset + 17), // createBy
            cursor.getInt(offset + 18), // lastUpdateBy
            cursor.getInt(offset + 19), // optlock
            cursor.getInt(offset + 20), // rank
            cursor.getShort(offset + 21) != 0, // isVip
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userPicture
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // companyName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // title
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // idCard
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User in place from the same columns, so no field
        // keeps a stale value; a NULL text column sets its field to null rather than leaving the
        // old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setReporterId(cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero stored value, not only 1, reads back as true.
        entity.setIsInsider(cursor.getShort(offset + 5) != 0);
        entity.setUserMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setUserAlias(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsReporter(cursor.getShort(offset + 12) != 0);
        entity.setUserAccount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLastUpdateTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsEnabled(cursor.getShort(offset + 16) != 0);
        entity.setCreateBy(cursor.getInt(offset + 17));
        entity.setLastUpdateBy(cursor.getInt(offset + 18));
        entity.setOptlock(cursor.getInt(offset + 19));
        entity.setRank(cursor.getInt(offset + 20));
        entity.setIsVip(cursor.getShort(offset + 21) != 0);
        entity.setUserPicture(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCompanyName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTitle(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIdCard(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the row id SQLite returned into the entity, so rowId 7 makes getId() return 7
        // afterwards; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing; a non-null User that was never
        // saved may also yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that User has setters, so it may refill an existing
        // instance through the three-argument readEntity.
        return true;
    }
    
}
