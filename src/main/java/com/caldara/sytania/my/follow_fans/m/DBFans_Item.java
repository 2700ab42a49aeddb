/*
 * Keeps a local greenDAO cache of fan items behind a lazily created singleton. getInstance opens
 * one session on the shared database, and the insert, query-all and clear methods all go through
 * its single DAO. The presenter refreshes the cache by calling clear and then insetUserList.
 */
package com.caldara.sytania.my.follow_fans.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.Fans_Item;
import com.greendao.model.Fans_ItemDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBFans_Item {

    public static final String TYJZ = "0";
    public static final String ZLJZ = "1";
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Fans_ItemDao fans_ItemDao;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DBFans_Item dbFans_Item;

    private DBFans_Item(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        fans_ItemDao = daoSession.getFans_ItemDao();
    }

    public static DBFans_Item getInstance() {
        if (dbFans_Item == null) {
            synchronized (DBFans_Item.class) {
                if (dbFans_Item == null) {
                    // Built from ContextUtil's context, so callers never pass one in.
                    dbFans_Item = new DBFans_Item(ContextUtil.getContext());
                }
            }
        }
        return dbFans_Item;
    }

    public void insetUserList(List<Fans_Item> list) {
        // Null or empty lists are skipped, so insertInTx only runs with at least one row.
        if (list != null && !list.isEmpty()) {
            fans_ItemDao.insertInTx(list);//list必须有数据
        }
    }

    public List<Fans_Item> queryAllFollow_Fans_Item() {
        QueryBuilder<Fans_Item> qb = fans_ItemDao.queryBuilder();
        // Returns null, not an empty list, when the table has no rows, so every caller must
        // null-check.
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    public void clear() {
        fans_ItemDao.deleteAll();//清空
    }
}
