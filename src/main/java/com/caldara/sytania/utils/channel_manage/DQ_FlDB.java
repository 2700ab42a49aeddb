/*
 * Holds the region filter entries in the DQ_Fl table through greenDAO, behind one lazily created
 * instance. updataFlChannel clears the table and then inserts the rebuilt list; queryAll returns
 * the rows with no ordering applied.
 */
package com.caldara.sytania.utils.channel_manage;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DQ_Fl;
import com.greendao.model.DQ_FlDao;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 地区分类
 */
public class DQ_FlDB {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DQ_FlDao regionDao;
    private Context context;
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * built instance.
     */
    private static volatile DQ_FlDB regionDB;

    private DQ_FlDB(Context context) {
        this.context = context;
        // The session and DAO are opened on the database that DBManager provides for the context
        // passed in.
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getDQ_FlDao();
    }

    public static DQ_FlDB getInstance() {

        if (regionDB == null) {
            synchronized (DQ_FlDB.class) {
                if (regionDB == null) {
                    regionDB = new DQ_FlDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    /**
     * 存list数据
     *
     * @param list
     */
    public void insetList(List<DQ_Fl> list) {
        // Null or empty lists write nothing; any other list is inserted in one transaction.
        if (list != null && !list.isEmpty()) {
            regionDao.insertInTx(list);
        }
    }

    /**
     * 查找全部
     *
     * @return
     */
    public List<DQ_Fl> queryAll() {
        QueryBuilder<DQ_Fl> qb = regionDao.queryBuilder();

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
     * @param flList
     */
    public void clearAndSave(List<DQ_Fl> flList) {
        // Deletes first, so passing null or an empty list leaves the table empty.
        regionDao.deleteAll();
        insetList(flList);
    }
}
