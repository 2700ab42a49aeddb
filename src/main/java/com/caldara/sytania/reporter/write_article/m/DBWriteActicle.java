/*
 * Stores the article draft being written in a greenDAO table and reads it back. One instance is
 * built lazily from the context ContextUtil supplies. It opens a DaoMaster over DBManager's
 * readable database and keeps one session and DAO for all later calls. insetORupdataModel checks
 * the first row from queryAll and either rewrites that row through update or inserts a new one.
 * clear and deleteModel both leave the table empty.
 */
package com.caldara.sytania.reporter.write_article.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.WriteActicleModel;
import com.greendao.model.WriteActicleModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBWriteActicle {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile DBWriteActicle dbNewsMaterial_Item;
    /**
     * Taken from daoSession in the constructor; every query and write in this class goes through
     * it.
     */
    private WriteActicleModelDao writeActicleModelDao;
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    //保证只有一个实例
    private DBWriteActicle(Context context) {
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(context).getReadableDatabase());
        daoSession = daoMaster.newSession();
        writeActicleModelDao = daoSession.getWriteActicleModelDao();
    }

    public static DBWriteActicle getInstance() {

        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (dbNewsMaterial_Item == null) {
            synchronized (DBWriteActicle.class) {
                if (dbNewsMaterial_Item == null) {
                    dbNewsMaterial_Item = new DBWriteActicle(ContextUtil.getContext());
                }
            }
        }
        return dbNewsMaterial_Item;
    }

    /** 插入一组实体 **/
    public void insetList(List<WriteActicleModel> list) {
        // Null and empty lists are ignored; otherwise all rows go in one transaction through
        // insertInTx.
        if (null != list) {
            if (!list.isEmpty()) {
                writeActicleModelDao.insertInTx(list);
            }
        }
    }

    /** 插入一个实体 **/
    public void insetModel(WriteActicleModel model) {
        if (null != model) {
            writeActicleModelDao.insert(model);
        }
    }

    /** 插入或者更新实体 **/
    public void insetORupdataModel(WriteActicleModel newModel) {

        if (null != newModel) {
            // Only the first stored row is compared. If its WriteActicleId matches, update
            // rewrites that row; otherwise, or when the table is empty, the model is inserted. For
            // example, with a stored row of id 5, saving id 5 updates it while saving id 7 adds a
            // second row.
            List<WriteActicleModel> writeActicleModels = queryAll();
            if (writeActicleModels != null && writeActicleModels.size() > 0) {
                WriteActicleModel dbwriteActicleModel = writeActicleModels.get(0);
                if (dbwriteActicleModel.getWriteActicleId() == newModel.getWriteActicleId()) {
                    update(newModel);
                } else {
                    writeActicleModelDao.insert(newModel);
                }
            } else {
                writeActicleModelDao.insert(newModel);
            }
        }
    }

    /** 查询所有的 **/
    public List<WriteActicleModel> queryAll() {
        QueryBuilder<WriteActicleModel> qb = writeActicleModelDao.queryBuilder();
        return qb.list();
    }

    /** 清空 **/
    public void clear() {
        writeActicleModelDao.deleteAll();
    }

    /** 删除给定实体，随后清空全部 **/
    public void deleteModel(WriteActicleModel model) {
        if (null != model) {
            writeActicleModelDao.delete(model);
        }
        writeActicleModelDao.deleteAll();
    }

    /** 更新 */
    public void update(WriteActicleModel model) {
        // Looks up the stored row with the same WriteActicleId and copies each listed field from
        // model onto it before the DAO update. When no row matches, nothing is written.
        QueryBuilder<WriteActicleModel> qb = writeActicleModelDao.queryBuilder();
        qb.where(WriteActicleModelDao.Properties.WriteActicleId
                .eq(model.getWriteActicleId()));
        List<WriteActicleModel> list = qb.list();
        if (list == null || list.size() == 0) {
            return;
        } else {
            WriteActicleModel item = list.get(0);
            item.setType(model.getType());
            item.setCity(model.isCity());
            item.setValue(model.getValue());
            item.setWriteActicleId(model.getWriteActicleId());
            item.setTitle(model.getTitle());
            item.setNewsSource(model.getNewsSource());
            item.setSummary(model.getSummary());
            item.setArticleTypeName(model.getArticleTypeName());
            item.setBatchName(model.getBatchName());
            item.setBatchId(model.getBatchId());
            item.setVideoCategoryId(model.getVideoCategoryId());
            item.setVideoCategory(model.getVideoCategory());
            item.setCategoryId(model.getCategoryId());
            item.setCategoryIdName(model.getCategoryIdName());
            item.setCategoryName(model.getCategoryName());
            item.setRegionId(model.getRegionId());
            item.setRegionIdName(model.getRegionIdName());
            item.setRegionParentId(model.getRegionParentId());
            item.setRegionParentIdName(model.getRegionParentIdName());
            item.setReporterId(model.getReporterId());
            item.setReporterName(model.getReporterName());
            item.setCover(model.getCover());
            writeActicleModelDao.update(item);
        }
    }

}
