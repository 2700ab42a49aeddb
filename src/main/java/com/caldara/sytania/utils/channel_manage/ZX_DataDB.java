/*
 * Caches the category list in the ZX_Data table through greenDAO, behind one lazily created
 * instance. ChannelManage replaces the whole table with clearAndSave after each successful
 * category fetch and reads it back with queryAll. queryByCategoryName looks up a single category
 * by its name.
 */
package com.caldara.sytania.utils.channel_manage;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.ZX_Data;
import com.greendao.model.ZX_DataDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZX_DataDB {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private ZX_DataDao regionDao;
    private Context context;
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile ZX_DataDB regionDB;

    private ZX_DataDB(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getZX_DataDao();
    }

    public static ZX_DataDB getInstance() {

        if (regionDB == null) {
            synchronized (ZX_DataDB.class) {
                if (regionDB == null) {
                    regionDB = new ZX_DataDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    /**
     * 存list数据
     *
     * @param regionList
     */
    public void insetRegionList(List<ZX_Data> regionList) {
        // Null or empty input writes nothing; any other list is inserted in one transaction.
        if (regionList != null && !regionList.isEmpty()) {
            regionDao.insertInTx(regionList);
        }
    }

    /**
     * 按栏目名查找，没有则返回null
     *
     * @param categoryName
     * @return
     */
    public ZX_Data queryByCategoryName(String categoryName) {
        QueryBuilder<ZX_Data> qb = regionDao.queryBuilder();
        qb.where(ZX_DataDao.Properties.CategoryName.eq(categoryName));
        // Each list() call runs the query again. The result is the first matching row, or null
        // when no category has that name.
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list().get(0);
    }


    /**
     * 查找全部
     *
     * @return
     */
    public List<ZX_Data> queryAll() {
        QueryBuilder<ZX_Data> qb = regionDao.queryBuilder();

        return qb.list();
    }


    /**
     * 删除全部
     */
    public void clear() {
        regionDao.deleteAll();
    }

    /**
     * 相当于清除且保存新数据
     *
     * @param regionList
     */
    public void clearAndSave(List<ZX_Data> regionList) {
        // Deletes before inserting, so a null or empty list leaves the cache empty rather than
        // keeping the old rows.
        regionDao.deleteAll();
        insetRegionList(regionList);
    }
}
