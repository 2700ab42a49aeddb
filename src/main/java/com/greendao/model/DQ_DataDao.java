/*
 * Maps DQ_Data objects to rows of the DQ__DATA table through greenDAO's AbstractDao. The key type
 * is Void and each key method returns null, so rows carry no greenDAO key, while the UNIQUE
 * constraint on REGION_ID keeps non-null region ids distinct. Property ordinals, createTable
 * column order, bind indexes and cursor offsets all follow one order and must change together.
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
 * DAO for table "DQ__DATA".
*/
public class DQ_DataDao extends AbstractDao<DQ_Data, Void> {

    public static final String TABLENAME = "DQ__DATA";

    /**
     * Properties of entity DQ_Data.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * regionId is ordinal 0 and a String; the false flag means no property here is a primary
         * key.
         */
        public final static Property RegionId = new Property(0, String.class, "regionId", false, "REGION_ID");
        /**
         * The three int properties map to NOT NULL INTEGER columns and are always bound.
         */
        public final static Property RegionParentId = new Property(1, int.class, "regionParentId", false, "REGION_PARENT_ID");
        public final static Property RegionName = new Property(2, String.class, "regionName", false, "REGION_NAME");
        public final static Property SortLetters = new Property(3, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property SortBy = new Property(5, int.class, "sortBy", false, "SORT_BY");
    }


    public DQ_DataDao(DaoConfig config) {
        super(config);
    }
    
    public DQ_DataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REGION_ID is UNIQUE but nullable. SQLite treats NULLs as distinct, so many rows may hold
        // a null regionId, while a second row with the same non-null regionId fails on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"DQ__DATA\" (" + //
                "\"REGION_ID\" TEXT UNIQUE ," + // 0: regionId
                "\"REGION_PARENT_ID\" INTEGER NOT NULL ," + // 1: regionParentId
                "\"REGION_NAME\" TEXT," + // 2: regionName
                "\"SORT_LETTERS\" TEXT," + // 3: sortLetters
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"SORT_BY\" INTEGER NOT NULL );"); // 5: sortBy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DQ__DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DQ_Data entity) {
        // Clearing first makes a null regionId, regionName or sortLetters go in as SQL NULL
        // instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // regionId is parameter 1 and is left unbound when null; regionParentId at parameter 2 is
        // always bound.
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(1, regionId);
        }
        stmt.bindLong(2, entity.getRegionParentId());
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(3, regionName);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(4, sortLetters);
        }
        // level and sortBy are ints and always bound, so 0 is written when they were never set.
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getSortBy());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DQ_Data entity) {
        // Same bindings as the DatabaseStatement version above, for the platform statement type.
        stmt.clearBindings();
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(1, regionId);
        }
        stmt.bindLong(2, entity.getRegionParentId());
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(3, regionName);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(4, sortLetters);
        }
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getSortBy());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since the table has no key column.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DQ_Data readEntity(Cursor cursor, int offset) {
        // Reads at offset plus ordinal, in the constructor's argument order; for example, with
        // offset 0, regionName comes from column 2 and level from column 4.
        DQ_Data entity = new DQ_Data( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // regionId
            cursor.getInt(offset + 1), // regionParentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // regionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sortLetters
            cursor.getInt(offset + 4), // level
            cursor.getInt(offset + 5) // sortBy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DQ_Data entity, int offset) {
        // Refills an existing DQ_Data in place, using the same column positions.
        entity.setRegionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRegionParentId(cursor.getInt(offset + 1));
        entity.setRegionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortLetters(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setSortBy(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DQ_Data entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DQ_Data entity) {
        // Null for every entity, matching the Void key type.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Updates to existing rows are allowed.
        return true;
    }
    
}
