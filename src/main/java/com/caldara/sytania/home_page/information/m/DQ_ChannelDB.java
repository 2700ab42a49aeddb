/*
 * Lazily created singleton over the greenDAO table of region channels. getInstance builds the DAO
 * session once, from the application context. queryFrist reads the first row, and clearAndSave
 * empties the table before it inserts. The updateORsave overloads insert or replace rows in one
 * transaction. DqChannel and DbQuery read only the first row, and they replace the stored channel
 * through clearAndSave.
 */
package com.caldara.sytania.home_page.information.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DQ_Channel;
import com.greendao.model.DQ_ChannelDao;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DQ_ChannelDB {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DQ_ChannelDao regionDao;
    private Context context;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile DQ_ChannelDB regionDB;

    /**
     * The private constructor makes getInstance the only way to get this object.
     */
    private DQ_ChannelDB(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).
                getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getDQ_ChannelDao();
    }


    public static DQ_ChannelDB getInstance() {
        if (regionDB == null) {
            synchronized (DQ_ChannelDB.class) {
                if (regionDB == null) {
                    regionDB = new DQ_ChannelDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    public void insert(DQ_Channel region) {
        if (region != null) {
            regionDao.insert(region);
        }
    }
    /**
     * Returns the first row in the table's default order, or null when the table is empty. Callers
     * use null to mean that no channel has been saved yet.
     */
    public DQ_Channel queryFrist() {
        QueryBuilder<DQ_Channel> qb = regionDao.queryBuilder();
        if (qb.list() != null && qb.list().size() != 0) {
            return qb.list().get(0);
        } else {
            return null;
        }
    }

    /**
     * The delete comes first, so the table holds at most the row passed in. A null argument leaves
     * the table empty, because insert ignores null.
     */
    public void clearAndSave(DQ_Channel dq_channel) {
        regionDao.deleteAll();
        insert(dq_channel);
    }

    /**
     * Inserts the entity, or replaces the row that has the same key, inside a single transaction.
     */
    public void updateORsave(DQ_Channel Regions) {
        regionDao.insertOrReplaceInTx(Regions);
    }

     public void updateORsave(List<DQ_Channel> Regions) {
        regionDao.insertOrReplaceInTx(Regions);
    }
}
