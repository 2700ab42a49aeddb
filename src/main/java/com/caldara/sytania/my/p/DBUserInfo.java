/*
 * Singleton over the greenDAO UserInfo table. It offers listing, lookup by id, insert-if-absent,
 * insert-or-update, delete and a field-by-field update. The single instance is built lazily from
 * ContextUtil's context, and every method goes through the one UserInfoDao taken from its session.
 * Both insert methods look the id up first. update copies the incoming fields onto the stored row
 * and writes it back.
 */
package com.caldara.sytania.my.p;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.UserInfo;
import com.greendao.model.UserInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBUserInfo {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DBUserInfo dbUserInfo;
    private Context context;
    private DaoMaster daoMaster;    //数据 greendao
    private DaoSession daoSession;  //greendaosession 数据库会话库内储存各种操作方法
    private UserInfoDao userInfoDao;

    /**
     * 私有化构造方法
     *
     * @param context 上下文
     */
    private DBUserInfo(Context context) {
        this.context = context;
        // All later queries and writes in this class use the DAO taken from this one session.
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        userInfoDao = daoSession.getUserInfoDao();
    }

    /**
     * 获取DBUserInfo实例
     *
     * @return dbUserInfo
     */
    public static DBUserInfo getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (dbUserInfo == null) {
            synchronized (DBUserInfo.class) {
                if (dbUserInfo == null) {
                    dbUserInfo = new DBUserInfo(ContextUtil.getContext());
                }
            }
        }
        return dbUserInfo;
    }

    /*
        查询所有用户信息
        @return list
     */
    public List<UserInfo> queryAllUser() {
        QueryBuilder<UserInfo> qb = userInfoDao.queryBuilder();
        // Returns every row with no ordering applied; Presenter_My treats the first row as the
        // current user.
        return qb.list();
    }


    /**
     * 添加用户信息
     *
     * @param userInfo
     */
    public void insertUser(UserInfo userInfo) {   //if not exist
        // An existing row with the same id leaves the table unchanged, so duplicate ids are not
        // inserted.
        if (queryById(userInfo.getId()) == null) {
            if (userInfo != null)
                userInfoDao.insert(userInfo);             //添加数据

        }
    }


    /**
     * 查询一条数据
     *
     * @param id
     * @return userInfo
     */
    public UserInfo queryById(long id) {
        QueryBuilder<UserInfo> qb = userInfoDao.queryBuilder();
        qb.where(UserInfoDao.Properties.Id.eq(id)); //where的参数一定要传入一个可以转换成布尔值的参数
        // Each qb.list() call runs the query again. A hit returns the first matching row and a
        // miss returns null.
        if (qb.list() == null || qb.list().size() == 0) {
            return null;
        } else {
            return qb.list().get(0);
        }

    }

    /*
        插入或更新
     */
    public void insertOrUpdataUser(UserInfo userInfo) {
        // The id lookup picks the path: a found row is merged through update, otherwise the object
        // is inserted as is.
        if (queryById(userInfo.getId()) != null) {
            update(userInfo);
        } else {
            if (userInfo != null)
                userInfoDao.insert(userInfo);             //添加数据
        }
    }

    /**
     * 删除
     */
    public void clear(UserInfo userInfo) {
        userInfoDao.delete(userInfo);
    }

    /*
      修改数据
     */
    public void update(UserInfo user) {
        QueryBuilder<UserInfo> qb = userInfoDao.queryBuilder();
        qb.where(UserInfoDao.Properties.Id.eq(user.getId()));
        List<UserInfo> list = qb.list();
        if (list != null && list.size() != 0) {
            // Only the fields listed below are copied; the stored row's id and any field not
            // copied keep their stored values.
            UserInfo item = list.get(0);
            item.setAttentionId(user.getAttentionId());
            item.setUserId(user.getUserId());
            item.setAttentionUserId(user.getAttentionUserId());
            item.setCreationTime(user.getCreationTime());
            item.setUserPicture(user.getUserPicture());
            item.setUserDescription(user.getUserDescription());
            item.setUserAlias(user.getUserAlias());
            item.setReporterId(user.getReporterId());
            item.setCompanyName(user.getCompanyName());
            item.setAttentionCount(user.getAttentionCount());
            item.setFansCount(user.getFansCount());
            item.setIsAttention(user.getIsAttention());
            // Writes the merged row back under its existing key.
            userInfoDao.insertOrReplace(item);
        }
    }
}
