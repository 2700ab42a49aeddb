/*
 * Maps PushMark objects to the PUSH_MARK table for greenDAO. Static methods create and drop the
 * table, the bindValues overloads write an entity's one column into a prepared statement, and the
 * readEntity overloads build a new entity from a cursor row or refill an existing one. The table
 * has no primary key, so the key type is Void and every key hook returns null.
 */
package com.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PushMarkDao extends AbstractDao<PushMark, Void> {

    public static final String TABLENAME = "PUSH_MARK";

    /**
     * 实体属性与数据库列的对应关系
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor column offset + 0 and to bind index 1 below.
         */
        public final static Property CommetDataId = new Property(0, long.class, "commetDataId", false, "COMMET_DATA_ID");
    }


    public PushMarkDao(DaoConfig config) {
        super(config);
    }

    public PushMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建基础表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The UNIQUE constraint makes SQLite reject a second row with the same COMMET_DATA_ID, so
        // inserting an id that is already stored fails instead of adding a duplicate row.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MARK\" (" +
                "\"COMMET_DATA_ID\" INTEGER NOT NULL UNIQUE );"); // 0: commetDataId
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMark entity) {
        // Clearing first stops a reused statement from keeping a value left over from the previous
        // entity; SQL bind indexes start at 1, so index 1 is the first and only column.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCommetDataId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMark entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCommetDataId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public PushMark readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity's data starts in the row, so the same code works
        // when the row holds other columns before it.
        PushMark entity = new PushMark(
                cursor.getLong(offset + 0) // commetDataId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushMark entity, int offset) {
        entity.setCommetDataId(cursor.getLong(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(PushMark entity, long rowId) {
        // 没有主键，无需回写
        return null;
    }

    @Override
    public Void getKey(PushMark entity) {
      return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
