/*
 * Holds the schema version and the full list of entity DAOs, and turns an open database into
 * sessions. The constructor registers each DAO class, so the inherited config map holds one
 * DaoConfig per table. newSession passes that map to DaoSession, which copies the configs. The
 * static createAllTables and dropAllTables run each DAO's DDL, and the nested OpenHelper and
 * DevOpenHelper hook them into database creation and version upgrades. The usual order is helper,
 * then getWritableDb, then DaoMaster, then newSession, as newDevSession shows.
 */
package com.greendao.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. Raising it on a device whose stored
     * version is older triggers onUpgrade, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO listed here must also appear in dropAllTables and in the constructor, or these
        // paths never drop or configure its table.
        AdItemsBeanDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        ChannelItemDao.createTable(db, ifNotExists);
        CommetDataDao.createTable(db, ifNotExists);
        DQ_ChannelDao.createTable(db, ifNotExists);
        DQ_DataDao.createTable(db, ifNotExists);
        DQ_FlDao.createTable(db, ifNotExists);
        Fans_ItemDao.createTable(db, ifNotExists);
        Follow_ItemDao.createTable(db, ifNotExists);
        JiZhe_ItemDao.createTable(db, ifNotExists);
        MyNewsMaterial_ItemDao.createTable(db, ifNotExists);
        NewsMaterial_ItemDao.createTable(db, ifNotExists);
        PushMarkDao.createTable(db, ifNotExists);
        PushModelDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        VedioCategoryMiniDao.createTable(db, ifNotExists);
        WelcomePageDao.createTable(db, ifNotExists);
        WriteActicleModelDao.createTable(db, ifNotExists);
        ZX_DataDao.createTable(db, ifNotExists);
        ZX_Data_LocationDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true lets an upgrade go ahead when an older schema lacked one of these tables.
        AdItemsBeanDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        ChannelItemDao.dropTable(db, ifExists);
        CommetDataDao.dropTable(db, ifExists);
        DQ_ChannelDao.dropTable(db, ifExists);
        DQ_DataDao.dropTable(db, ifExists);
        DQ_FlDao.dropTable(db, ifExists);
        Fans_ItemDao.dropTable(db, ifExists);
        Follow_ItemDao.dropTable(db, ifExists);
        JiZhe_ItemDao.dropTable(db, ifExists);
        MyNewsMaterial_ItemDao.dropTable(db, ifExists);
        NewsMaterial_ItemDao.dropTable(db, ifExists);
        PushMarkDao.dropTable(db, ifExists);
        PushModelDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        VedioCategoryMiniDao.dropTable(db, ifExists);
        WelcomePageDao.dropTable(db, ifExists);
        WriteActicleModelDao.dropTable(db, ifExists);
        ZX_DataDao.dropTable(db, ifExists);
        ZX_Data_LocationDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file named by name, running onCreate or onUpgrade
        // first as the stored version requires.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass records a DaoConfig for each class in daoConfigMap. DaoSession looks up
        // every one of these, and fails if a class is left out here.
        registerDaoClass(AdItemsBeanDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(ChannelItemDao.class);
        registerDaoClass(CommetDataDao.class);
        registerDaoClass(DQ_ChannelDao.class);
        registerDaoClass(DQ_DataDao.class);
        registerDaoClass(DQ_FlDao.class);
        registerDaoClass(Fans_ItemDao.class);
        registerDaoClass(Follow_ItemDao.class);
        registerDaoClass(JiZhe_ItemDao.class);
        registerDaoClass(MyNewsMaterial_ItemDao.class);
        registerDaoClass(NewsMaterial_ItemDao.class);
        registerDaoClass(PushMarkDao.class);
        registerDaoClass(PushModelDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(VedioCategoryMiniDao.class);
        registerDaoClass(WelcomePageDao.class);
        registerDaoClass(WriteActicleModelDao.class);
        registerDaoClass(ZX_DataDao.class);
        registerDaoClass(ZX_Data_LocationDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // With Session scope, entities loaded with the same key within one session come back as
        // the same object. Each call builds a new session with its own scopes.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares SCHEMA_VERSION with the version stored in the file to choose
            // between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs on a newly created file and, from DevOpenHelper, right after every table
            // is dropped, so plain CREATE TABLE without IF NOT EXISTS is enough.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before onCreate, which creates tables without IF NOT EXISTS and
            // would fail on any table that survived. Every row in every table is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
