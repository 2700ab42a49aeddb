/*
 * Gives process-wide access to the greenDAO table of VedioCategoryMini rows that caches the
 * category list. getInstance builds one instance on first use from the application context and
 * opens a session on the DBManager database. The other methods insert, read, replace or upsert
 * rows through the single VedioCategoryMiniDao.
 */
package com.caldara.sytania.vedio.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.VedioCategoryMini;
import com.greendao.model.VedioCategoryMiniDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VedioCategoryMiniDB {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile VedioCategoryMiniDB regionDB;
    private DaoMaster    daoMaster;
    private DaoSession daoSession;
    private VedioCategoryMiniDao regionDao;
    private Context      context;

    private VedioCategoryMiniDB(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getVedioCategoryMiniDao();
    }

    /**
     * 单例
     * @return
     */
    public static VedioCategoryMiniDB getInstance() {
        if(regionDB==null) {
            synchronized (VedioCategoryMiniDB.class){
                if(regionDB==null) {
                    regionDB = new VedioCategoryMiniDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }
    /**
     * 添加一个分类
     */
    public void insert(VedioCategoryMini region) {
        if (region != null) {
            regionDao.insert(region);
        }
    }

    /**
     * 插入分类集合
     */
    public void insetList(List<VedioCategoryMini> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // All rows go in as one transaction; a null or empty list returns early without touching
        // the table.
        regionDao.insertInTx(list);
    }


    /**
     * 查询所有
     */
    public List<VedioCategoryMini> queryAll() {
        QueryBuilder<VedioCategoryMini> qb = regionDao.queryBuilder();
        return qb.list();

    }




    /**
     * 清空数据接着直接保存
     */
    public void clearAndSave(List<VedioCategoryMini> list) {
        // Deletion runs first and outside the insert transaction, so a null or empty list leaves
        // the table empty.
        regionDao.deleteAll();
        insetList(list);
    }

    /**
     * @param Regions 需要更新或者保存的集合数据,如果目标没有对应的主键,则是保存,否则替换
     */
    public void updateORsave(List<VedioCategoryMini> Regions) {
        // All rows are written in one transaction.
        regionDao.insertOrReplaceInTx(Regions);

    }



}
