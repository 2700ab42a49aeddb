/*
 * Wraps a greenDAO session over the app database to read and write welcome-page rows through one
 * lazily created shared instance. Each lookup builds a fresh QueryBuilder and returns either the
 * first matching row or null, never an empty list. Writes insert, update a row matched by
 * startimgId, delete rows that have ended, or replace the whole table with one row.
 */
package com.caldara.sytania.boot.model;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.WelcomePage;
import com.greendao.model.WelcomePageDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WelcomePageDB {
    private DaoSession daoSession;
    private WelcomePageDao regionDao;
    private DaoMaster daoMaster;
    private Context context;
    /**
     * volatile makes the fully constructed instance visible to other threads in the double-checked
     * getInstance.
     */
    private static volatile WelcomePageDB regionDB=null;
    private WelcomePageDB(Context context){
        this.context=context;
        daoMaster=new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession=daoMaster.newSession();
        regionDao=daoSession.getWelcomePageDao();

    }
    /**
     * Checks twice, once outside and once inside the class lock, so only one instance is built
     * even if two threads call getInstance together; it takes its context from ContextUtil.
     */
    public static WelcomePageDB getInstance(){
        if(regionDB==null){
            synchronized (WelcomePageDB .class){
                if(regionDB==null){
                    regionDB=new WelcomePageDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }
    public void insert(WelcomePage region){
        if(region!=null){
            regionDao.insert(region);
        }
    }

    /**
     * Returns null instead of an empty list when the table is empty, so callers must check for
     * null; each list() call runs the query again.
     */
    public List<WelcomePage> queryAll(){
        QueryBuilder<WelcomePage> qb= regionDao.queryBuilder();
        if(qb.list()==null||qb.list().size()==0){
            return null;
        }else{
            return qb.list();
        }
    }

    public WelcomePage queryFrist(){
        QueryBuilder<WelcomePage> qb= regionDao.queryBuilder();
        if(qb.list()==null||qb.list().size()==0){
            return null;
        }else{
            return qb.list().get(0);
        }
    }
    public WelcomePage queryFrist(long time){
        QueryBuilder<WelcomePage> qb= regionDao.queryBuilder();
        // Both bounds are strict: a row is active only when startTime < time < endTime, so a row
        // starting exactly at time is not returned.
        qb.where(WelcomePageDao.Properties.StartTime.lt(time),WelcomePageDao.Properties.EndTime.gt(time));
        if(qb.list()==null||qb.list().size()==0){
            return null;
        }else{
            return qb.list().get(0);
        }
    }
    public WelcomePage queryFrist(int startimgId){
        QueryBuilder<WelcomePage> qb= regionDao.queryBuilder();
        qb.where(WelcomePageDao.Properties.StartimgId.eq(startimgId));
        if(qb.list()==null||qb.list().size()==0){
            return null;
        }else{
            return qb.list().get(0);
        }
    }
    /**
     * Deletes every row whose endTime is strictly less than time; a row ending exactly at time is
     * kept.
     */
    public void clear(long time){
        QueryBuilder<WelcomePage> qb= regionDao.queryBuilder();
        qb.where(WelcomePageDao.Properties.EndTime.lt(time));
        if(qb.list() != null||qb.list().size()>0){
            for (WelcomePage d :qb.list()){
                regionDao.delete(d);
            }
        }
    }

    /**
     * Empties the table first; a null argument is dropped by insert, which leaves the table empty.
     */
    public void clearAndSave(WelcomePage  dq_channel){
        regionDao.deleteAll();
        insert(dq_channel);
    }
    /**
     * Finds the stored row with the same startimgId and copies every field from data onto it,
     * including id, before insertOrReplace; when no row matches, nothing is written.
     */
    public void update(WelcomePage  data) {
        QueryBuilder<WelcomePage> qb = regionDao.queryBuilder();
        qb.where(WelcomePageDao.Properties.StartimgId.eq(data.getStartimgId()));
        List<WelcomePage> list=qb.list();
        if(list==null||list.size()==0){

        }else{
            WelcomePage temp=list.get(0);
            temp.setId(data.getId());
            temp.setAdLink(data.getAdLink());
            temp.setEndTime(data.getEndTime());
            temp.setPic(data.getPic());
            temp.setStartimgId(data.getStartimgId());
            temp.setStartTime(data.getStartTime());
            regionDao.insertOrReplace(temp);
        }
    }
}
