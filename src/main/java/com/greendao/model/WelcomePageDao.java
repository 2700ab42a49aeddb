/*
 * Maps WelcomePage objects to rows of the WELCOME_PAGE SQLite table for greenDAO's AbstractDao,
 * keyed by the long id held in _id. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into a compiled statement, while readKey and the readEntity
 * pair turn a cursor row back into a key or an object. All of them share one column order (id,
 * startimgId, startTime, endTime, pic, adLink), so the Properties ordinals, CREATE TABLE columns,
 * bind positions and cursor offsets must change together.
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
 * DAO for table "WELCOME_PAGE".
*/
public class WelcomePageDao extends AbstractDao<WelcomePage, Long> {

    public static final String TABLENAME = "WELCOME_PAGE";

    /**
     * Properties of entity WelcomePage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset used in readEntity and one less than the bind position
         * in bindValues; only Id is flagged as primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property StartimgId = new Property(1, long.class, "startimgId", false, "STARTIMG_ID");
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        public final static Property Pic = new Property(4, byte[].class, "pic", false, "PIC");
        public final static Property AdLink = new Property(5, String.class, "adLink", false, "AD_LINK");
    }


    public WelcomePageDao(DaoConfig config) {
        super(config);
    }
    
    public WelcomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it is the rowid itself; STARTIMG_ID is UNIQUE,
        // so a plain insert of a second row with the same startimgId fails. Without IF NOT EXISTS
        // this raises an SQL error if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"WELCOME_PAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"STARTIMG_ID\" INTEGER NOT NULL UNIQUE ," + // 1: startimgId
                "\"START_TIME\" INTEGER NOT NULL ," + // 2: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: endTime
                "\"PIC\" BLOB," + // 4: pic
                "\"AD_LINK\" TEXT);"); // 5: adLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WELCOME_PAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WelcomePage entity) {
        // Bindings persist on a reused statement, so clearing first makes a null pic or adLink go
        // in as NULL rather than the previous entity's value.
        stmt.clearBindings();
        // The id is always bound, so the row takes whatever id the entity holds, 0 included;
        // inserting an id already in the table violates the primary key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStartimgId());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
 
        byte[] pic = entity.getPic();
        // pic and adLink are the only nullable columns; when null they stay unbound, which SQLite
        // stores as NULL.
        if (pic != null) {
            stmt.bindBlob(5, pic);
        }
 
        String adLink = entity.getAdLink();
        if (adLink != null) {
            stmt.bindString(6, adLink);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WelcomePage entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // both must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStartimgId());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
 
        byte[] pic = entity.getPic();
        if (pic != null) {
            stmt.bindBlob(5, pic);
        }
 
        String adLink = entity.getAdLink();
        if (adLink != null) {
            stmt.bindString(6, adLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every index, so with offset 3 the key comes from column 3 and pic would
        // come from column 7.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WelcomePage readEntity(Cursor cursor, int offset) {
        // Only columns 4 and 5 are checked with isNull, turning a NULL BLOB or TEXT into a Java
        // null; the four long columns are NOT NULL.
        WelcomePage entity = new WelcomePage( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // startimgId
            cursor.getLong(offset + 2), // startTime
            cursor.getLong(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // adLink
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WelcomePage entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets as the
        // constructing readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setStartimgId(cursor.getLong(offset + 1));
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setAdLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WelcomePage entity, long rowId) {
        // Because _id is the rowid alias, the rowId reported after an insert equals the stored
        // _id, so copying it back keeps the object matched to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WelcomePage entity) {
        // A null entity yields a null key instead of throwing; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
