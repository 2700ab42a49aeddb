/*
 * Lazily created singleton over the greenDAO table of cached news items. GetNewsInfo writes
 * downloaded banners and list items through updateORsave. It reads them back through query, where
 * a flag keeps banners and ordinary items apart. Only insert skips an articleId that is already
 * stored. The list writers save whatever they are given.
 */
package com.caldara.sytania.home_page.information.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.ZX_Data_Location;
import com.greendao.model.ZX_Data_LocationDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZX_Data_LocationDB {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private ZX_Data_LocationDao regionDao;
    private Context context;
    /**
     * Volatile, so the double-checked locking in getInstance cannot publish a half-built instance.
     */
    private static volatile ZX_Data_LocationDB regionDB;

    private ZX_Data_LocationDB(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).
                getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getZX_Data_LocationDao();
    }


    /**
     * The instance is created once, under the class lock. Later calls skip the lock because the
     * field is already set.
     */
    public static ZX_Data_LocationDB getInstance() {
        if (regionDB == null) {
            synchronized (ZX_Data_LocationDB.class) {
                if (regionDB == null) {
                    regionDB = new ZX_Data_LocationDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    /**
     * 插入
     */
    public void insert(ZX_Data_Location region) {
        // Duplicates are judged by articleId: a second item with the same id is silently dropped.
        if (region != null && queryByArticleId(region.getArticleId()) == null) {
            regionDao.insert(region);
        }
    }

    /**
     * 插入一组
     */
    public void insetList(List<ZX_Data_Location> list) {
        // A null or empty list is ignored. Otherwise every row is inserted in one transaction,
        // with no duplicate check.
        if (list != null && !list.isEmpty()) {
            regionDao.insertInTx(list);
        }
    }

    /**
     * 查询地区信息
     *
     * @param isBanner   是否是轮播图  true 是
     * @param categoryId 分类Id
     * @param regionId   地区ID
     */
    public List<ZX_Data_Location> query(boolean isBanner, int categoryId, String regionId) {
        // Each where call adds a condition that must also hold. For example, query(true, 0, null)
        // returns every banner row, and query(false, 3, "12") returns only non-banner rows in
        // category 3 and region "12".
        QueryBuilder<ZX_Data_Location> qb = regionDao.queryBuilder();
        qb.where(ZX_Data_LocationDao.Properties.IsRun.eq(isBanner));
        if (categoryId > 0) {
            qb.where(ZX_Data_LocationDao.Properties.CategoryId.eq(categoryId));
        }
        if (regionId != null) {
            qb.where(ZX_Data_LocationDao.Properties.RegionId.eq(regionId));
        }
        // Returns null instead of an empty list when nothing matches, so callers must check for
        // null.
        if (qb.list() != null && qb.list().size() != 0) {
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * 根据articleId查询
     * 避免重复添加
     */
    public ZX_Data_Location queryByArticleId(int articleId) {
        // Returns the first row with this articleId, or null. insert uses it to decide whether to
        // add a row.
        QueryBuilder<ZX_Data_Location> qb = regionDao.queryBuilder();
        qb.where(ZX_Data_LocationDao.Properties.ArticleId.eq(articleId));
        if (qb.list() != null && qb.list().size() != 0) {
            return qb.list().get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询所有地区信息
     */
    public List<ZX_Data_Location> queryAll() {
        // Returns the result list directly, so an empty table gives an empty list, not null.
        QueryBuilder<ZX_Data_Location> qb = regionDao.queryBuilder();
        return qb.list();
    }


    /**
     * 更新数据库，没有则添加，有则更新
     */
    public void updateORsave(List<ZX_Data_Location> Regions) {
        // A null list is ignored. Rows that share a key with stored rows replace them, and the
        // others are inserted, all in one transaction.
        if(Regions!=null){
            regionDao.insertOrReplaceInTx(Regions);
        }
    }

}
