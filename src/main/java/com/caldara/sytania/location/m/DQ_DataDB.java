/*
 * Wraps the greenDAO table of DQ_Data region rows in a lazily created singleton. The DAO is built
 * once from the database that DBManager opens. Most single-row and filtered queries turn an empty
 * result into null. queryAll and queryAllCity return the list as is. clearAndSave replaces the
 * whole table, and GetDQDatas uses it to cache each successful download. Presenter_City then reads
 * that cache through queryAll or queryAllCity.
 */
package com.caldara.sytania.location.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DQ_Data;
import com.greendao.model.DQ_DataDao;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DQ_DataDB {
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile DQ_DataDB regionDB;
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DQ_DataDao regionDao;

    private DQ_DataDB(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getDQ_DataDao();
    }

    /**
     * Takes its context from ContextUtil, so callers need no Context. The second null check inside
     * the lock stops two threads from each building an instance.
     */
    public static DQ_DataDB getInstance() {
        if (regionDB == null) {
            synchronized (DQ_DataDB.class) {
                if (regionDB == null)
                    regionDB = new DQ_DataDB(ContextUtil.getContext());
            }
        }
        return regionDB;
    }

    /**
     * Null rows are ignored. Rows whose regionId is already stored are skipped, so inserting the
     * same region twice leaves one row.
     */
    public void insert(DQ_Data region) {

        if (region != null) {
            if (queryByRegionId(region.getRegionId()) == null) {
                regionDao.insert(region);
            }
        }

    }

    /**
     * Inserts the whole list in one transaction and ignores a null or empty list. Unlike insert,
     * it makes no duplicate-regionId check.
     */
    public void insetList(List<DQ_Data> list) {
        if (list != null && !list.isEmpty()) {
            regionDao.insertInTx(list);
        }
    }

    /**
     * Returns the first row of the table, or null when the table is empty.
     */
    public DQ_Data queryFrist() {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list().get(0);
    }

    /**
     * Returns null rather than an empty list when no row has this level, so callers must
     * null-check.
     */
    public List<DQ_Data> query(int level) {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(level));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    public DQ_Data queryFrist(int level) {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(level));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list().get(0);
    }

    /**
     * The two where clauses combine with AND, so a row must match both the level and the parent
     * id.
     */
    public DQ_Data queryFrist(int level, int regionParentId) {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(level));
        qb.where(DQ_DataDao.Properties.RegionParentId.eq(regionParentId));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list().get(0);
    }

    public List<DQ_Data> query(int level, int regionParentId) {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(level));
        qb.where(DQ_DataDao.Properties.RegionParentId.eq(regionParentId));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    /**
     * Same filter as the int overload, but the parent id is compared as a String.
     */
    public List<DQ_Data> query(int level, String regionParentId) {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(level));
        qb.where(DQ_DataDao.Properties.RegionParentId.eq(regionParentId));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    /**
     * Finds the level-1 row named region, then returns the level-2 rows whose parent id is that
     * row's regionId. It requires such a level-1 row to exist; otherwise dq_data is null at the
     * next lookup.
     */
    public List<DQ_Data> queryAllSameParent(String region) {
        DQ_Data dq_data = query(region, 1);
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(2));
        qb.where(DQ_DataDao.Properties.RegionParentId.eq(dq_data.getRegionId()));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    /**
     * Returns the first row with this regionId, or null. insert uses it as its duplicate check.
     */
    public DQ_Data queryByRegionId(String regionId) {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.RegionId.eq(regionId));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list().get(0);
    }

    public DQ_Data query(String regionName, int level) {

        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.RegionName.eq(regionName));
        qb.where(DQ_DataDao.Properties.Level.eq(level));
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list().get(0);
    }

    /**
     * Unlike the queries above, there is no null-for-empty mapping here, so an empty table yields
     * whatever list() returns.
     */
    public List<DQ_Data> queryAll() {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        return qb.list();
    }

    /**
     * Gives the same level-2 selection as GetDQDatas.OnlyCityDatas, but done in the database.
     */
    public List<DQ_Data> queryAllCity() {
        QueryBuilder<DQ_Data> qb = regionDao.queryBuilder();
        qb.where(DQ_DataDao.Properties.Level.eq(2));
        return qb.list();
    }

    /**
     * Deletes every row before inserting. A null or empty list therefore leaves the table empty.
     */
    public void clearAndSave(List<DQ_Data> list){
        regionDao.deleteAll();
        insetList(list);
    }

    /**
     * Rows with an existing key are replaced and new ones are inserted, all in one transaction.
     */
    public void updateORsave(List<DQ_Data> Regions) {
        regionDao.insertOrReplaceInTx(Regions);
    }
}
