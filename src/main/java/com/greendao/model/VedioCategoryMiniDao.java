/*
 * Maps VedioCategoryMini objects to the VEDIO_CATEGORY_MINI SQLite table for greenDAO's
 * AbstractDao: static methods create or drop the table, bindValues copies an entity into a reused
 * statement, and readEntity builds or refreshes an entity from a cursor row. The Properties
 * ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets all describe
 * one column layout. The table has no primary key, so the key type is Void and the key methods
 * return null.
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
 * DAO for table "VEDIO_CATEGORY_MINI".
*/
public class VedioCategoryMiniDao extends AbstractDao<VedioCategoryMini, Void> {

    public static final String TABLENAME = "VEDIO_CATEGORY_MINI";

    /**
     * Properties of entity VedioCategoryMini.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match both the column order in createTable and the cursor offsets
         * in readEntity; the fourth argument is false, so no property is a primary key.
         */
        public final static Property VideoCategoryId = new Property(0, int.class, "videoCategoryId", false, "VIDEO_CATEGORY_ID");
        public final static Property VideoCategoryName = new Property(1, String.class, "videoCategoryName", false, "VIDEO_CATEGORY_NAME");
        public final static Property MarkImgUrl = new Property(2, String.class, "markImgUrl", false, "MARK_IMG_URL");
    }


    public VedioCategoryMiniDao(DaoConfig config) {
        super(config);
    }
    
    public VedioCategoryMiniDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VIDEO_CATEGORY_ID is NOT NULL UNIQUE, so a plain insert of a second category with the
        // same id is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"VEDIO_CATEGORY_MINI\" (" + //
                "\"VIDEO_CATEGORY_ID\" INTEGER NOT NULL UNIQUE ," + // 0: videoCategoryId
                "\"VIDEO_CATEGORY_NAME\" TEXT," + // 1: videoCategoryName
                "\"MARK_IMG_URL\" TEXT);"); // 2: markImgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEDIO_CATEGORY_MINI\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VedioCategoryMini entity) {
        // Statements are reused, so bindings are cleared first; a null name or URL is then simply
        // left unbound and stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideoCategoryId());
 
        String videoCategoryName = entity.getVideoCategoryName();
        if (videoCategoryName != null) {
            stmt.bindString(2, videoCategoryName);
        }
 
        String markImgUrl = entity.getMarkImgUrl();
        if (markImgUrl != null) {
            stmt.bindString(3, markImgUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VedioCategoryMini entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own statement type; the
        // two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideoCategoryId());
 
        String videoCategoryName = entity.getVideoCategoryName();
        if (videoCategoryName != null) {
            stmt.bindString(2, videoCategoryName);
        }
 
        String markImgUrl = entity.getMarkImgUrl();
        if (markImgUrl != null) {
            stmt.bindString(3, markImgUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VedioCategoryMini readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; with offset 3, markImgUrl
        // is read from column 5.
        VedioCategoryMini entity = new VedioCategoryMini( //
            cursor.getInt(offset + 0), // videoCategoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoCategoryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // markImgUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VedioCategoryMini entity, int offset) {
        // Overwrites all three fields of an existing instance in place, using the same column
        // order as the constructor form.
        entity.setVideoCategoryId(cursor.getInt(offset + 0));
        entity.setVideoCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMarkImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VedioCategoryMini entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VedioCategoryMini entity) {
        // Rows have no key, so every entity maps to a null key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
