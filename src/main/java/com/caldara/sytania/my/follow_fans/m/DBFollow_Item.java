/*
 * Keeps a local greenDAO cache of followed-user items behind a lazily created singleton. Its one
 * DAO serves inserting, reading all, clearing and deleting by attention id. The presenter
 * refreshes the cache by calling clear and then insetUserList, so the table holds the last fetched
 * page.
 */
package com.caldara.sytania.my.follow_fans.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.Follow_Item;
import com.greendao.model.Follow_ItemDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBFollow_Item {

    public static final String TYJZ = "0";
    public static final String ZLJZ = "1";
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Follow_ItemDao follow_ItemDao;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DBFollow_Item dbFollow_Fans_Item;

    private DBFollow_Item(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        follow_ItemDao = daoSession.getFollow_ItemDao();
    }

    public static DBFollow_Item getInstance() {
        if (dbFollow_Fans_Item == null) {
            synchronized (DBFollow_Item.class) {
                if (dbFollow_Fans_Item == null) {
                    dbFollow_Fans_Item = new DBFollow_Item(ContextUtil.getContext());
                }
            }
        }
        return dbFollow_Fans_Item;
    }

    public void insetUserList(List<Follow_Item> list) {
        if (list != null && !list.isEmpty()) {
            follow_ItemDao.insertInTx(list);//list必须有数据
        }
    }

    public List<Follow_Item> queryAllFollow_Fans_Item() {
        QueryBuilder<Follow_Item> qb = follow_ItemDao.queryBuilder();
        // Returns null, not an empty list, when the table has no rows, so every caller must
        // null-check.
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    public void clear() {
        follow_ItemDao.deleteAll();//清空
    }

    /**
     * 根据关注Id 删除
     *
     * @param id
     */
    public void deleteByAttentionId(int id) {
        QueryBuilder<Follow_Item> qb = follow_ItemDao.queryBuilder();
        // Builds a bulk DELETE matching every row whose AttentionId equals id; when no row
        // matches, the table is left unchanged.
        DeleteQuery<Follow_Item> dq = qb.where(Follow_ItemDao.Properties.AttentionId.eq(id)).buildDelete();
        // Deletes in SQL only; Follow_Item entities already loaded through this session stay
        // attached to it.
        dq.executeDeleteWithoutDetachingEntities();
    }
}
