/*
 * Keeps PushMark rows, each holding the commetDataId of a stored push, through a lazily created
 * singleton over a greenDAO session on DBManager's database. Rows are inserted one at a time,
 * listed, cleared, or removed by that id.
 */
package com.caldara.sytania.my.notification.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.PushMark;
import com.greendao.model.PushMarkDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBPushMark {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DBPushMark dbPushMark;
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private PushMarkDao pushMarkDao;
    private DBPushMark(Context context){
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(this.context).getReadableDatabase());// 得到管理者
        daoSession = daoMaster.newSession();// 得到会话
        pushMarkDao = daoSession.getPushMarkDao();//获取pushMarkDao
    }

    public static DBPushMark getInstance(){
        if (dbPushMark == null){
            synchronized (DBPushMark.class){
                if (dbPushMark == null){
                    dbPushMark = new DBPushMark(ContextUtil.getContext());
                }
            }
        }
        return dbPushMark;
    }

    /**
     * 插入一个xx，但是xx不一定有id，所以可以选择insert还是insertOrReplace
     * @param pushMark
     */
    public void inset(PushMark pushMark){
        // A null mark is ignored; anything else goes through plain insert.
        if (pushMark != null){
            pushMarkDao.insert(pushMark);
        }
    }


    public List<PushMark> queryAll(){
        QueryBuilder<PushMark> qb = pushMarkDao.queryBuilder();
        return qb.list();

    }

    public void clear(){
        pushMarkDao.deleteAll();
    }

    /**
     *
     *  CommetData 作为 PushMark 的 标记id
     * @param id
     */
    public void deleteById(long id ){
        // Builds a delete query on commetDataId, so every mark with that id is removed.
        // executeDeleteWithoutDetachingEntities leaves any already-loaded PushMark objects in the
        // session's identity scope.
        QueryBuilder<PushMark> qb = pushMarkDao.queryBuilder();
        DeleteQuery<PushMark> bd = qb.where(PushMarkDao.Properties.CommetDataId.eq(id)).buildDelete();
         bd.executeDeleteWithoutDetachingEntities();
    }

}
