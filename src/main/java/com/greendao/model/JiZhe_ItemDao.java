/*
 * Maps JiZhe_Item objects to rows of the JI_ZHE__ITEM SQLite table for greenDAO's AbstractDao,
 * which drives every call here. Writes go through bindValues, which fills statement parameters 1
 * to 8. Reads go through readEntity, which takes the same columns from a cursor, starting at an
 * offset. Every step is positional, so the Properties ordinals, the CREATE TABLE column list, the
 * bind indices and the cursor positions must keep one shared order. The key type is Void and no
 * property is marked as key, so the key methods return null.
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
 * DAO for table "JI_ZHE__ITEM".
*/
public class JiZhe_ItemDao extends AbstractDao<JiZhe_Item, Void> {

    /**
     * The same name is written out again inside the SQL of createTable and dropTable, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "JI_ZHE__ITEM";

    /**
     * Properties of entity JiZhe_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is this property's position: cursor column offset + 0 and bind parameter 1.
         * The false argument marks it as not a key, and it is false for all eight properties.
         */
        public final static Property ReporterId = new Property(0, int.class, "reporterId", false, "REPORTER_ID");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property UserPicture = new Property(3, String.class, "userPicture", false, "USER_PICTURE");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property PostingNumber = new Property(5, int.class, "postingNumber", false, "POSTING_NUMBER");
        /**
         * Declared boolean, while its column is an INTEGER that bindValues fills with 1 or 0.
         */
        public final static Property IsAttention = new Property(6, boolean.class, "isAttention", false, "IS_ATTENTION");
        public final static Property ReporterType = new Property(7, String.class, "reporterType", false, "REPORTER_TYPE");
    }


    public JiZhe_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands a DaoSession to the AbstractDao base; the one-argument form passes only
     * the config.
     */
    public JiZhe_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "JI_ZHE__ITEM" (...), so a repeat call leaves an existing table alone instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE clause is declared, so rows carry only SQLite's implicit rowid
        // and identical rows can be stored twice. The int and boolean fields are NOT NULL, while
        // the strings may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"JI_ZHE__ITEM\" (" + //
                "\"REPORTER_ID\" INTEGER NOT NULL ," + // 0: reporterId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"USER_PICTURE\" TEXT," + // 3: userPicture
                "\"COMPANY_NAME\" TEXT," + // 4: companyName
                "\"POSTING_NUMBER\" INTEGER NOT NULL ," + // 5: postingNumber
                "\"IS_ATTENTION\" INTEGER NOT NULL ," + // 6: isAttention
                "\"REPORTER_TYPE\" TEXT);"); // 7: reporterType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement is DROP TABLE "JI_ZHE__ITEM", which fails if the
        // table is absent; either way, every row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JI_ZHE__ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JiZhe_Item entity) {
        // Clearing first matters because a null string is skipped rather than bound. Without this,
        // a reused statement would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
        // The bind index is the property ordinal plus one, since SQLite parameters start at 1:
        // reporterId, ordinal 0, goes to index 1.
        stmt.bindLong(1, entity.getReporterId());
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        // A null name leaves index 3 unbound, which after clearBindings means the TEXT column
        // receives NULL.
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(4, userPicture);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }
        stmt.bindLong(6, entity.getPostingNumber());
        // True is stored as 1 and false as 0 in the NOT NULL INTEGER column.
        stmt.bindLong(7, entity.getIsAttention() ? 1L: 0L);
 
        String reporterType = entity.getReporterType();
        if (reporterType != null) {
            stmt.bindString(8, reporterType);
        }
    }

    /**
     * Makes the same bindings as the overload above, but on a raw Android SQLiteStatement; the two
     * must change together, or writes would differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JiZhe_Item entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getReporterId());
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String userPicture = entity.getUserPicture();
        if (userPicture != null) {
            stmt.bindString(4, userPicture);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }
        stmt.bindLong(6, entity.getPostingNumber());
        stmt.bindLong(7, entity.getIsAttention() ? 1L: 0L);
 
        String reporterType = entity.getReporterType();
        if (reporterType != null) {
            stmt.bindString(8, reporterType);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With the Void key type there is no key column to read, so the result is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public JiZhe_Item readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so each offset + n
        // matches property ordinal n even when other columns come first.
        JiZhe_Item entity = new JiZhe_Item( //
            cursor.getInt(offset + 0), // reporterId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPicture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyName
            cursor.getInt(offset + 5), // postingNumber
            cursor.getShort(offset + 6) != 0, // isAttention
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // reporterType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JiZhe_Item entity, int offset) {
        // Fills an existing instance in place rather than building a new one, reading the same
        // positions as the constructor path above.
        entity.setReporterId(cursor.getInt(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPostingNumber(cursor.getInt(offset + 5));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsAttention(cursor.getShort(offset + 6) != 0);
        entity.setReporterType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(JiZhe_Item entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(JiZhe_Item entity) {
        // Entities carry no key value, so this is always null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; the setters used by the in-place readEntity show that instances of this
        // type can be modified.
        return true;
    }
    
}
