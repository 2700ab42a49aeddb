/*
 * Maps DQ_Fl objects to rows of the DQ__FL table, which holds a nullable NAME text column and an
 * ORDER_ID integer that must be present and unique. createTable and dropTable run the table's DDL.
 * The inherited greenDAO insert and query paths call bindValues to copy an entity into a prepared
 * statement, and readEntity to build or refill an entity from a cursor row. The table has no
 * primary key, so the key type is Void and every key method returns null.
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
 * DAO for table "DQ__FL".
 */
public class DQ_FlDao extends AbstractDao<DQ_Fl, Void> {

    public static final String TABLENAME = "DQ__FL";

    /**
     * Properties of entity DQ_Fl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the cursor offsets read in
         * readEntity, so reordering one of the three means reordering all of them.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
    }


    public DQ_FlDao(DaoConfig config) {
        super(config);
    }
    
    public DQ_FlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false the statement fails when DQ__FL already exists. UNIQUE on
        // ORDER_ID makes a plain insert of a second row with the same orderId fail with a
        // constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"DQ__FL\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ORDER_ID\" INTEGER NOT NULL UNIQUE );"); // 1: orderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DQ__FL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DQ_Fl entity) {
        // Clearing first matters because statements are reused. When name is null nothing is bound
        // to parameter 1, and clearBindings leaves it NULL instead of holding the previous
        // entity's name.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        // Statement parameters are 1-based, so orderId goes to parameter 2 while the cursor reads
        // it at offset + 1.
        stmt.bindLong(2, entity.getOrderId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DQ_Fl entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, entity.getOrderId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DQ_Fl readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 3, NAME is read from
        // column 3 and ORDER_ID from column 4. ORDER_ID is NOT NULL, so it is read without a null
        // check.
        DQ_Fl entity = new DQ_Fl(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.getInt(offset + 1) // orderId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DQ_Fl entity, int offset) {
        // Refills an existing object in place, using the same column layout as the constructing
        // overload.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DQ_Fl entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DQ_Fl entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
