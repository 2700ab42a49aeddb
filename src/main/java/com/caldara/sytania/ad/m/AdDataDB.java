/*
 * Provides process-wide greenDAO access to the stored ad items. A lazily built singleton wraps one
 * DAO opened from DBManager's database. Its methods insert, bulk insert, replace, query all, or
 * look up by advertisement id. Single inserts skip items whose advertisement id already exists,
 * while updateORsave uses insert-or-replace by key.
 */
package com.caldara.sytania.ad.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.AdItemsBean;
import com.greendao.model.AdItemsBeanDao;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AdDataDB {
    private Context context;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AdDataDB regionDB;
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private AdItemsBeanDao regionDao;

    private AdDataDB(Context context) {
        this.context = context;

        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getAdItemsBeanDao();

    }

    /**
     * The first call builds the instance from ContextUtil.getContext(). Every later call returns
     * that same instance.
     */
    public static AdDataDB getInstance() {
        if (null == regionDB) {
            synchronized (AdDataDB.class) {
                if (null == regionDB) {
                    regionDB = new AdDataDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    public void insert(AdItemsBean region) {
        if (null != region) {
            boolean flag = false;// 假设不存在
            // Duplicate check by advertisement id: a second item with the same id is dropped
            // without notice, and a null region is ignored.
            if (null != queryByAdvertiseMentId(region.getAdvertiseMentId())) {
                flag = true;
            }
            if (!flag) { // 不存在
                regionDao.insert(region);
            }
        }
    }

    public void insetList(List<AdItemsBean> list) {
        if (null != list && !list.isEmpty()) {
            regionDao.insertInTx(list);
        }
    }

    public List<AdItemsBean> queryAll() {
        QueryBuilder<AdItemsBean> qb = regionDao.queryBuilder();
        // The query runs up to three times. An empty table gives null rather than an empty list,
        // so callers must check for null.
        if (qb.list() == null || qb.list().size() == 0)
            return null;
        else
            return qb.list();
    }

    /**
     * 按广告ID查询
     *
     * @param AdvertiseMentId
     * @return 查到的第一条，没有时为null
     */
    public AdItemsBean queryByAdvertiseMentId(int AdvertiseMentId) {

        QueryBuilder<AdItemsBean> qb = regionDao.queryBuilder();
        qb.where(AdItemsBeanDao.Properties.AdvertiseMentId.eq(AdvertiseMentId));
        if (qb.list() == null || qb.list().size() == 0)
            return null;
        else
            return qb.list().get(0);
    }

    /**
     * 一次性添加
     *
     * @param list
     */
    public void clearAndSave(List<AdItemsBean> list) {

        // Every row is deleted before inserting, so a null or empty list leaves the table empty.
        regionDao.deleteAll();
        insetList(list);
    }

    /**
     * 一次性添加
     *
     * @param Regions
     */
    public void updateORsave(List<AdItemsBean> Regions) {
        regionDao.insertOrReplaceInTx(Regions);
    }

}
