/*
 * Singleton data-access object for User rows stored through greenDAO. The one instance is created
 * lazily from ContextUtil.getContext() and keeps one DaoSession and its UserDao for every call.
 * Lookups match on the userId property rather than the primary key. queryById is the building
 * block that insertUser and insertOrUpdataUser use to choose between inserting and updating.
 * update reloads the stored row and copies every field onto it before writing it back.
 */
package com.caldara.sytania.my.login.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.User;
import com.greendao.model.UserDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBUser {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile DBUser dbUser;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

    private Context context;

    private DBUser(Context context) {

        this.context = context;
        // Every read and write of this class goes through a session opened on the database handle
        // that DBManager returns.
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
    }

    public static DBUser getInstance(){

        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (dbUser == null) {

            synchronized (DBUser.class) {

                if (dbUser == null) {

                    dbUser = new DBUser(ContextUtil.getContext());
                }
            }
        }
        return dbUser;
    }

    public void insertUser(User user){

        // Inserts only when no row with this userId exists yet. An existing row is left unchanged;
        // insertOrUpdataUser is the call that overwrites.
        if (queryById(user.getUserId()) == null && user != null) {

            userDao.insert(user);
        }
    }

    public void insetUserList(List<User> list){

        // Null or empty lists are ignored. Otherwise all rows go in within one transaction, with
        // no duplicate check, unlike insertUser.
        if (list != null && !list.isEmpty()) {

            userDao.insertInTx(list);
        }
    }

    public User queryById(int user_id){

        QueryBuilder<User> qb = userDao.queryBuilder();
        qb.where(UserDao.Properties.UserId.eq(user_id));
        // Each list() call runs the query again. The first match is returned: with two rows for id
        // 7, queryById(7) yields whichever the query lists first, and it returns null when nothing
        // matches.
        if (qb.list() != null && qb.list().size() != 0) {

            return qb.list().get(0);
        }else {
            return null;
        }
    }

    public List<User> queryAllUser(){

        QueryBuilder<User> qb = userDao.queryBuilder();
        return qb.list();
    }

    public void deleteByName(int user_id){

        QueryBuilder<User> qb = userDao.queryBuilder();
        // Deletes every row whose userId matches, whatever the method name suggests. Entities
        // already loaded in the session stay cached and are not detached.
        DeleteQuery<User> dq = qb.where(UserDao.Properties.UserId.eq(user_id)).buildDelete();
        dq.executeDeleteWithoutDetachingEntities();

    }

    /**
     * 删除用户
     * @param user
     */
    public void clear(User user){
        // greenDAO deletes by the entity's key, so the passed object must carry the key of a
        // stored row.
        userDao.delete(user);
    }

    /**
     * 更新用户
     * @param user
     */
    public void update(User user){

        QueryBuilder<User> qb = userDao.queryBuilder();
        qb.where(UserDao.Properties.UserId.eq(user.getUserId()));
        List<User> list = qb.list();
        // Only the first row with this userId is changed. When none exists the call does nothing
        // and inserts nothing.
        if (list != null && list.size() != 0) {
            User dbUser = list.get(0);
            dbUser.setUserId(user.getUserId());
            dbUser.setReporterId(user.getReporterId());
            dbUser.setDescription(user.getDescription());
            dbUser.setEmail(user.getEmail());
            dbUser.setIsInsider(user.getIsInsider());
            dbUser.setUserMobile(user.getUserMobile());
            dbUser.setPassword(user.getPassword());
            dbUser.setSex(user.getSex());
            dbUser.setStatus(user.getStatus());
            dbUser.setUserAlias(user.getUserAlias());
            dbUser.setUserName(user.getUserName());
            dbUser.setReporter(user.IsReporter());
            dbUser.setUserAccount(user.getUserAccount());
            dbUser.setCreateTime(user.getCreateTime());
            dbUser.setLastUpdateTime(user.getLastUpdateTime());
            dbUser.setIsEnabled(user.getIsEnabled());
            dbUser.setCreateBy(user.getCreateBy());
            dbUser.setLastUpdateBy(user.getLastUpdateBy());
            dbUser.setOptlock(user.getOptlock());
            dbUser.setRank(user.getRank());
            dbUser.setVip(user.isVip());
            dbUser.setUserPicture(user.getUserPicture());
            dbUser.setCompanyName(user.getCompanyName());
            dbUser.setTitle(user.getTitle());
            dbUser.setIdCard(user.getIdCard());
            // insertOrReplace writes the modified row back under its own key, so the stored row
            // keeps its identity while every copied field takes the incoming value.
            userDao.insertOrReplace(dbUser);
        }
    }

    /**
     * 插入或修改
     * @param user
     */
    public void insertOrUpdataUser(User user){

        // An existing userId leads to a field-by-field update; otherwise the user is inserted as a
        // new row.
        if (queryById(user.getUserId()) != null) {

            update(user);

        }else{
            if (user != null) {
                userDao.insert(user);
            }
        }
    }
}
