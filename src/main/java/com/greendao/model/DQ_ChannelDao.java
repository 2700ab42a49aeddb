/*
 * Maps DQ_Channel objects to rows of the DQ__CHANNEL table through greenDAO's AbstractDao. Unlike
 * the other two DAOs here, it has a real primary key. The id property is stored in _id, read back
 * by readKey and getKey, and written onto the entity after an insert by updateKeyAfterInsert. The
 * property ordinals, the createTable column order, the bind indexes and the cursor offsets follow
 * one order and must change together.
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
 * DAO for table "DQ__CHANNEL".
*/
public class DQ_ChannelDao extends AbstractDao<DQ_Channel, Long> {

    /**
     * The doubled underscore matches the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DQ__CHANNEL";

    /**
     * Properties of entity DQ_Channel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, mapped to the _id column; as a primitive long
         * it always has a value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Province = new Property(1, String.class, "province", false, "PROVINCE");
        public final static Property ProvinceId = new Property(2, String.class, "provinceId", false, "PROVINCE_ID");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property CityID = new Property(4, String.class, "cityID", false, "CITY_ID");
        public final static Property Lb = new Property(5, String.class, "lb", false, "LB");
        /**
         * lbID is a primitive int, unlike the String ids above, and maps to a NOT NULL column.
         */
        public final static Property LbID = new Property(6, int.class, "lbID", false, "LB_ID");
    }


    public DQ_ChannelDao(DaoConfig config) {
        super(config);
    }
    
    public DQ_ChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DQ__CHANNEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PROVINCE\" TEXT," + // 1: province
                "\"PROVINCE_ID\" TEXT," + // 2: provinceId
                "\"CITY\" TEXT," + // 3: city
                "\"CITY_ID\" TEXT," + // 4: cityID
                "\"LB\" TEXT," + // 5: lb
                "\"LB_ID\" INTEGER NOT NULL );"); // 6: lbID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DQ__CHANNEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DQ_Channel entity) {
        stmt.clearBindings();
 
        // id is always bound, even when it is 0, so SQLite stores the given value as the rowid
        // rather than choosing one; two entities with the same id clash on insert.
        stmt.bindLong(1, entity.getId());
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(3, provinceId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String cityID = entity.getCityID();
        if (cityID != null) {
            stmt.bindString(5, cityID);
        }
 
        String lb = entity.getLb();
        if (lb != null) {
            stmt.bindString(6, lb);
        }
        // Bound unconditionally, because the column is NOT NULL and the int always has a value.
        stmt.bindLong(7, entity.getLbID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DQ_Channel entity) {
        // Same bindings as the DatabaseStatement version above, for the platform statement type.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(3, provinceId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String cityID = entity.getCityID();
        if (cityID != null) {
            stmt.bindString(5, cityID);
        }
 
        String lb = entity.getLb();
        if (lb != null) {
            stmt.bindString(6, lb);
        }
        stmt.bindLong(7, entity.getLbID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's columns in the cursor, read as a long and boxed to
        // Long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DQ_Channel readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus ordinal. Strings map NULL to null, while id and lbID
        // are read with getLong and getInt directly.
        DQ_Channel entity = new DQ_Channel( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // province
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // provinceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lb
            cursor.getInt(offset + 6) // lbID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DQ_Channel entity, int offset) {
        // Overwrites all seven fields of the given entity from the cursor, id included.
        entity.setId(cursor.getLong(offset + 0));
        entity.setProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvinceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLbID(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DQ_Channel entity, long rowId) {
        // Copies the row id from the insert into the entity and returns it as the key; since _id
        // is the rowid alias, the two agree. For example, an insert that returns row id 42 leaves
        // entity.getId() at 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DQ_Channel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Updates to existing rows are allowed.
        return true;
    }
    
}
