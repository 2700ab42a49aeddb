/*
 * Lazily created, process-wide access to the greenDAO table of news material items. The presenter
 * uses it as an offline cache: it is cleared and refilled with each fresh first page, and read
 * back before a request or after one fails.
 */
package com.caldara.sytania.discovery.news_material.list.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.NewsMaterial_Item;
import com.greendao.model.NewsMaterial_ItemDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBNewsMaterial_Item {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DBNewsMaterial_Item dbNewsMaterial_Item;
    private Context context;

    /**
     * 该类mDaoMaster中持有已连接好的数据库
     * 数据库连接和DaoSession 初始化工作，在获取实例的时候就做好
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private NewsMaterial_ItemDao newsMaterial_ItemDao;

    private DBNewsMaterial_Item(Context context) {
        this.context = context;
        // The database, session and DAO are all opened once here, so every later call reuses the
        // same DAO.
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        newsMaterial_ItemDao = daoSession.getNewsMaterial_ItemDao();
    }

    /**
     * 单例模式，获取实例
     */
    public static DBNewsMaterial_Item getInstance() {

        // The first check skips locking once the instance exists, and the second check stops two
        // threads that both saw null from each building one.
        if (dbNewsMaterial_Item == null) {
            synchronized (DBNewsMaterial_Item.class) {
                if (dbNewsMaterial_Item == null) {
                    dbNewsMaterial_Item = new DBNewsMaterial_Item(ContextUtil.getContext());
                }
            }
        }
        return dbNewsMaterial_Item;
    }

    /**
     * 插入一组对象
     */
    public void insetUserList(List<NewsMaterial_Item> list) {
        // A null or empty list returns early, so no transaction is opened.
        if (list == null || list.isEmpty()) return;
        // All rows are written in one transaction, so a failure part way leaves none of this batch
        // stored.
        newsMaterial_ItemDao.insertInTx(list);
    }


    /**
     * 查询所有对象
     */
    public List<NewsMaterial_Item> queryAll() {
        QueryBuilder<NewsMaterial_Item> qb = newsMaterial_ItemDao.queryBuilder();
        return qb.list();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        newsMaterial_ItemDao.deleteAll();
    }

}
