/*
 * Stores received PushModel records through a lazily created singleton over a greenDAO session on
 * DBManager's database. Records are inserted singly or as a list in one transaction. They can be
 * listed all at once or by notification type in creation-time order, found by creation time, or
 * all cleared. updata overwrites an existing record, matching it on commetDataId.
 */
package com.caldara.sytania.my.notification.m;

import android.content.Context;

import com.caldara.sytania.utils.ContextUtil;
import com.greendao.model.DBManager;
import com.greendao.model.DaoMaster;
import com.greendao.model.DaoSession;
import com.greendao.model.PushModel;
import com.greendao.model.PushModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBPushModel {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DBPushModel dbPushModel;
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private PushModelDao pushModelDao;
    private DBPushModel(Context context){
        this.context = context;
        daoMaster = new DaoMaster(DBManager.getInstance(this.context).getReadableDatabase());// 得到管理者
        daoSession = daoMaster.newSession();// 得到会话
        pushModelDao = daoSession.getPushModelDao();//获取pushModelDao
    }
    public static DBPushModel getInstance(){
        if (dbPushModel == null){
            synchronized (DBPushModel.class){
                if (dbPushModel == null){
                    dbPushModel = new DBPushModel(ContextUtil.getContext());
                }
            }
        }
        return dbPushModel;
    }

    /**
     * 插入一个xx，但是xx不一定有id，所以可以选择insert还是insertOrReplace
     * @param modelt
     */
    public void insetXx(PushModel modelt){
        // A null model is ignored. The record goes through plain insert, not insertOrReplace.
        if (modelt != null){
            pushModelDao.insert(modelt);
        }
    }

    public void insetUserList(List<PushModel> list){
        // Null or empty lists are skipped; otherwise all records are inserted in one transaction.
        if (list != null && !list.isEmpty()){
            pushModelDao.insertInTx(list);
        }
    }

    //所有信息
    public List<PushModel> queryAll(){
        QueryBuilder<PushModel> qb = pushModelDao.queryBuilder();
        return qb.list();
    }

    //根据 type 返回信息

    /**
     *
     * @param type 0 系统消息 ，1 爆料推送及其他推送
     * @return
     */
    public List<PushModel> queryAllType(int type){
        // Example: type 0 returns the system messages stored by notifyMsg, and type 1 the records
        // from baoLiao and another, oldest creationTime first.
        QueryBuilder<PushModel> qb = pushModelDao.queryBuilder();
        qb.where(PushModelDao.Properties.NotificationType.eq(type)).orderAsc(PushModelDao.Properties.CreationTime);
        return qb.list();
    }

    /**
     * 根据创建时间 查询
     * @param creationTime
     * @return
     */
    public PushModel queryByCreationTime(long creationTime){
        // Returns the first match, or null when the list is null or empty. clickNotice uses this
        // to find a record from the creationTime carried in a clicked notification.
        QueryBuilder<PushModel> qb = pushModelDao.queryBuilder();
        qb.where(PushModelDao.Properties.CreationTime.eq(creationTime));
        List<PushModel> list = qb.list();
        if (list == null || list.size() <= 0){
            return null;
        }
        return list.get(0);
    }

    public void clear(){
        pushModelDao.deleteAll();
    }
    /**
     * Does nothing when no record has the argument's commetDataId. Otherwise every field of the
     * argument is copied onto the first match, including creationTime, notificationType and
     * isRead. The match is then written back with insertOrReplace, which replaces the row that
     * shares its key instead of adding a new one.
     */
    public void updata(PushModel pushModel){

        QueryBuilder<PushModel> qb = pushModelDao.queryBuilder();
        qb.where(PushModelDao.Properties.CommetDataId.eq(pushModel.getCommetDataId()));
        List<PushModel> list = qb.list();
        if (list != null && list.size() != 0){
                //如果要修改，最好把数据获取下来，改完之后再放进去,这是最常用的用法
                //要做很多验证，避免空指针

                PushModel item = list.get(0);
                item.setCommetDataId(pushModel.getCommetDataId());
                item.setArticleId(pushModel.getArticleId());
                item.setArticleIsCollection(pushModel.getArticleIsCollection());
                item.setArticleType(pushModel.getArticleType());
                item.setAtricleTitle(pushModel.getAtricleTitle());
                item.setComment(pushModel.getComment())	;
                item.setCommentBy(pushModel.getCommentBy())	;
                item.setCommentId(pushModel.getCommentId())	;
                item.setCreationTime(pushModel.getCreationTime())	;
                item.setHeadImg(pushModel.getHeadImg())	;
                item.setMessageId(pushModel.getMessageId()	)	;
                item.setMessageType(pushModel.getMessageType());
                item.setPicture(pushModel.getPicture())	;
                item.setSendCommentData(pushModel.getSendCommentData())	;
                item.setSendUserName(pushModel.getSendUserName())	;
                item.setSystemMessage(pushModel.getSystemMessage())	;
                item.setTitle(pushModel.getTitle())	;
                item.setUrl(pushModel.getUrl())	;
                item.setNotificationType(pushModel.getNotificationType())	;
                item.setIsRead(pushModel.getIsRead())	;

                //执行完这个方法，数据就修改了
                pushModelDao.insertOrReplace(item);
        }
    }

}
