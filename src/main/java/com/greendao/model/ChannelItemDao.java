/*
 * Maps ChannelItem objects to the CHANNEL_ITEM SQLite table through greenDAO's AbstractDao, with
 * Void as the key type, so no primary key is tracked. The static createTable and dropTable build
 * and remove the schema. bindValues copies an entity's fields into the numbered parameters of an
 * insert or update statement, and the two readEntity overloads turn a cursor row back into a new
 * or existing ChannelItem. Properties, the CREATE TABLE column list, the bind indices and the
 * cursor offsets all follow one order (id, name, orderId, selected, type) and must change
 * together.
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
 * DAO for table "CHANNEL_ITEM".
*/
public class ChannelItemDao extends AbstractDao<ChannelItem, Void> {

    public static final String TABLENAME = "CHANNEL_ITEM";

    /**
     * Properties of entity ChannelItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 equal the cursor offsets used in readEntity, and the bind index in
         * bindValues is always the ordinal plus one, e.g. OrderId ordinal 2 binds at parameter 3.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property OrderId = new Property(2, int.class, "orderId", false, "ORDER_ID");
        public final static Property Selected = new Property(3, int.class, "selected", false, "SELECTED");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }


    public ChannelItemDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE and NOT NULL but is not declared a primary key, so SQLite rejects a second
        // row with an existing id; NAME is the only column allowed to be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_ITEM\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 2: orderId
                "\"SELECTED\" INTEGER NOT NULL ," + // 3: selected
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelItem entity) {
        // Clearing first sets every parameter to NULL, so when name is null and bindString is
        // skipped the column receives NULL instead of a value left over from an earlier entity
        // bound to this reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrderId());
        stmt.bindLong(4, entity.getSelected());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrderId());
        stmt.bindLong(4, entity.getSelected());
        stmt.bindLong(5, entity.getType());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is mapped, so nothing is read and null is returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ChannelItem readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's five columns begin, e.g. 0 for a plain
        // query, giving columns 0 to 4; only NAME goes through isNull because the other columns
        // are NOT NULL.
        ChannelItem entity = new ChannelItem( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // orderId
            cursor.getInt(offset + 3), // selected
            cursor.getInt(offset + 4) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChannelItem entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderId(cursor.getInt(offset + 2));
        entity.setSelected(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ChannelItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ChannelItem entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, which matches the setter-based readEntity overload that refills an
        // existing object.
        return true;
    }
    
}
