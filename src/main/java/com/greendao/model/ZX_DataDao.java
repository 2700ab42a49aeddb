/*
 * Maps ZX_Data objects to rows of the ZX__DATA table for greenDAO's AbstractDao, with no usable
 * key. The key type is Void, readKey, getKey and updateKeyAfterInsert each return null, and the
 * table declares no primary key column, so rows are found only by querying on the Properties
 * columns. The two bindValues overloads write the eight fields in column order and the readEntity
 * pair reads them back at the same offsets. For that reason Properties ordinals, CREATE TABLE
 * columns, bind positions and cursor offsets must change together.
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
 * DAO for table "ZX__DATA".
*/
public class ZX_DataDao extends AbstractDao<ZX_Data, Void> {

    public static final String TABLENAME = "ZX__DATA";

    /**
     * Properties of entity ZX_Data.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * None of these is marked as primary key, matching the Void key type; each ordinal is the
         * cursor offset in readEntity and one below the bind position.
         */
        public final static Property CategoryId = new Property(0, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryParentId = new Property(1, String.class, "categoryParentId", false, "CATEGORY_PARENT_ID");
        public final static Property CategoryName = new Property(2, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property IsEnabled = new Property(3, boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property SortBy = new Property(4, String.class, "sortBy", false, "SORT_BY");
        public final static Property CreateBy = new Property(5, int.class, "createBy", false, "CREATE_BY");
        public final static Property LastUpdateBy = new Property(6, int.class, "lastUpdateBy", false, "LAST_UPDATE_BY");
        public final static Property OperationType = new Property(7, String.class, "operationType", false, "OPERATION_TYPE");
    }


    public ZX_DataDao(DaoConfig config) {
        super(config);
    }
    
    public ZX_DataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATEGORY_ID is NOT NULL UNIQUE, so a plain insert of a second row with a categoryId
        // already present fails with a constraint error. The int and boolean columns are NOT NULL,
        // while the four TEXT columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ZX__DATA\" (" + //
                "\"CATEGORY_ID\" INTEGER NOT NULL UNIQUE ," + // 0: categoryId
                "\"CATEGORY_PARENT_ID\" TEXT," + // 1: categoryParentId
                "\"CATEGORY_NAME\" TEXT," + // 2: categoryName
                "\"IS_ENABLED\" INTEGER NOT NULL ," + // 3: isEnabled
                "\"SORT_BY\" TEXT," + // 4: sortBy
                "\"CREATE_BY\" INTEGER NOT NULL ," + // 5: createBy
                "\"LAST_UPDATE_BY\" INTEGER NOT NULL ," + // 6: lastUpdateBy
                "\"OPERATION_TYPE\" TEXT);"); // 7: operationType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZX__DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZX_Data entity) {
        // Clearing first stops a reused statement from keeping the previous entity's strings when
        // this entity's are null; unbound slots are stored as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());
 
        String categoryParentId = entity.getCategoryParentId();
        if (categoryParentId != null) {
            stmt.bindString(2, categoryParentId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }
        // SQLite has no boolean type, so isEnabled is stored as 1 for true and 0 for false.
        stmt.bindLong(4, entity.getIsEnabled() ? 1L: 0L);
 
        String sortBy = entity.getSortBy();
        if (sortBy != null) {
            stmt.bindString(5, sortBy);
        }
        stmt.bindLong(6, entity.getCreateBy());
        stmt.bindLong(7, entity.getLastUpdateBy());
 
        String operationType = entity.getOperationType();
        if (operationType != null) {
            stmt.bindString(8, operationType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZX_Data entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; keep both in
        // step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());
 
        String categoryParentId = entity.getCategoryParentId();
        if (categoryParentId != null) {
            stmt.bindString(2, categoryParentId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }
        stmt.bindLong(4, entity.getIsEnabled() ? 1L: 0L);
 
        String sortBy = entity.getSortBy();
        if (sortBy != null) {
            stmt.bindString(5, sortBy);
        }
        stmt.bindLong(6, entity.getCreateBy());
        stmt.bindLong(7, entity.getLastUpdateBy());
 
        String operationType = entity.getOperationType();
        if (operationType != null) {
            stmt.bindString(8, operationType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row reports a null key.
        return null;
    }    

    @Override
    public ZX_Data readEntity(Cursor cursor, int offset) {
        // Any nonzero isEnabled reads as true, so a stored 2 or -1 also becomes true; the TEXT
        // columns go through isNull so NULL becomes a Java null.
        ZX_Data entity = new ZX_Data( //
            cursor.getInt(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryParentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryName
            cursor.getShort(offset + 3) != 0, // isEnabled
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sortBy
            cursor.getInt(offset + 5), // createBy
            cursor.getInt(offset + 6), // lastUpdateBy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // operationType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZX_Data entity, int offset) {
        // Overwrites all eight fields of an existing object in place, at the same offsets as the
        // constructing readEntity.
        entity.setCategoryId(cursor.getInt(offset + 0));
        entity.setCategoryParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsEnabled(cursor.getShort(offset + 3) != 0);
        entity.setSortBy(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateBy(cursor.getInt(offset + 5));
        entity.setLastUpdateBy(cursor.getInt(offset + 6));
        entity.setOperationType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ZX_Data entity, long rowId) {
        // The rowid produced by the insert is discarded and nothing is written back to the entity,
        // because this DAO keeps no key.
        return null;
    }
    
    @Override
    public Void getKey(ZX_Data entity) {
        // Returns null for every entity, a null one included.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
