/*
 * Wraps the greenDAO CommetData table in a lazily created, process-wide singleton. getInstance
 * builds it once from ContextUtil's context, opening a DaoSession on DBManager's database and
 * keeping its CommetDataDao. Callers insert single rows or lists, read all rows, look a row up by
 * commetDataId, or delete every row.
 */
package com.caldara.sytania.my.notification.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.CommetData;
import com.greendao.model.CommetDataDao;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBCommetData {
    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DBCommetData dbCommetData;
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private CommetDataDao commetDataDao;
    private DBCommetData(Context context){
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(this.context).getReadableDatabase());// 得到管理者
        daoSession = daoMaster.newSession();// 得到会话
        commetDataDao = daoSession.getCommetDataDao();//获取commetDataDao
    }
    public static DBCommetData getInstance(){
        if (dbCommetData == null){
            synchronized (DBCommetData.class){
                if (dbCommetData == null){
                    dbCommetData = new DBCommetData(ContextUtil.getContext());
                }
            }
        }
        return dbCommetData;
    }

    /**
     * 插入一个xx，但是xx不一定有id，所以可以选择insert还是insertOrReplace
     * @param commetData
     */
    public void insetXx(CommetData commetData){
        // A null argument is ignored. The row is written with plain insert, not insertOrReplace.
        if (commetData != null){
            commetDataDao.insert(commetData);
        }
    }

    public void insetUserList(List<CommetData> list){
        // Null or empty lists are skipped; otherwise every row goes in one transaction.
        if (list != null && !list.isEmpty()){
            commetDataDao.insertInTx(list);
        }
    }

    public List<CommetData> queryAllXx(){
        QueryBuilder<CommetData> qb = commetDataDao.queryBuilder();
        return qb.list();
    }

    /**
     * 根据 commetDataId 查询
     * @param commetDataId
     * @return
     */
    public CommetData queryById(long commetDataId){
        QueryBuilder<CommetData> qb = commetDataDao.queryBuilder();
        qb.where(CommetDataDao.Properties.CommetDataId.eq(commetDataId));
        // Returns the first row whose commetDataId matches, or null when none do.
        if (qb.list() == null || qb.list().size() == 0){
            return null;
        }
        return qb.list().get(0);
    }

    public void clear(){
        commetDataDao.deleteAll();
    }

}
