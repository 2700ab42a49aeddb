/*
 * Local greenDAO cache of JiZhe_Item rows, split by a reporterType string whose two values here
 * are ZLJZ and TYJZ. A lazily created singleton opens one DaoSession over DBManager's database,
 * and every method goes through its JiZhe_ItemDao. The presenter reads one type to show before a
 * network reply, then clears that type and inserts the fresh first page on success.
 */
package com.caldara.sytania.reporter.list.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.JiZhe_Item;
import com.greendao.model.JiZhe_ItemDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBJiZheItem {

    public static final String ZLJZ = "1";
    public static final String TYJZ = "0";
    private static volatile DBJiZheItem dbUser;
    private JiZhe_ItemDao jiZhe_ItemDao;
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private Context context;

    private DBJiZheItem(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        jiZhe_ItemDao = daoSession.getJiZhe_ItemDao();
    }

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads. The context comes from ContextUtil, so callers pass none.
     */
    public static DBJiZheItem getInstance() {
        if (null == dbUser) {
            synchronized (DBJiZheItem.class) {
                if (dbUser == null) {
                    dbUser = new DBJiZheItem(ContextUtil.getContext());
                }
            }
        }
        return dbUser;
    }

    public void insetUserList(List<JiZhe_Item> jiZhe_items) {
        // Null or empty lists are skipped; otherwise all rows go in one transaction.
        if (jiZhe_items != null && !jiZhe_items.isEmpty()) {
            jiZhe_ItemDao.insertInTx(jiZhe_items);
        }
    }

    public List<JiZhe_Item> queryAlJiZhe_Item(String reporterType) {
        QueryBuilder<JiZhe_Item> qb = jiZhe_ItemDao.queryBuilder();
        qb.where(JiZhe_ItemDao.Properties.ReporterType.eq(reporterType));
        // Returns null rather than an empty list when no row matches, so every caller must check
        // for null.
        return qb.list() == null || qb.list().size() == 0 ? null : qb.list();
    }

    public void clear() {
        jiZhe_ItemDao.deleteAll();
    }
    public void clearReporterType(String reporterType) {
        QueryBuilder<JiZhe_Item> qb = jiZhe_ItemDao.queryBuilder();
        DeleteQuery<JiZhe_Item> dq = qb.where(JiZhe_ItemDao.Properties.ReporterType.eq(reporterType)).buildDelete();
        // Removes the matching rows in the database without detaching them from the session's
        // identity scope.
        dq.executeDeleteWithoutDetachingEntities();
    }
}
