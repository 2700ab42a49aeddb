/*
 * Maps WriteActicleModel objects to the WRITE_ACTICLE_MODEL SQLite table for greenDAO's
 * AbstractDao, keyed by a long id kept in the _id column. Writing goes from the entity's getters
 * through bindValues into a prepared statement; reading goes from a cursor row through readEntity
 * into the 24-argument constructor or into setters on an existing instance. The Properties
 * ordinals, the CREATE TABLE column order, the bind indices (ordinal plus one) and the cursor
 * offsets describe one column layout, so adding or moving a column means changing all four in
 * step. After an insert, updateKeyAfterInsert writes the row id back into the entity.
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
 * DAO for table "WRITE_ACTICLE_MODEL".
*/
public class WriteActicleModelDao extends AbstractDao<WriteActicleModel, Long> {

    /**
     * The CREATE TABLE and DROP TABLE strings below spell this name out literally, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "WRITE_ACTICLE_MODEL";

    /**
     * Properties of entity WriteActicleModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set to true, and its column is _id; ordinal 0 means
         * cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property WriteActicleId = new Property(1, long.class, "writeActicleId", false, "WRITE_ACTICLE_ID");
        /**
         * TYPE is an int stored as INTEGER NOT NULL; no range is checked, so any int value
         * round-trips.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsCity = new Property(3, boolean.class, "isCity", false, "IS_CITY");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property NewsSource = new Property(6, String.class, "newsSource", false, "NEWS_SOURCE");
        public final static Property Summary = new Property(7, String.class, "summary", false, "SUMMARY");
        public final static Property ArticleTypeName = new Property(8, String.class, "articleTypeName", false, "ARTICLE_TYPE_NAME");
        public final static Property BatchName = new Property(9, String.class, "batchName", false, "BATCH_NAME");
        public final static Property BatchId = new Property(10, String.class, "batchId", false, "BATCH_ID");
        /**
         * videoCategoryId is a String here and a TEXT column, unlike the int id in
         * VedioCategoryMini, so values compare as text in queries on this column.
         */
        public final static Property VideoCategoryId = new Property(11, String.class, "videoCategoryId", false, "VIDEO_CATEGORY_ID");
        public final static Property VideoCategory = new Property(12, String.class, "videoCategory", false, "VIDEO_CATEGORY");
        /**
         * categoryId is also kept as text here, while ZX_Data and ZX_Data_Location hold a category
         * id as an int.
         */
        public final static Property CategoryId = new Property(13, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryIdName = new Property(14, String.class, "categoryIdName", false, "CATEGORY_ID_NAME");
        public final static Property CategoryName = new Property(15, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property RegionId = new Property(16, String.class, "regionId", false, "REGION_ID");
        public final static Property RegionIdName = new Property(17, String.class, "regionIdName", false, "REGION_ID_NAME");
        public final static Property RegionParentId = new Property(18, String.class, "regionParentId", false, "REGION_PARENT_ID");
        public final static Property RegionParentIdName = new Property(19, String.class, "regionParentIdName", false, "REGION_PARENT_ID_NAME");
        public final static Property ReporterId = new Property(20, String.class, "reporterId", false, "REPORTER_ID");
        public final static Property ReporterName = new Property(21, String.class, "reporterName", false, "REPORTER_NAME");
        public final static Property Cover = new Property(22, String.class, "cover", false, "COVER");
        /**
         * The last ordinal is 23, so the table has 24 columns and the highest bind index is 24.
         */
        public final static Property PicPaths = new Property(23, String.class, "picPaths", false, "PIC_PATHS");
    }


    public WriteActicleModelDao(DaoConfig config) {
        super(config);
    }
    
    public WriteActicleModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated setup calls leave an existing table
        // untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid; the four
        // primitive fields are NOT NULL, and every String column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"WRITE_ACTICLE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"WRITE_ACTICLE_ID\" INTEGER NOT NULL ," + // 1: writeActicleId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"IS_CITY\" INTEGER NOT NULL ," + // 3: isCity
                "\"VALUE\" TEXT," + // 4: value
                "\"TITLE\" TEXT," + // 5: title
                "\"NEWS_SOURCE\" TEXT," + // 6: newsSource
                "\"SUMMARY\" TEXT," + // 7: summary
                "\"ARTICLE_TYPE_NAME\" TEXT," + // 8: articleTypeName
                "\"BATCH_NAME\" TEXT," + // 9: batchName
                "\"BATCH_ID\" TEXT," + // 10: batchId
                "\"VIDEO_CATEGORY_ID\" TEXT," + // 11: videoCategoryId
                "\"VIDEO_CATEGORY\" TEXT," + // 12: videoCategory
                "\"CATEGORY_ID\" TEXT," + // 13: categoryId
                "\"CATEGORY_ID_NAME\" TEXT," + // 14: categoryIdName
                "\"CATEGORY_NAME\" TEXT," + // 15: categoryName
                "\"REGION_ID\" TEXT," + // 16: regionId
                "\"REGION_ID_NAME\" TEXT," + // 17: regionIdName
                "\"REGION_PARENT_ID\" TEXT," + // 18: regionParentId
                "\"REGION_PARENT_ID_NAME\" TEXT," + // 19: regionParentIdName
                "\"REPORTER_ID\" TEXT," + // 20: reporterId
                "\"REPORTER_NAME\" TEXT," + // 21: reporterName
                "\"COVER\" TEXT," + // 22: cover
                "\"PIC_PATHS\" TEXT);"); // 23: picPaths
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRITE_ACTICLE_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WriteActicleModel entity) {
        // Clearing first matters because the statement is reused across entities: each null String
        // below is skipped, and a cleared parameter is NULL, so no value from the previous entity
        // leaks into this row.
        stmt.clearBindings();
        // The id is a primitive and always bound, so the row is stored with exactly getId() as its
        // _id, for example 0 for an entity whose id was never set.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWriteActicleId());
        // The int type is widened to a long for binding.
        stmt.bindLong(3, entity.getType());
        // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getIsCity() ? 1L: 0L);
 
        // From here on each String field is bound only when it is non-null, at index ordinal plus
        // one: value, ordinal 4, goes to index 5.
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String newsSource = entity.getNewsSource();
        if (newsSource != null) {
            stmt.bindString(7, newsSource);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
 
        String articleTypeName = entity.getArticleTypeName();
        if (articleTypeName != null) {
            stmt.bindString(9, articleTypeName);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(10, batchName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(11, batchId);
        }
 
        String videoCategoryId = entity.getVideoCategoryId();
        if (videoCategoryId != null) {
            stmt.bindString(12, videoCategoryId);
        }
 
        String videoCategory = entity.getVideoCategory();
        if (videoCategory != null) {
            stmt.bindString(13, videoCategory);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(14, categoryId);
        }
 
        String categoryIdName = entity.getCategoryIdName();
        if (categoryIdName != null) {
            stmt.bindString(15, categoryIdName);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(16, categoryName);
        }
 
        // The region fields take indices 17 to 20 in the order id, id name, parent id, parent id
        // name, matching ordinals 16 to 19.
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(17, regionId);
        }
 
        String regionIdName = entity.getRegionIdName();
        if (regionIdName != null) {
            stmt.bindString(18, regionIdName);
        }
 
        String regionParentId = entity.getRegionParentId();
        if (regionParentId != null) {
            stmt.bindString(19, regionParentId);
        }
 
        String regionParentIdName = entity.getRegionParentIdName();
        if (regionParentIdName != null) {
            stmt.bindString(20, regionParentIdName);
        }
 
        String reporterId = entity.getReporterId();
        if (reporterId != null) {
            stmt.bindString(21, reporterId);
        }
 
        String reporterName = entity.getReporterName();
        if (reporterName != null) {
            stmt.bindString(22, reporterName);
        }
 
        // cover and picPaths are the last two columns, at indices 23 and 24; a column added after
        // them would take index 25 and offset 24.
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(23, cover);
        }
 
        String picPaths = entity.getPicPaths();
        if (picPaths != null) {
            stmt.bindString(24, picPaths);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WriteActicleModel entity) {
        // Mirrors the DatabaseStatement overload line for line, for Android's SQLiteStatement; any
        // change to bind order or null handling has to be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWriteActicleId());
        stmt.bindLong(3, entity.getType());
        // Same 1 or 0 encoding as the other overload, so rows written through either path read
        // back alike.
        stmt.bindLong(4, entity.getIsCity() ? 1L: 0L);
 
        // Nullable Strings again bind only when present; indices 5 through 24 must stay identical
        // to the first overload.
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String newsSource = entity.getNewsSource();
        if (newsSource != null) {
            stmt.bindString(7, newsSource);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
 
        String articleTypeName = entity.getArticleTypeName();
        if (articleTypeName != null) {
            stmt.bindString(9, articleTypeName);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(10, batchName);
        }
 
        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(11, batchId);
        }
 
        String videoCategoryId = entity.getVideoCategoryId();
        if (videoCategoryId != null) {
            stmt.bindString(12, videoCategoryId);
        }
 
        String videoCategory = entity.getVideoCategory();
        if (videoCategory != null) {
            stmt.bindString(13, videoCategory);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(14, categoryId);
        }
 
        String categoryIdName = entity.getCategoryIdName();
        if (categoryIdName != null) {
            stmt.bindString(15, categoryIdName);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(16, categoryName);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(17, regionId);
        }
 
        String regionIdName = entity.getRegionIdName();
        if (regionIdName != null) {
            stmt.bindString(18, regionIdName);
        }
 
        String regionParentId = entity.getRegionParentId();
        if (regionParentId != null) {
            stmt.bindString(19, regionParentId);
        }
 
        String regionParentIdName = entity.getRegionParentIdName();
        if (regionParentIdName != null) {
            stmt.bindString(20, regionParentIdName);
        }
 
        String reporterId = entity.getReporterId();
        if (reporterId != null) {
            stmt.bindString(21, reporterId);
        }
 
        String reporterName = entity.getReporterName();
        if (reporterName != null) {
            stmt.bindString(22, reporterName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(23, cover);
        }
 
        String picPaths = entity.getPicPaths();
        if (picPaths != null) {
            stmt.bindString(24, picPaths);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this table's slice of the row, so it is read at
        // offset plus 0 and boxed into a Long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WriteActicleModel readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order and must line up with the WriteActicleModel
        // constructor's parameter order; offset lets the same code read rows where this table's
        // columns start after other columns, so with offset 5 the title is read from column 10.
        WriteActicleModel entity = new WriteActicleModel( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // writeActicleId
            cursor.getInt(offset + 2), // type
            cursor.getShort(offset + 3) != 0, // isCity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // newsSource
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // summary
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // articleTypeName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // batchName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // batchId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // videoCategoryId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // videoCategory
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // categoryId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // categoryIdName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // categoryName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // regionId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // regionIdName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // regionParentId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // regionParentIdName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // reporterId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // reporterName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cover
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // picPaths
        );
        // Returns a new instance on each call; the overload below is the one that reuses an
        // existing object.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WriteActicleModel entity, int offset) {
        // Refreshes every field of an existing entity, id included, from the same offsets the
        // constructor form uses.
        entity.setId(cursor.getLong(offset + 0));
        entity.setWriteActicleId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        // getShort(...) != 0 reads 1 and any other nonzero value as true, and 0 as false.
        entity.setIsCity(cursor.getShort(offset + 3) != 0);
        // Checking isNull before getString makes a NULL column an explicit Java null rather than
        // relying on what getString returns for it.
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewsSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArticleTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBatchName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBatchId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideoCategoryId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideoCategory(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCategoryId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCategoryIdName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCategoryName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRegionId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRegionIdName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRegionParentId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRegionParentIdName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReporterId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReporterName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCover(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // picPaths at offset 23 is the last column read; readEntity and bindValues both end at the
        // same column.
        entity.setPicPaths(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WriteActicleModel entity, long rowId) {
        // rowId is the row id SQLite reports for the insert; since _id is the rowid, it equals the
        // stored _id, and writing it back keeps the object's id in step with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WriteActicleModel entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            // The primitive id is boxed, so a non-null entity never has a null key; an entity with
            // id 0 has key 0.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports true to AbstractDao; updateKeyAfterInsert and the in-place readEntity both
        // change existing entity objects.
        return true;
    }
    
}
