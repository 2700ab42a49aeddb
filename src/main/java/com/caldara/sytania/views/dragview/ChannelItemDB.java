/*
 * Wraps the greenDAO ChannelItem table behind one lazily created, shared instance. That instance
 * opens a DaoSession over the database from DBManager, using the context from ContextUtil. Each
 * query method builds a new QueryBuilder, filtering by id, name or the Selected value. Writes skip
 * duplicates in insert, copy fields onto the stored row in update, or replace the whole table in
 * clearAndSave.
 */
package com.caldara.sytania.views.dragview;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.ChannelItem;
import com.greendao.model.ChannelItemDao;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChannelItemDB {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * reference to a half-built instance.
     */
    private static volatile ChannelItemDB regionDB;

    private Context context;

    private ChannelItemDao regionDao;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    private ChannelItemDB(Context context) {
        this.context = context;
        // Every DAO call in this class, writes included, goes through the database obtained here.
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        regionDao = daoSession.getChannelItemDao();
    }

    //获取单例
    public static ChannelItemDB getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads from each creating one.
        if (regionDB == null) {
            synchronized (ChannelItemDB.class) {
                if (regionDB == null) {
                    regionDB = new ChannelItemDB(ContextUtil.getContext());
                }
            }
        }
        return regionDB;
    }

    /*插入一条记录*/
    public void insert(ChannelItem region) {
        // Null items and items whose id is already stored are skipped, so inserting an item with
        // id 5 twice stores it only once.
        if (region != null && queryById(region.getId()) == null) {
            regionDao.insert(region);
        }
    }

    /*插入多条记录*/
    public void insetList(List<ChannelItem> list) {
        // Unlike insert, this does no duplicate check. The whole list goes in one transaction, and
        // a null or empty list is ignored.
        if (list != null && !list.isEmpty()) {
            regionDao.insertInTx(list);
        }
    }

    /*根据id查询*/
    public ChannelItem queryById(int id) {
        QueryBuilder<ChannelItem> qb = regionDao.queryBuilder();
        qb.where(ChannelItemDao.Properties.Id.eq(id));
        // Each qb.list() call runs the query again, up to three times here. The result is the
        // first match, or null if none.
        return qb.list() != null && qb.list().size() != 0 ? qb.list().get(0) : null;
    }

    /*根据名称查询*/
    public ChannelItem queryByName(String name) {
        QueryBuilder<ChannelItem> qb = regionDao.queryBuilder();
        qb.where(ChannelItemDao.Properties.Name.eq(name));
        // If several rows share a name, only the first row returned is used.
        return qb.list() != null && qb.list().size() != 0 ? qb.list().get(0) : null;
    }

    /*查询全部*/
    public List<ChannelItem> queryAllRegion() {
        QueryBuilder<ChannelItem> qb = regionDao.queryBuilder();
        return qb.list();
    }

    /*查询定制或未定制的频道数据*/
    public List<ChannelItem> queryAllWithSelected(int selecet) {
        // Returns only rows whose Selected equals the argument, sorted by ascending Id. For
        // example, passing 1 gives the rows with Selected 1 in id order.
        QueryBuilder<ChannelItem> qb = regionDao.queryBuilder();
        qb.where(ChannelItemDao.Properties.Selected.eq(selecet));
        qb.orderAsc(ChannelItemDao.Properties.Id);
        return qb.list();
    }

    /*根据id删除*/
    public void deleteByName(int regionId) {
        QueryBuilder<ChannelItem> qb = regionDao.queryBuilder();
        // Deletes by id despite the method name. Because it runs without detaching, entities
        // already loaded in the session are not removed from its cache.
        DeleteQuery<ChannelItem> dq = qb.where(ChannelItemDao.Properties.Id.eq(regionId))
                .buildDelete();
        dq.executeDeleteWithoutDetachingEntities();
    }

    /*删除数据表中所有数据*/
    public void clear() {
        regionDao.deleteAll();
    }

    /*先清空表，再添加数据*/
    public void clearAndSave(List<ChannelItem> list) {
        // The table is emptied first, so a null or empty list leaves it empty.
        regionDao.deleteAll();
        insetList(list);
    }
    /*更新*/
    public void update(ChannelItem region) {
        QueryBuilder<ChannelItem> qb = regionDao.queryBuilder();
        qb.where(ChannelItemDao.Properties.Id.eq(region.getId()));
        List<ChannelItem> list=qb.list();
        // When no row has this id, nothing is written. This method never inserts a new row.
        if (list == null || list.size() == 0)
            return;
        ChannelItem item=list.get(0);
        item.setId(region.getId());
        item.setName(region.getName());
        item.setOrderId(region.getOrderId());
        item.setSelected(region.getSelected());
        item.setType(region.getType());
        // Writes the copied fields back under the same id, replacing the stored row.
        regionDao.insertOrReplace(item);
    }
    public void updateORsave(List<ChannelItem> Regions){
        // Inserts new rows and replaces rows with matching keys, all in one transaction.
        regionDao.insertOrReplaceInTx(Regions);
    }
}
