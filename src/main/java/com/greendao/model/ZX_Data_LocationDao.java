/*
 * Maps ZX_Data_Location objects to the ZX__DATA__LOCATION SQLite table for greenDAO's AbstractDao.
 * bindValues copies the 16 fields into a reused insert or update statement, and the two readEntity
 * forms turn a cursor row back into a new or an existing entity; Properties, the CREATE TABLE
 * text, the bind indices and the cursor offsets must all follow one column order. There is no
 * primary key column, so the key type is Void and every key method returns null, while ARTICLE_ID
 * carries a UNIQUE constraint.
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
 * DAO for table "ZX__DATA__LOCATION".
*/
public class ZX_Data_LocationDao extends AbstractDao<ZX_Data_Location, Void> {

    public static final String TABLENAME = "ZX__DATA__LOCATION";

    /**
     * Properties of entity ZX_Data_Location.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * articleId and categoryId are ints, and everything else except the two booleans is a
         * String; the fourth argument is false for all sixteen, so none is a primary key.
         */
        public final static Property ArticleId = new Property(0, int.class, "articleId", false, "ARTICLE_ID");
        public final static Property CategoryId = new Property(1, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property RegionId = new Property(2, String.class, "regionId", false, "REGION_ID");
        public final static Property RegionParentId = new Property(3, String.class, "regionParentId", false, "REGION_PARENT_ID");
        /**
         * IsRun and IsLooked sit between the text columns at ordinals 4 and 5, so they bind at
         * indices 5 and 6.
         */
        public final static Property IsRun = new Property(4, boolean.class, "isRun", false, "IS_RUN");
        public final static Property IsLooked = new Property(5, boolean.class, "isLooked", false, "IS_LOOKED");
        public final static Property CategoryName = new Property(6, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Pic1 = new Property(8, String.class, "pic1", false, "PIC1");
        public final static Property Pic2 = new Property(9, String.class, "pic2", false, "PIC2");
        public final static Property Pic3 = new Property(10, String.class, "pic3", false, "PIC3");
        /**
         * The three counts are Strings stored as TEXT, so an SQL ORDER BY on them compares text:
         * "9" sorts after "10".
         */
        public final static Property LikeCount = new Property(11, String.class, "likeCount", false, "LIKE_COUNT");
        public final static Property CommentCount = new Property(12, String.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property LookCount = new Property(13, String.class, "lookCount", false, "LOOK_COUNT");
        /**
         * The times are also text; their format is whatever the caller stores, as nothing here
         * parses them.
         */
        public final static Property CreateTime = new Property(14, String.class, "createTime", false, "CREATE_TIME");
        public final static Property LastUpdateTime = new Property(15, String.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
    }


    public ZX_Data_LocationDao(DaoConfig config) {
        super(config);
    }
    
    public ZX_Data_LocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS, which does nothing on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ARTICLE_ID is NOT NULL UNIQUE, so a plain insert of a second row with the same article
        // id fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"ZX__DATA__LOCATION\" (" + //
                "\"ARTICLE_ID\" INTEGER NOT NULL UNIQUE ," + // 0: articleId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryId
                "\"REGION_ID\" TEXT," + // 2: regionId
                "\"REGION_PARENT_ID\" TEXT," + // 3: regionParentId
                "\"IS_RUN\" INTEGER NOT NULL ," + // 4: isRun
                "\"IS_LOOKED\" INTEGER NOT NULL ," + // 5: isLooked
                "\"CATEGORY_NAME\" TEXT," + // 6: categoryName
                "\"TITLE\" TEXT," + // 7: title
                "\"PIC1\" TEXT," + // 8: pic1
                "\"PIC2\" TEXT," + // 9: pic2
                "\"PIC3\" TEXT," + // 10: pic3
                "\"LIKE_COUNT\" TEXT," + // 11: likeCount
                "\"COMMENT_COUNT\" TEXT," + // 12: commentCount
                "\"LOOK_COUNT\" TEXT," + // 13: lookCount
                "\"CREATE_TIME\" TEXT," + // 14: createTime
                "\"LAST_UPDATE_TIME\" TEXT);"); // 15: lastUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true tolerates a missing table; with false, SQLite fails on it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZX__DATA__LOCATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ZX_Data_Location entity) {
        // Clearing first means every String skipped below for being null is stored as NULL, not as
        // the value bound for the previous entity.
        stmt.clearBindings();
        // The two int ids are always bound, widened to long; an unset articleId goes in as 0.
        stmt.bindLong(1, entity.getArticleId());
        stmt.bindLong(2, entity.getCategoryId());
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(3, regionId);
        }
 
        String regionParentId = entity.getRegionParentId();
        if (regionParentId != null) {
            stmt.bindString(4, regionParentId);
        }
        // The booleans are bound unconditionally as 1 or 0, unlike the nullable Strings around
        // them.
        stmt.bindLong(5, entity.getIsRun() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsLooked() ? 1L: 0L);
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        // The three picture fields bind at indices 9, 10 and 11, one above their ordinals 8, 9 and
        // 10.
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(9, pic1);
        }
 
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(10, pic2);
        }
 
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(11, pic3);
        }
 
        String likeCount = entity.getLikeCount();
        if (likeCount != null) {
            // likeCount is bound as a string just as it is; no numeric check happens before
            // binding.
            stmt.bindString(12, likeCount);
        }
 
        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(13, commentCount);
        }
 
        String lookCount = entity.getLookCount();
        if (lookCount != null) {
            stmt.bindString(14, lookCount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
 
        // lastUpdateTime at index 16 is the last parameter; the statement covers 16 columns.
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindString(16, lastUpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZX_Data_Location entity) {
        // Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must keep identical indices and null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getArticleId());
        stmt.bindLong(2, entity.getCategoryId());
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(3, regionId);
        }
 
        String regionParentId = entity.getRegionParentId();
        if (regionParentId != null) {
            stmt.bindString(4, regionParentId);
        }
        // Indices 5 and 6 here as well; swapping them in only one overload would store isRun and
        // isLooked crossed on one write path.
        stmt.bindLong(5, entity.getIsRun() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsLooked() ? 1L: 0L);
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(9, pic1);
        }
 
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(10, pic2);
        }
 
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(11, pic3);
        }
 
        String likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindString(12, likeCount);
        }
 
        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(13, commentCount);
        }
 
        String lookCount = entity.getLookCount();
        if (lookCount != null) {
            stmt.bindString(14, lookCount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
 
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindString(16, lastUpdateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ZX_Data_Location readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and must match the ZX_Data_Location constructor's
        // parameter order; with offset 2, for example, title at offset plus 7 is read from column
        // 9.
        ZX_Data_Location entity = new ZX_Data_Location( //
            cursor.getInt(offset + 0), // articleId
            cursor.getInt(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // regionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // regionParentId
            cursor.getShort(offset + 4) != 0, // isRun
            cursor.getShort(offset + 5) != 0, // isLooked
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic3
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // likeCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // commentCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lookCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // lastUpdateTime
        );
        // Each call builds a fresh object; nothing is cached here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZX_Data_Location entity, int offset) {
        // Updates an existing entity in place from the same offsets the constructor form reads.
        entity.setArticleId(cursor.getInt(offset + 0));
        entity.setCategoryId(cursor.getInt(offset + 1));
        // A NULL column becomes a Java null; the isNull check comes before getString for each text
        // column.
        entity.setRegionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegionParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads as true, so a row holding 2 becomes isRun true and is
        // written back later as 1.
        entity.setIsRun(cursor.getShort(offset + 4) != 0);
        entity.setIsLooked(cursor.getShort(offset + 5) != 0);
        entity.setCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLikeCount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommentCount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLookCount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The last column is read at offset 15, matching bind index 16.
        entity.setLastUpdateTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ZX_Data_Location entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ZX_Data_Location entity) {
        // Entities carry no key, so even a non-null entity returns null here.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports true to AbstractDao; the in-place readEntity above changes existing instances.
        return true;
    }
    
}
