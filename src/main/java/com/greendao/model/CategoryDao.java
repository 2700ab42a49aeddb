/*
 * Maps Category objects to rows of the CATEGORY SQLite table through greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates and loads. Four things follow one column order: the
 * Properties ordinals, the column order in createTable, the 1-based bind indexes in bindValues and
 * the cursor offsets in readEntity. A change to any one of them must be made in all four. The key
 * type is Void and each key method returns null, so rows carry no greenDAO key, while the table's
 * UNIQUE constraint keeps CATEGORY_ID values distinct.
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
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends AbstractDao<Category, Void> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable, which
     * spell it out rather than reading this constant.
     */
    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag marks no property as primary key, which fits the Void key type.
         * categoryId is a primitive int, so it always has a value and is always bound.
         */
        public final static Property CategoryId = new Property(0, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryParentId = new Property(1, String.class, "categoryParentId", false, "CATEGORY_PARENT_ID");
        public final static Property CategoryName = new Property(2, String.class, "categoryName", false, "CATEGORY_NAME");
        /**
         * IS_ENABLED is a String stored as TEXT, so any flag it carries is read and written as
         * text, not as a number or boolean.
         */
        public final static Property IsEnabled = new Property(3, String.class, "isEnabled", false, "IS_ENABLED");
        public final static Property SortBy = new Property(4, String.class, "sortBy", false, "SORT_BY");
        public final static Property CreateBy = new Property(5, String.class, "createBy", false, "CREATE_BY");
        public final static Property LastUpdateBy = new Property(6, String.class, "lastUpdateBy", false, "LAST_UPDATE_BY");
        public final static Property OperationType = new Property(7, String.class, "operationType", false, "OPERATION_TYPE");
    }


    /**
     * Builds the DAO from the config alone, with no session.
     */
    public CategoryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session up to AbstractDao together with the config.
     */
    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CATEGORY" (...),
        // so calling it on an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATEGORY_ID is NOT NULL UNIQUE, so inserting a second row with the same categoryId fails
        // with a constraint error; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"CATEGORY_ID\" INTEGER NOT NULL UNIQUE ," + // 0: categoryId
                "\"CATEGORY_PARENT_ID\" TEXT," + // 1: categoryParentId
                "\"CATEGORY_NAME\" TEXT," + // 2: categoryName
                "\"IS_ENABLED\" TEXT," + // 3: isEnabled
                "\"SORT_BY\" TEXT," + // 4: sortBy
                "\"CREATE_BY\" TEXT," + // 5: createBy
                "\"LAST_UPDATE_BY\" TEXT," + // 6: lastUpdateBy
                "\"OPERATION_TYPE\" TEXT);"); // 7: operationType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an error; with it, the
        // call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Clearing first matters because a statement can be reused across entities: a null string
        // is skipped below, and without the clear it would keep the previous entity's value
        // instead of going in as SQL NULL.
        stmt.clearBindings();
 
        // Bind index is ordinal plus one because SQLite parameters are 1-based; categoryId,
        // ordinal 0, goes to parameter 1.
        stmt.bindLong(1, entity.getCategoryId());
 
        // Null strings are skipped rather than bound, so after clearBindings they are written as
        // NULL.
        String categoryParentId = entity.getCategoryParentId();
        if (categoryParentId != null) {
            stmt.bindString(2, categoryParentId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }
 
        String isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindString(4, isEnabled);
        }
 
        String sortBy = entity.getSortBy();
        if (sortBy != null) {
            stmt.bindString(5, sortBy);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(6, createBy);
        }
 
        String lastUpdateBy = entity.getLastUpdateBy();
        if (lastUpdateBy != null) {
            stmt.bindString(7, lastUpdateBy);
        }
 
        String operationType = entity.getOperationType();
        if (operationType != null) {
            // operationType, ordinal 7, is the last of the eight parameters.
            stmt.bindString(8, operationType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Same bindings as the DatabaseStatement version above, for the platform SQLiteStatement;
        // the two must stay in step.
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
 
        String isEnabled = entity.getIsEnabled();
        if (isEnabled != null) {
            stmt.bindString(4, isEnabled);
        }
 
        String sortBy = entity.getSortBy();
        if (sortBy != null) {
            stmt.bindString(5, sortBy);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(6, createBy);
        }
 
        String lastUpdateBy = entity.getLastUpdateBy();
        if (lastUpdateBy != null) {
            stmt.bindString(7, lastUpdateBy);
        }
 
        String operationType = entity.getOperationType();
        if (operationType != null) {
            stmt.bindString(8, operationType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, since the cursor may hold other columns
        // before these. For example, with offset 3, categoryName (ordinal 2) is read from column
        // 5. Strings are checked with isNull so NULL comes back as null, while categoryId is read
        // with getInt directly.
        Category entity = new Category( //
            cursor.getInt(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryParentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isEnabled
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sortBy
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastUpdateBy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // operationType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Fills an existing Category in place, using the same column positions as the constructor
        // form above.
        entity.setCategoryId(cursor.getInt(offset + 0));
        entity.setCategoryParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsEnabled(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortBy(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastUpdateBy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperationType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Category entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Category entity) {
        // Returns null for every entity, so greenDAO has no key to track the entity by.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Updates to existing rows are allowed.
        return true;
    }
    
}
