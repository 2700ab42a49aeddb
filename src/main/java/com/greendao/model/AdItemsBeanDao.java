/*
 * Maps AdItemsBean objects to rows of the AD_ITEMS_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these hooks to write and read entities. Four places share one column
 * order that must stay in step: the Properties ordinals, the CREATE TABLE column list, the 1-based
 * parameters in both bindValues overloads, and the cursor offsets in both readEntity methods. The
 * entity has no primary key, so the key type is Void and every key hook returns null. createTable
 * and dropTable are static, so they need only a Database and no DAO instance.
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
 * The Void key type means AdItemsBean has no key property; advertiseMentId is UNIQUE in the table
 * but is declared with the primary-key flag false in Properties.
 */
public class AdItemsBeanDao extends AbstractDao<AdItemsBean, Void> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename has to change all
     * three.
     */
    public static final String TABLENAME = "AD_ITEMS_BEAN";

    /**
     * Properties of entity AdItemsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the zero-based column index readEntity adds to offset and is one below the
         * bind index, e.g. Title is ordinal 3, read at offset + 3 and bound at parameter 4.
         */
        public final static Property AdvertiseMentId = new Property(0, int.class, "advertiseMentId", false, "ADVERTISE_MENT_ID");
        public final static Property Advertiser = new Property(1, String.class, "advertiser", false, "ADVERTISER");
        public final static Property Headimg = new Property(2, String.class, "headimg", false, "HEADIMG");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property FirstCategory = new Property(4, int.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property SecondCategory = new Property(5, int.class, "secondCategory", false, "SECOND_CATEGORY");
        public final static Property CategoryName = new Property(6, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property PlaceCategory = new Property(7, int.class, "placeCategory", false, "PLACE_CATEGORY");
        public final static Property ContentImg = new Property(8, String.class, "contentImg", false, "CONTENT_IMG");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property Explain = new Property(11, String.class, "explain", false, "EXPLAIN");
        /**
         * Declared boolean but held in an INTEGER column as 1 or 0.
         */
        public final static Property IsEnabled = new Property(12, boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property BeginTime = new Property(13, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(14, long.class, "endTime", false, "END_TIME");
        public final static Property CreatedTime = new Property(15, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property ListIndex = new Property(16, int.class, "listIndex", false, "LIST_INDEX");
        public final static Property DetailsIndex = new Property(17, int.class, "detailsIndex", false, "DETAILS_INDEX");
        public final static Property ShowType = new Property(18, int.class, "showType", false, "SHOW_TYPE");
        public final static Property OpenType = new Property(19, int.class, "openType", false, "OPEN_TYPE");
        public final static Property LookCount = new Property(20, int.class, "lookCount", false, "LOOK_COUNT");
        public final static Property OpenData = new Property(21, String.class, "openData", false, "OPEN_DATA");
    }


    public AdItemsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdItemsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "AD_ITEMS_BEAN"
        // and does nothing when the table already exists; with false SQLite raises an error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields nullable TEXT; the UNIQUE on
        // ADVERTISE_MENT_ID makes a second insert with the same id fail with a constraint error
        // instead of adding a duplicate row.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_ITEMS_BEAN\" (" +
                "\"ADVERTISE_MENT_ID\" INTEGER NOT NULL UNIQUE ," + // 0: advertiseMentId
                "\"ADVERTISER\" TEXT," + // 1: advertiser
                "\"HEADIMG\" TEXT," + // 2: headimg
                "\"TITLE\" TEXT," + // 3: title
                "\"FIRST_CATEGORY\" INTEGER NOT NULL ," + // 4: firstCategory
                "\"SECOND_CATEGORY\" INTEGER NOT NULL ," + // 5: secondCategory
                "\"CATEGORY_NAME\" TEXT," + // 6: categoryName
                "\"PLACE_CATEGORY\" INTEGER NOT NULL ," + // 7: placeCategory
                "\"CONTENT_IMG\" TEXT," + // 8: contentImg
                "\"URL\" TEXT," + // 9: url
                "\"CONTENT\" TEXT," + // 10: content
                "\"EXPLAIN\" TEXT," + // 11: explain
                "\"IS_ENABLED\" INTEGER NOT NULL ," + // 12: isEnabled
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 13: beginTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 14: endTime
                "\"CREATED_TIME\" TEXT," + // 15: createdTime
                "\"LIST_INDEX\" INTEGER NOT NULL ," + // 16: listIndex
                "\"DETAILS_INDEX\" INTEGER NOT NULL ," + // 17: detailsIndex
                "\"SHOW_TYPE\" INTEGER NOT NULL ," + // 18: showType
                "\"OPEN_TYPE\" INTEGER NOT NULL ," + // 19: openType
                "\"LOOK_COUNT\" INTEGER NOT NULL ," + // 20: lookCount
                "\"OPEN_DATA\" TEXT);"); // 21: openData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Mirrors createTable: ifExists true avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_ITEMS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdItemsBean entity) {
        // Clearing is needed because null strings are skipped rather than bound; on a reused
        // statement a skipped slot would otherwise keep the previous entity's value, while after
        // clearing it goes in as NULL.
        stmt.clearBindings();
        // Parameters are 1-based, one above the Properties ordinal, so advertiseMentId (ordinal 0)
        // binds at 1 and openData (ordinal 21) at 22.
        stmt.bindLong(1, entity.getAdvertiseMentId());
 
        String advertiser = entity.getAdvertiser();
        // A null advertiser leaves parameter 2 unbound, so the column gets NULL; the same pattern
        // covers every String field.
        if (advertiser != null) {
            stmt.bindString(2, advertiser);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(3, headimg);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getFirstCategory());
        stmt.bindLong(6, entity.getSecondCategory());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
        stmt.bindLong(8, entity.getPlaceCategory());
 
        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(9, contentImg);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(12, explain);
        }
        // The boolean is written as 1L or 0L; readEntity turns it back with != 0.
        stmt.bindLong(13, entity.getIsEnabled() ? 1L: 0L);
        // Both times are bound as raw longs with no conversion.
        stmt.bindLong(14, entity.getBeginTime());
        stmt.bindLong(15, entity.getEndTime());
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(16, createdTime);
        }
        // The int fields for parameters 17 to 21 are widened to long for binding and read back
        // with getInt.
        stmt.bindLong(17, entity.getListIndex());
        stmt.bindLong(18, entity.getDetailsIndex());
        stmt.bindLong(19, entity.getShowType());
        stmt.bindLong(20, entity.getOpenType());
        stmt.bindLong(21, entity.getLookCount());
 
        String openData = entity.getOpenData();
        if (openData != null) {
            stmt.bindString(22, openData);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; a column
     * change has to be made in both overloads or the two write paths will store different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdItemsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAdvertiseMentId());
 
        String advertiser = entity.getAdvertiser();
        if (advertiser != null) {
            stmt.bindString(2, advertiser);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(3, headimg);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getFirstCategory());
        stmt.bindLong(6, entity.getSecondCategory());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
        stmt.bindLong(8, entity.getPlaceCategory());
 
        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(9, contentImg);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(12, explain);
        }
        stmt.bindLong(13, entity.getIsEnabled() ? 1L: 0L);
        stmt.bindLong(14, entity.getBeginTime());
        stmt.bindLong(15, entity.getEndTime());
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(16, createdTime);
        }
        stmt.bindLong(17, entity.getListIndex());
        stmt.bindLong(18, entity.getDetailsIndex());
        stmt.bindLong(19, entity.getShowType());
        stmt.bindLong(20, entity.getOpenType());
        stmt.bindLong(21, entity.getLookCount());
 
        String openData = entity.getOpenData();
        if (openData != null) {
            stmt.bindString(22, openData);
        }
    }

    /**
     * No key column exists, so there is nothing to read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new bean from the row's columns starting at offset, passing them to the constructor
     * in its parameter order; with offset 5, advertiseMentId comes from column 5 and openData from
     * column 26.
     */
    @Override
    public AdItemsBean readEntity(Cursor cursor, int offset) {
        // String columns are checked with isNull so SQL NULL becomes a Java null, while primitive
        // columns are read directly, relying on their NOT NULL schema; IS_ENABLED is read as a
        // short and any nonzero value gives true.
        AdItemsBean entity = new AdItemsBean(
            cursor.getInt(offset + 0), // advertiseMentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // advertiser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headimg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // firstCategory
            cursor.getInt(offset + 5), // secondCategory
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryName
            cursor.getInt(offset + 7), // placeCategory
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contentImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // explain
            cursor.getShort(offset + 12) != 0, // isEnabled
            cursor.getLong(offset + 13), // beginTime
            cursor.getLong(offset + 14), // endTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createdTime
            cursor.getInt(offset + 16), // listIndex
            cursor.getInt(offset + 17), // detailsIndex
            cursor.getInt(offset + 18), // showType
            cursor.getInt(offset + 19), // openType
            cursor.getInt(offset + 20), // lookCount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // openData
        );
        return entity;
    }
     
    /**
     * Overwrites all 22 fields of an existing bean from the row at offset, using the same column
     * indexes as the constructor-based readEntity; the two must be kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, AdItemsBean entity, int offset) {
        entity.setAdvertiseMentId(cursor.getInt(offset + 0));
        entity.setAdvertiser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadimg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstCategory(cursor.getInt(offset + 4));
        entity.setSecondCategory(cursor.getInt(offset + 5));
        entity.setCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlaceCategory(cursor.getInt(offset + 7));
        entity.setContentImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExplain(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero IS_ENABLED value, not just 1, sets the flag true.
        entity.setIsEnabled(cursor.getShort(offset + 12) != 0);
        entity.setBeginTime(cursor.getLong(offset + 13));
        entity.setEndTime(cursor.getLong(offset + 14));
        entity.setCreatedTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setListIndex(cursor.getInt(offset + 16));
        entity.setDetailsIndex(cursor.getInt(offset + 17));
        entity.setShowType(cursor.getInt(offset + 18));
        entity.setOpenType(cursor.getInt(offset + 19));
        entity.setLookCount(cursor.getInt(offset + 20));
        entity.setOpenData(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * The rowId SQLite assigns on insert is discarded because the entity has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(AdItemsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null because no key exists to extract.
     */
    @Override
    public Void getKey(AdItemsBean entity) {
        return null;
    }

    /**
     * Returning true tells AbstractDao this entity may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
