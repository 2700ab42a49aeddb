/*
 * Wraps greenDAO access to the MyNewsMaterial_Item table behind a lazily created singleton. The
 * constructor builds a DaoMaster over the database from DBManager, opens one session and keeps
 * that session's DAO. All methods share that DAO to insert, list and delete rows.
 */
package com.caldara.sytania.discovery.news_material.my.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.MyNewsMaterial_Item;
import com.greendao.model.MyNewsMaterial_ItemDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBMyNewsMaterial_Item {
    private Context context;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DBMyNewsMaterial_Item dbMyNewsMaterial_Item;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private MyNewsMaterial_ItemDao myNewsMaterial_ItemDao;

    /**
     * Private, so only getInstance creates it, and always with ContextUtil's context.
     */
    private DBMyNewsMaterial_Item(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        myNewsMaterial_ItemDao = daoSession.getMyNewsMaterial_ItemDao();

    }

    /**
     * 保持线程同步确保返回的是同一个实例
     */
    public static DBMyNewsMaterial_Item getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building one.
        if (dbMyNewsMaterial_Item == null) {
            synchronized (DBMyNewsMaterial_Item.class) {
                if (dbMyNewsMaterial_Item == null) {
                    dbMyNewsMaterial_Item = new DBMyNewsMaterial_Item(ContextUtil.getContext());
                }
            }
        }
        return dbMyNewsMaterial_Item;
    }


    public void insetUserList(List<MyNewsMaterial_Item> list) {
        // A null or empty list does nothing; otherwise every row is inserted in one transaction.
        if (list != null && !list.isEmpty()) {
            myNewsMaterial_ItemDao.insertInTx(list);
        }
    }


    public List<MyNewsMaterial_Item> queryAll() {
        QueryBuilder<MyNewsMaterial_Item> qb = myNewsMaterial_ItemDao.queryBuilder();
        // No conditions or ordering are set, so every row comes back in the order the database
        // returns them.
        return qb.list();
    }

    public void delById(int discloseId){
        QueryBuilder<MyNewsMaterial_Item> qb = myNewsMaterial_ItemDao.queryBuilder();
        // Matches on DiscloseId, so zero, one or several rows may be deleted.
        DeleteQuery<MyNewsMaterial_Item> dq = qb.where(MyNewsMaterial_ItemDao.Properties.DiscloseId.eq(discloseId)).buildDelete();
        // Deletes directly in the database; entities this session has already loaded stay in its
        // cache.
        dq.executeDeleteWithoutDetachingEntities();
    }

    public void clear(){
        // Removes every row of the table.
        myNewsMaterial_ItemDao.deleteAll();
    }


}
