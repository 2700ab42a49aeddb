/*
 * Holds one DAO per table for a single unit of work, each bound to a session-private copy of its
 * configuration. The constructor takes the master's shared config map and clones each entry. It
 * then sets up each clone's identity scope with the requested type, builds the DAO over the clone,
 * and registers it under its entity class so the inherited generic methods can route an entity to
 * its DAO. clear empties every identity scope, and the getters hand out the DAOs built here.
 */
package com.greendao.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs. Each carries this session's identity scope,
     * which clear empties.
     */
    private final DaoConfig adItemsBeanDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig channelItemDaoConfig;
    private final DaoConfig commetDataDaoConfig;
    private final DaoConfig dQ_ChannelDaoConfig;
    private final DaoConfig dQ_DataDaoConfig;
    private final DaoConfig dQ_FlDaoConfig;
    private final DaoConfig fans_ItemDaoConfig;
    private final DaoConfig follow_ItemDaoConfig;
    private final DaoConfig jiZhe_ItemDaoConfig;
    private final DaoConfig myNewsMaterial_ItemDaoConfig;
    private final DaoConfig newsMaterial_ItemDaoConfig;
    private final DaoConfig pushMarkDaoConfig;
    private final DaoConfig pushModelDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig vedioCategoryMiniDaoConfig;
    private final DaoConfig welcomePageDaoConfig;
    private final DaoConfig writeActicleModelDaoConfig;
    private final DaoConfig zX_DataDaoConfig;
    private final DaoConfig zX_Data_LocationDaoConfig;

    /**
     * Created once in the constructor; each getter returns the same instance for the life of the
     * session.
     */
    private final AdItemsBeanDao adItemsBeanDao;
    private final CategoryDao categoryDao;
    private final ChannelItemDao channelItemDao;
    private final CommetDataDao commetDataDao;
    private final DQ_ChannelDao dQ_ChannelDao;
    private final DQ_DataDao dQ_DataDao;
    private final DQ_FlDao dQ_FlDao;
    private final Fans_ItemDao fans_ItemDao;
    private final Follow_ItemDao follow_ItemDao;
    private final JiZhe_ItemDao jiZhe_ItemDao;
    private final MyNewsMaterial_ItemDao myNewsMaterial_ItemDao;
    private final NewsMaterial_ItemDao newsMaterial_ItemDao;
    private final PushMarkDao pushMarkDao;
    private final PushModelDao pushModelDao;
    private final SearchHistoryDao searchHistoryDao;
    private final UserDao userDao;
    private final UserInfoDao userInfoDao;
    private final VedioCategoryMiniDao vedioCategoryMiniDao;
    private final WelcomePageDao welcomePageDao;
    private final WriteActicleModelDao writeActicleModelDao;
    private final ZX_DataDao zX_DataDao;
    private final ZX_Data_LocationDao zX_Data_LocationDao;

    /**
     * type sets the identity scope for every DAO at once. daoConfigMap must hold an entry for each
     * DAO class below, as DaoMaster registers them, or get returns null and clone throws a
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so two sessions from the same DaoMaster do
        // not share cached entities. Without the clone, the second session's initIdentityScope
        // would act on the same config object as the first.
        adItemsBeanDaoConfig = daoConfigMap.get(AdItemsBeanDao.class).clone();
        // The scope has to be set before the DAO constructors further down run, since each DAO
        // picks up its config's scope when it is built.
        adItemsBeanDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        channelItemDaoConfig = daoConfigMap.get(ChannelItemDao.class).clone();
        channelItemDaoConfig.initIdentityScope(type);

        commetDataDaoConfig = daoConfigMap.get(CommetDataDao.class).clone();
        commetDataDaoConfig.initIdentityScope(type);

        dQ_ChannelDaoConfig = daoConfigMap.get(DQ_ChannelDao.class).clone();
        dQ_ChannelDaoConfig.initIdentityScope(type);

        dQ_DataDaoConfig = daoConfigMap.get(DQ_DataDao.class).clone();
        dQ_DataDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as above, applied to the DQ__FL table's config.
        dQ_FlDaoConfig = daoConfigMap.get(DQ_FlDao.class).clone();
        dQ_FlDaoConfig.initIdentityScope(type);

        fans_ItemDaoConfig = daoConfigMap.get(Fans_ItemDao.class).clone();
        fans_ItemDaoConfig.initIdentityScope(type);

        follow_ItemDaoConfig = daoConfigMap.get(Follow_ItemDao.class).clone();
        follow_ItemDaoConfig.initIdentityScope(type);

        jiZhe_ItemDaoConfig = daoConfigMap.get(JiZhe_ItemDao.class).clone();
        jiZhe_ItemDaoConfig.initIdentityScope(type);

        myNewsMaterial_ItemDaoConfig = daoConfigMap.get(MyNewsMaterial_ItemDao.class).clone();
        myNewsMaterial_ItemDaoConfig.initIdentityScope(type);

        newsMaterial_ItemDaoConfig = daoConfigMap.get(NewsMaterial_ItemDao.class).clone();
        newsMaterial_ItemDaoConfig.initIdentityScope(type);

        pushMarkDaoConfig = daoConfigMap.get(PushMarkDao.class).clone();
        pushMarkDaoConfig.initIdentityScope(type);

        pushModelDaoConfig = daoConfigMap.get(PushModelDao.class).clone();
        pushModelDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        vedioCategoryMiniDaoConfig = daoConfigMap.get(VedioCategoryMiniDao.class).clone();
        vedioCategoryMiniDaoConfig.initIdentityScope(type);

        welcomePageDaoConfig = daoConfigMap.get(WelcomePageDao.class).clone();
        welcomePageDaoConfig.initIdentityScope(type);

        writeActicleModelDaoConfig = daoConfigMap.get(WriteActicleModelDao.class).clone();
        writeActicleModelDaoConfig.initIdentityScope(type);

        zX_DataDaoConfig = daoConfigMap.get(ZX_DataDao.class).clone();
        zX_DataDaoConfig.initIdentityScope(type);

        zX_Data_LocationDaoConfig = daoConfigMap.get(ZX_Data_LocationDao.class).clone();
        zX_Data_LocationDaoConfig.initIdentityScope(type);

        // Every config is ready before any DAO is constructed, and each DAO also receives this
        // session as its owner.
        adItemsBeanDao = new AdItemsBeanDao(adItemsBeanDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        channelItemDao = new ChannelItemDao(channelItemDaoConfig, this);
        commetDataDao = new CommetDataDao(commetDataDaoConfig, this);
        dQ_ChannelDao = new DQ_ChannelDao(dQ_ChannelDaoConfig, this);
        dQ_DataDao = new DQ_DataDao(dQ_DataDaoConfig, this);
        dQ_FlDao = new DQ_FlDao(dQ_FlDaoConfig, this);
        fans_ItemDao = new Fans_ItemDao(fans_ItemDaoConfig, this);
        follow_ItemDao = new Follow_ItemDao(follow_ItemDaoConfig, this);
        jiZhe_ItemDao = new JiZhe_ItemDao(jiZhe_ItemDaoConfig, this);
        myNewsMaterial_ItemDao = new MyNewsMaterial_ItemDao(myNewsMaterial_ItemDaoConfig, this);
        newsMaterial_ItemDao = new NewsMaterial_ItemDao(newsMaterial_ItemDaoConfig, this);
        pushMarkDao = new PushMarkDao(pushMarkDaoConfig, this);
        pushModelDao = new PushModelDao(pushModelDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        vedioCategoryMiniDao = new VedioCategoryMiniDao(vedioCategoryMiniDaoConfig, this);
        welcomePageDao = new WelcomePageDao(welcomePageDaoConfig, this);
        writeActicleModelDao = new WriteActicleModelDao(writeActicleModelDaoConfig, this);
        zX_DataDao = new ZX_DataDao(zX_DataDaoConfig, this);
        zX_Data_LocationDao = new ZX_Data_LocationDao(zX_Data_LocationDaoConfig, this);

        // Maps each entity class to its DAO. The inherited methods that take an entity or an
        // entity class look the DAO up here, so a class not registered cannot be used through
        // them.
        registerDao(AdItemsBean.class, adItemsBeanDao);
        registerDao(Category.class, categoryDao);
        registerDao(ChannelItem.class, channelItemDao);
        registerDao(CommetData.class, commetDataDao);
        registerDao(DQ_Channel.class, dQ_ChannelDao);
        registerDao(DQ_Data.class, dQ_DataDao);
        registerDao(DQ_Fl.class, dQ_FlDao);
        registerDao(Fans_Item.class, fans_ItemDao);
        registerDao(Follow_Item.class, follow_ItemDao);
        registerDao(JiZhe_Item.class, jiZhe_ItemDao);
        registerDao(MyNewsMaterial_Item.class, myNewsMaterial_ItemDao);
        registerDao(NewsMaterial_Item.class, newsMaterial_ItemDao);
        registerDao(PushMark.class, pushMarkDao);
        registerDao(PushModel.class, pushModelDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(User.class, userDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VedioCategoryMini.class, vedioCategoryMiniDao);
        registerDao(WelcomePage.class, welcomePageDao);
        registerDao(WriteActicleModel.class, writeActicleModelDao);
        registerDao(ZX_Data.class, zX_DataDao);
        registerDao(ZX_Data_Location.class, zX_Data_LocationDao);
    }
    
    /**
     * Empties every identity scope, so later loads rebuild entities from the database instead of
     * returning cached objects. Rows in the database are not changed.
     */
    public void clear() {
        adItemsBeanDaoConfig.getIdentityScope().clear();
        categoryDaoConfig.getIdentityScope().clear();
        channelItemDaoConfig.getIdentityScope().clear();
        commetDataDaoConfig.getIdentityScope().clear();
        dQ_ChannelDaoConfig.getIdentityScope().clear();
        dQ_DataDaoConfig.getIdentityScope().clear();
        dQ_FlDaoConfig.getIdentityScope().clear();
        fans_ItemDaoConfig.getIdentityScope().clear();
        follow_ItemDaoConfig.getIdentityScope().clear();
        jiZhe_ItemDaoConfig.getIdentityScope().clear();
        myNewsMaterial_ItemDaoConfig.getIdentityScope().clear();
        newsMaterial_ItemDaoConfig.getIdentityScope().clear();
        pushMarkDaoConfig.getIdentityScope().clear();
        pushModelDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        userInfoDaoConfig.getIdentityScope().clear();
        vedioCategoryMiniDaoConfig.getIdentityScope().clear();
        welcomePageDaoConfig.getIdentityScope().clear();
        writeActicleModelDaoConfig.getIdentityScope().clear();
        zX_DataDaoConfig.getIdentityScope().clear();
        zX_Data_LocationDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor; it uses this session's identity scope, not that of
     * any other session.
     */
    public AdItemsBeanDao getAdItemsBeanDao() {
        return adItemsBeanDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public ChannelItemDao getChannelItemDao() {
        return channelItemDao;
    }

    public CommetDataDao getCommetDataDao() {
        return commetDataDao;
    }

    public DQ_ChannelDao getDQ_ChannelDao() {
        return dQ_ChannelDao;
    }

    public DQ_DataDao getDQ_DataDao() {
        return dQ_DataDao;
    }

    public DQ_FlDao getDQ_FlDao() {
        return dQ_FlDao;
    }

    public Fans_ItemDao getFans_ItemDao() {
        return fans_ItemDao;
    }

    public Follow_ItemDao getFollow_ItemDao() {
        return follow_ItemDao;
    }

    public JiZhe_ItemDao getJiZhe_ItemDao() {
        return jiZhe_ItemDao;
    }

    public MyNewsMaterial_ItemDao getMyNewsMaterial_ItemDao() {
        return myNewsMaterial_ItemDao;
    }

    public NewsMaterial_ItemDao getNewsMaterial_ItemDao() {
        return newsMaterial_ItemDao;
    }

    public PushMarkDao getPushMarkDao() {
        return pushMarkDao;
    }

    public PushModelDao getPushModelDao() {
        return pushModelDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VedioCategoryMiniDao getVedioCategoryMiniDao() {
        return vedioCategoryMiniDao;
    }

    public WelcomePageDao getWelcomePageDao() {
        return welcomePageDao;
    }

    public WriteActicleModelDao getWriteActicleModelDao() {
        return writeActicleModelDao;
    }

    public ZX_DataDao getZX_DataDao() {
        return zX_DataDao;
    }

    /**
     * Last of the getters, one per DAO field, each returning its constructor-built instance.
     */
    public ZX_Data_LocationDao getZX_Data_LocationDao() {
        return zX_Data_LocationDao;
    }

}
