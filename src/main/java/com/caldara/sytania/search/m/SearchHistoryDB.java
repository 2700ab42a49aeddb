/*
 * Keeps search history text in a greenDAO table behind one shared instance. insert first deletes
 * any row with the same history text, so a text saved through insert again ends up as a single new
 * row. queryAllOrderById lists rows from the highest Id down, and the query methods return null
 * rather than an empty result.
 */
package com.caldara.sytania.search.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.SearchHistory;
import com.greendao.model.SearchHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryDB {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SearchHistoryDB regionDB = null;
    private SearchHistoryDao regionDao;
    private Context context;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    public static SearchHistoryDB getInstance() {
        if (regionDB == null) {
            synchronized (SearchHistoryDB.class) {
                if (regionDB == null) {
                    // Built from ContextUtil's context on the first call; every later call returns
                    // this same object.
                    regionDB = new SearchHistoryDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    private SearchHistoryDB(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getSearchHistoryDao();
    }

    public void insert(SearchHistory region) {
        // A null region does nothing.
        if (region != null) {
            // Removing an equal row first stops insert from leaving two rows with the same text.
            if (queryFrist(region.getHistory()) != null) {
                deleteByHistory(region.getHistory());
            }
            regionDao.insert(region);
        }
    }

    public void insetList(List<SearchHistory> list) {
        // A null or empty list does nothing; otherwise all rows go in within one transaction.
        if (list != null && !list.isEmpty()) {
            regionDao.insertInTx(list);
        }
    }

    public List<SearchHistory> queryAllOrderById() {
        QueryBuilder<SearchHistory> qb = regionDao.queryBuilder();
        qb.orderDesc(SearchHistoryDao.Properties.Id);
        // Returns null, not an empty list, when the table has no rows; each qb.list() call runs
        // the query again.
        return qb.list() != null && qb.list().size() != 0 ? qb.list() : null;
    }

    public SearchHistory queryFrist(String history) {
        QueryBuilder<SearchHistory> qb = regionDao.queryBuilder();
        qb.where(SearchHistoryDao.Properties.History.eq(history));
        return qb.list() != null && qb.list().size() != 0 ? qb.list().get(0) : null;
    }


    public SearchHistory queryById(long id) {
        QueryBuilder<SearchHistory> qb = regionDao.queryBuilder();
        qb.where(SearchHistoryDao.Properties.Id.eq(id));
        return qb.list() != null && qb.list().size() != 0 ? qb.list().get(0) : null;
    }

    public void deleteByHistory(String history) {
        QueryBuilder<SearchHistory> qb = regionDao.queryBuilder();
        DeleteQuery<SearchHistory> dq = qb.where(SearchHistoryDao.Properties.History.eq(history)).buildDelete();
        // Deletes the matching rows in the database but leaves entity objects that are already
        // loaded attached to the session cache.
        dq.executeDeleteWithoutDetachingEntities();
    }

    public void clear() {
        regionDao.deleteAll();
    }

    public void clearAndSave(List<SearchHistory> list) {
        // With a null or empty list the table is left empty.
        regionDao.deleteAll();
        insetList(list);
    }

    public void updateORsave(List<SearchHistory> Regions) {
        // Rows whose key already exists are replaced and the rest are added, all in one
        // transaction.
        regionDao.insertOrReplaceInTx(Regions);
    }

}
