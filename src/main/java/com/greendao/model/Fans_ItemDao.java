/*
 * Maps Fans_Item objects to the FANS__ITEM SQLite table for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, the two bindValues overloads copy an entity's fields into
 * statement parameters 1 to 12, and the two readEntity overloads copy cursor columns back into a
 * new or existing object. All of these use the same column order, 0 to 11, which is also the
 * ordinal order in Properties, so a column added or moved must change in every one of them
 * together. The key type is Void, and every key method returns null, so rows have no key identity
 * inside the DAO.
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
 * DAO for table "FANS__ITEM".
*/
public class Fans_ItemDao extends AbstractDao<Fans_Item, Void> {

    /**
     * Quoted in the CREATE and DROP statements below with the same spelling, including the double
     * underscore.
     */
    public static final String TABLENAME = "FANS__ITEM";

    /**
     * Properties of entity Fans_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column used in readEntity and is one less than the bind
         * index used in bindValues. The false argument marks that no property is a primary key,
         * which matches the Void key type.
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


    public Fans_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the DaoSession passed in so the base class can reach the session that created this
     * DAO.
     */
    public Fans_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS "FANS__ITEM"
        // (...)", which does nothing when the table is already there; with false it fails if the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key is declared. Only ATTENTION_ID is UNIQUE, so a plain insert of an
        // attentionId already in the table fails on that constraint. Columns read as int or
        // boolean are NOT NULL, and the five TEXT columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FANS__ITEM\" (" +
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
        // With ifExists false, dropping a missing table raises an SQL error instead of being
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FANS__ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Fans_Item entity) {
        // The statement is reused between rows, so clearing matters: without it a null string
        // skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAttentionId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getAttentionUserId());
 
        // A null string is not bound at all, and after clearBindings an unbound parameter is NULL
        // in SQLite, which the TEXT column allows.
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
        // The boolean is stored as 1L or 0L, since SQLite has no boolean type; readEntity turns
        // any nonzero value back into true.
        stmt.bindLong(12, entity.getIsAttention() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Fans_Item entity) {
        // Does the same as the DatabaseStatement overload for the Android statement type. Both
        // overloads must keep the same indices and null handling.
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
        // There is no key column to read, so there is never a key value.
        return null;
    }    

    @Override
    public Fans_Item readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its position, so the row may start later in a wider
        // cursor. With offset 3, for example, attentionId comes from column 3 and isAttention from
        // column 14. A NULL text column gives a null String. A NULL integer column would read as 0
        // through getInt, but the schema forbids those.
        Fans_Item entity = new Fans_Item(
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
    public void readEntity(Cursor cursor, Fans_Item entity, int offset) {
        // Overwrites all twelve fields of an object the caller already has, so after this call no
        // value from before it remains; it uses the same offsets as the constructor-based
        // overload.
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
     * The SQLite rowId of the new row is ignored, because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Fans_Item entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Fans_Item entity) {
        // Always null, so the DAO can never identify a loaded Fans_Item by key.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat Fans_Item objects as able to take new values,
        // which the in-place readEntity above does.
        return true;
    }
    
}
