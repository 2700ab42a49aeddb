/*
 * Lets greenDAO's AbstractDao store Follow_Item objects in the FOLLOW__ITEM SQLite table. The
 * static createTable and dropTable build and remove the schema. Both bindValues overloads write
 * the twelve fields into parameters 1 to 12, and both readEntity overloads read columns 0 to 11
 * back into an object. These positions line up with the ordinals in Properties, so changing one
 * column means editing the schema, the binders, the readers and the constructor together. The key
 * type is Void and every key method returns null, so a row has no key the DAO can use.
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
 * DAO for table "FOLLOW__ITEM".
*/
public class Follow_ItemDao extends AbstractDao<Follow_Item, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable, double underscore
     * included.
     */
    public static final String TABLENAME = "FOLLOW__ITEM";

    /**
     * Properties of entity Follow_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n here is cursor column offset+n in readEntity and bind index n+1 in bindValues.
         * Every primary-key flag is false, consistent with the Void key type.
         */
        public final static Property AttentionId = new Property(0, int.class, "attentionId", false, "ATTENTION_ID");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property AttentionUserId = new Property(2, int.class, "attentionUserId", false, "ATTENTION_USER_ID");
        public final static Property CreationTime = new Property(3, String.class, "creationTime", false, "CREATION_TIME");
        public final static Property UserPicture = new Property(4, String.class, "userPicture", false, "USER_PICTURE");
        public final static Property UserDescription = new Property(5, String.class, "userDescription", false, "USER_DESCRIPTION");
        public final static Property UserAlias = new Property(6, String.class, "userAlias", false, "USER_ALIAS");
        public final static Property ReporterId = new Property(7, int.class, "reporterId", false, "REPORTER_ID");
        public final static Property CompanyName = new Property(8, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property AttentionCount = new Property(9, int.class, "attentionCount", false, "ATTENTION_COUNT");
        public final static Property FansCount = new Property(10, int.class, "fansCount", false, "FANS_COUNT");
        public final static Property IsAttention = new Property(11, boolean.class, "isAttention", false, "IS_ATTENTION");
    }


    public Follow_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class so this DAO is tied to the DaoSession that created it.
     */
    public Follow_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds "IF NOT EXISTS " only when asked, so calling it again with true on an existing
        // table is a no-op, while false makes a repeated call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no PRIMARY KEY, only a UNIQUE ATTENTION_ID, so inserting a second row with
        // an attentionId already in the table breaks that constraint. The TEXT columns accept NULL
        // and the numeric ones do not.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW__ITEM\" (" +
                "\"ATTENTION_ID\" INTEGER NOT NULL UNIQUE ," + // 0: attentionId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"ATTENTION_USER_ID\" INTEGER NOT NULL ," + // 2: attentionUserId
                "\"CREATION_TIME\" TEXT," + // 3: creationTime
                "\"USER_PICTURE\" TEXT," + // 4: userPicture
                "\"USER_DESCRIPTION\" TEXT," + // 5: userDescription
                "\"USER_ALIAS\" TEXT," + // 6: userAlias
                "\"REPORTER_ID\" INTEGER NOT NULL ," + // 7: reporterId
                "\"COMPANY_NAME\" TEXT," + // 8: companyName
                "\"ATTENTION_COUNT\" INTEGER NOT NULL ," + // 9: attentionCount
                "\"FANS_COUNT\" INTEGER NOT NULL ," + // 10: fansCount
                "\"IS_ATTENTION\" INTEGER NOT NULL );"); // 11: isAttention
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false the DROP raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW__ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Follow_Item entity) {
        // Clearing first is required because the statement is reused: a null field skipped below
        // must end up NULL, not the value bound for the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAttentionId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getAttentionUserId());
 
        // Null strings are left unbound, and SQLite treats an unbound parameter as NULL, matching
        // the nullable TEXT column.
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(4, creationTime);
        }
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(5, userPicture);
        }
 
        String userDescription = entity.getUserDescription();
        if (userDescription != null) {
            stmt.bindString(6, userDescription);
        }
 
        String userAlias = entity.getUserAlias();
        if (userAlias != null) {
            stmt.bindString(7, userAlias);
        }
        stmt.bindLong(8, entity.getReporterId());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
        stmt.bindLong(10, entity.getAttentionCount());
        stmt.bindLong(11, entity.getFansCount());
        // Encodes the flag as 1L for true and 0L for false, because SQLite stores booleans as
        // integers.
        stmt.bindLong(12, entity.getIsAttention() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Follow_Item entity) {
        // Same bindings as the DatabaseStatement version, for Android's SQLiteStatement; any
        // change to indices or null checks has to be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAttentionId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getAttentionUserId());
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(4, creationTime);
        }
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(5, userPicture);
        }
 
        String userDescription = entity.getUserDescription();
        if (userDescription != null) {
            stmt.bindString(6, userDescription);
        }
 
        String userAlias = entity.getUserAlias();
        if (userAlias != null) {
            stmt.bindString(7, userAlias);
        }
        stmt.bindLong(8, entity.getReporterId());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
        stmt.bindLong(10, entity.getAttentionCount());
        stmt.bindLong(11, entity.getFansCount());
        stmt.bindLong(12, entity.getIsAttention() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so this returns null for every row.
        return null;
    }    

    @Override
    public Follow_Item readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its position, so a caller can pass a cursor whose
        // entity columns do not start at 0. With offset 5, for example, userAlias comes from
        // column 11 and fansCount from column 15. NULL text becomes a null String, and the flag is
        // true for any nonzero short.
        Follow_Item entity = new Follow_Item(
            cursor.getInt(offset + 0), // attentionId
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // attentionUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // creationTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userPicture
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userAlias
            cursor.getInt(offset + 7), // reporterId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyName
            cursor.getInt(offset + 9), // attentionCount
            cursor.getInt(offset + 10), // fansCount
            cursor.getShort(offset + 11) != 0 // isAttention
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Follow_Item entity, int offset) {
        // Refreshes an existing Follow_Item in place by overwriting every field. The column
        // positions must match the constructor-based readEntity above.
        entity.setAttentionId(cursor.getInt(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setAttentionUserId(cursor.getInt(offset + 2));
        entity.setCreationTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPicture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserAlias(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReporterId(cursor.getInt(offset + 7));
        entity.setCompanyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttentionCount(cursor.getInt(offset + 9));
        entity.setFansCount(cursor.getInt(offset + 10));
        entity.setIsAttention(cursor.getShort(offset + 11) != 0);
     }
    
    /**
     * The generated rowId is discarded, because Follow_Item has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Follow_Item entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Follow_Item entity) {
        // Returns null for every entity, so no Follow_Item has a key the DAO can look up.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks Follow_Item as a mutable entity whose fields can be refreshed, as the
        // in-place readEntity does.
        return true;
    }
    
}
