package com.greendao.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's one greenDAO database: a single DevOpenHelper, shared by every DB wrapper, which builds
 * its own DaoMaster/DaoSession on the database returned here.
 */
public class DBManager {

    private static final String DB_NAME = "sytania.db";
    private static volatile DBManager mInstance;
    private DaoMaster.DevOpenHelper openHelper;

    private DBManager(Context context) {
        openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
    }

    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * SQLiteOpenHelper hands out the writable database here whenever it can be opened for writing,
     * so the wrappers both read and write through it.
     */
    public SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }
}
