/*
 * Central static hub for the app. It keeps the signed-in user, user info, writing draft, ad list
 * and a shared Gson in lazily loaded static fields backed by DB helper singletons, and it holds
 * string keys shared across screens. Login state comes from a persisted JSESSIONID cookie plus a
 * stored user row. Sign-out clears cookies, DB tables and the JPush alias, then notifies
 * listeners. Most helpers wrap a key, sometimes with a caller key appended, in an EventBusModel
 * and post it on the default EventBus, and subscribers match keys with getEventBusModelBack.
 */
package com.caldara.sytania;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caldara.sytania.ad.m.AdDataDB;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.follow_fans.m.DBFans_Item;
import com.caldara.sytania.my.follow_fans.m.DBFollow_Item;
import com.caldara.sytania.my.login.m.DBUser;
import com.caldara.sytania.my.notification.m.DBCommetData;
import com.caldara.sytania.my.notification.m.DBPushMark;
import com.caldara.sytania.my.notification.m.DBPushModel;
import com.caldara.sytania.my.p.DBUserInfo;
import com.caldara.sytania.reporter.write_article.m.DBWriteActicle;
import com.caldara.sytania.utils.BaiduLocation;
import com.caldara.sytania.utils.ContextUtil;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.google.gson.Gson;
import com.greendao.model.AdItemsBean;
import com.greendao.model.PushMark;
import com.greendao.model.User;
import com.greendao.model.UserInfo;
import com.greendao.model.WriteActicleModel;
import com.loopj.android.http.PersistentCookieStore;

import java.util.List;
import java.util.Set;

import org.apache.http.cookie.Cookie;
import org.greenrobot.eventbus.EventBus;

public class Constant {

    /**
     * Creates one Gson on first use and reuses it; the public gson field is the storage, so
     * assigning it directly changes what every caller gets.
     */
    public static Gson getGson() {

        if (gson == null) {

            gson = new Gson();
        }
        return gson;
    }

    // 五分钟内有缓存的城市则直接返回，否则重新定位
    public static void getLocation(Context mContext, final LocationListener locationListener) {
        // A cached city is returned only when a fix time was stored and is under FIVE_MIN old. For
        // example, stored at 1,000,000 and now 1,200,000 gives 200,000 < 300,000. An empty or null
        // cached city falls through to a fresh request even inside that window.
        long currentTimeMillis = System.currentTimeMillis();
        long spCurrentTime = SpUtil.getLong(LOCATIONTIME);
        if (spCurrentTime > 0 && ((currentTimeMillis - spCurrentTime) < FIVE_MIN)) {

            String spCurrentCity = SpUtil.getString(CURRENTCITY);
            String spCurrentDistrict = SpUtil.getString(CURRENTDISTRICT);
            if (spCurrentCity != null && !"".equals(spCurrentCity)) {

                if (locationListener != null) {
                    Lo.k("location==4");
                    locationListener.location(spCurrentCity, spCurrentDistrict);
                }
                return;
            }
        }
        // Both calls go to the same BaiduLocation singleton, CurrentPosition first and then the
        // callback registration; the callback's province argument is not used.
        BaiduLocation.instance().CurrentPosition();
        BaiduLocation.instance().GetCurrentPosition(new BaiduLocation.CurrentPositionListener() {
            @Override
            public void currentPosition(String province, String city, String district) {

                // An empty fix falls back to the cached city whatever its age; only when nothing
                // is cached does the listener get the failure text "定位失败" with an empty district.
                if (city == null || "".equals(city)) {
                    String spCurrentCity = SpUtil.getString(CURRENTCITY);
                    String spCurrentDistrict = SpUtil.getString(CURRENTDISTRICT);
                    if (spCurrentCity != null && !"".equals(spCurrentCity)) {
                        if (locationListener != null) {
                            locationListener.location(spCurrentCity, spCurrentDistrict);
                        }
                        Lo.k("location==1");
                    } else {
                        if (locationListener != null) {
                            locationListener.location("定位失败", "");
                        }
                        Lo.k("location==2");
                    }
                } else {
                    // The fix time, city and district are written to SpUtil only inside the
                    // listener check, so a call with a null listener does not refresh the
                    // five-minute cache.
                    if (locationListener != null) {
                        Lo.k("location==3");
                        SpUtil.setLong(LOCATIONTIME, System.currentTimeMillis());
                        SpUtil.setString(CURRENTCITY, city);
                        SpUtil.setString(CURRENTDISTRICT, district);

                        locationListener.location(city, district);
                    }
                }
            }
        });

    }

    /**
     * Receives the city and district chosen by getLocation; on failure the city is the failure
     * text and the district is empty.
     */
    public interface LocationListener {

        void location(String spCurrentCity, String spCurrentDistrict);
    }

    /**
     * Cached copies of the first rows of the user and user-info tables; getUuser refreshes user on
     * every call, while userInfo is loaded only while it is still null.
     */
    static User user;
    static UserInfo userInfo;

    /**
     * Writes to the DB only; getUserInfo keeps returning the earlier cached object until
     * getLocationUserInfo runs again or userSignOut clears it.
     */
    public static void updataUserInfo(UserInfo userI) {

        DBUserInfo.getInstance().insertOrUpdataUser(userI);
    }

    public static UserInfo getUserInfo() {

        if (userInfo == null) {

            getLocationUserInfo();
        }

        return userInfo;
    }

    //把用户信息从数据库取出
    public static void getLocationUserInfo() {

        // Only the first row is used; an empty or null result leaves the previous userInfo
        // untouched.
        List<UserInfo> userInfos = DBUserInfo.getInstance().queryAllUser();
        if (userInfos != null && userInfos.size() > 0) {

            userInfo = userInfos.get(0);
        }
    }


    public static void updataUuser(User u) {

        DBUser.getInstance().insertOrUpdataUser(u);
    }

    public static User getUuser() {

        // Queries the table on every call; when it is empty the last cached user is returned,
        // which is null after userSignOut.
        List<User> users = DBUser.getInstance().queryAllUser();
        if (users != null && users.size() > 0) {

            user = users.get(0);
        }
        return user;
    }

    /**
     * Reads the cached field without querying, so it returns 0 until something has called
     * getUuser, directly or through isLogin, jpushReg and similar.
     */
    public static int getUserId() {

        return user != null ? user.getUserId() : 0;
    }

    public static boolean isLogin() {

        boolean flag = false;
        // The store reads the cookies persisted on the application context. Login needs a
        // JSESSIONID cookie with a non-empty value and a stored user row, and the loop stops at
        // the first such cookie.
        PersistentCookieStore cookieStore = new PersistentCookieStore(ContextUtil.getContext());
        List<Cookie> cookies = cookieStore.getCookies();
        for (Cookie c : cookies) {
            String cValue = c.getValue();
            if ("JSESSIONID".equals(c.getName())) {

                if (cValue != null && cValue.length() > 0 && getUuser() != null) {
                    Lo.k("用户是否登录+true");
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {

            Lo.k("用户是否登录+false");
        }
        return flag;
    }

    public static void userSignOut() {

        Lo.k("用户---退出");
        // Cookies are cleared first, so isLogin turns false even if the DB cleanup below throws.
        PersistentCookieStore cookieStore = new PersistentCookieStore(ContextUtil.getContext());
        cookieStore.clear();
        try {

            if (getUuser() != null) {

                DBUser.getInstance().clear(getUuser());
            }
            // getUserInfo is called for its side effect of loading userInfo from the DB, since
            // that field is what gets passed to clear.
            if (getUserInfo() != null) {
                DBUserInfo.getInstance().clear(userInfo);
            }

        } catch (Exception e) {

            // A DB failure is only logged; the static fields are still reset below.
            Lo.k("Db中用户Id不存在");
        }
        // With both fields null, getUuser and getUserInfo fall back to the DB tables that were
        // just cleared.
        user = null;
        userInfo = null;

    }

    static WriteActicleModel mWriteActicleModel;

    //写入数据库
    public static void insetORupdataModel(WriteActicleModel writerActicleModel) {
        // The passed model also becomes the in-memory draft that getWriteActicle returns next.
        mWriteActicleModel = writerActicleModel;
        DBWriteActicle.getInstance().insetORupdataModel(mWriteActicleModel);
    }


    //从数据库取得写入的草稿稿件
    public static WriteActicleModel getWriteActicle() {

        // Lookup order is the in-memory draft, then the first stored row, then a new model whose
        // id is the current time in milliseconds. The new model is kept in memory but is not
        // stored until insetORupdataModel is called.
        WriteActicleModel actiModel=null;
        if (mWriteActicleModel != null) {

            actiModel=mWriteActicleModel;
        } else {

            List<WriteActicleModel> models = DBWriteActicle.getInstance().queryAll();
            if (models != null && models.size() > 0) {

                mWriteActicleModel =models.get(0);
                actiModel=mWriteActicleModel;
            } else {
                if (mWriteActicleModel== null) {
                    mWriteActicleModel = new WriteActicleModel();
                    mWriteActicleModel.setWriteActicleId(System.currentTimeMillis());
                    actiModel=mWriteActicleModel;
                }
            }
        }
        return actiModel;
    }

    //删除数据库中草稿
    public static void deleteFwModel() {

       // Deletes whatever draft is held in memory, then clears the field so the next
       // getWriteActicle reads the DB again.
       DBWriteActicle.getInstance().deleteModel(mWriteActicleModel);
        mWriteActicleModel=null;
    }

    public static void saveUserLoginTime() {

        Lo.kk("saveUserLoginTime+"+System.currentTimeMillis());
        // Stores the login moment in milliseconds under LOGINTIME; compareLoginTime measures the
        // session from this value.
        SpUtil.setLong(LOGINTIME, System.currentTimeMillis());
    }

    public static void compareLoginTime() {

        // The session ends once now exceeds the stored login time plus expiryDate. For example, a
        // login at 1,000,000 ms gives a cutoff of 2,135,967,296 ms, about 24.7 days later.
        long spExpiryDate =SpUtil.getLong(LOGINTIME);

        Lo.kk("退出+expiryDate+"+(expiryDate+spExpiryDate));
        Lo.kk("退出+System.currentTimeMillis+"+System.currentTimeMillis());
        if (spExpiryDate != -1) {

            if (System.currentTimeMillis() > (expiryDate+spExpiryDate)) {

                Lo.kk("过期退出,清除过期时间");
                ExitLogin();
                SpUtil.remove(LOGINTIME);
            }
        }
    }

    //显示无网络状态下点击刷新
    public static String NoNetRefreshCurrentPage = "noNetRefreshCurrentPage";

    /**
     * Posts the bare key; the overload below targets one page by appending that page's key.
     */
    public static void noNetRefreshCurrentPage() {
        Lo.k("----" + NoNetRefreshCurrentPage);
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(NoNetRefreshCurrentPage);
        EventBus.getDefault().post(busModel);
    }

    /**
     * Logs only the base key but posts the base key plus the caller key, so
     * "noNetRefreshCurrentPage" with "Home" becomes "noNetRefreshCurrentPageHome".
     */
    public static void noNetRefreshCurrentPage(String key) {
        Lo.k("----" + NoNetRefreshCurrentPage);
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(NoNetRefreshCurrentPage + key);
        EventBus.getDefault().post(busModel);
    }

    public static String RequestError = "RequestError";

    /**
     * For example, requestError("List") posts "RequestErrorList", so only subscribers that compare
     * against that combined string react.
     */
    public static void requestError(String key) {
        Lo.k("----" + RequestError + key);
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(RequestError + key);
        EventBus.getDefault().post(busModel);
    }

    public static String ButNoData = "ButNoData";

    public static void butNoData(String key) {
        Lo.k("----" + ButNoData + key);
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(ButNoData + key);
        EventBus.getDefault().post(busModel);
    }

    /**
     * Exact, case-sensitive comparison; a null key throws NullPointerException.
     */
    public static boolean getEventBusModelBack(String key, EventBusModel<String> stringEventBusModel) {

        return key.equals(stringEventBusModel.getKey());
    }

    public static String StopUpdataServer = "StopUpdataServer";

    //取消下载
    public static void cancelUpdata() {

        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(StopUpdataServer);
        EventBus.getDefault().post(busModel);
    }

    public static String CallStartUpdata = "CallStartUpdata";

    //重新下载
    public static void callStartUpdata(String downUrl) {

        // The download URL travels in the event's value so the subscriber can restart from it.
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(CallStartUpdata);
        busModel.setValue(downUrl);
        EventBus.getDefault().post(busModel);
    }

    public static Gson gson;
    public static Activity tempActivity;

    public static void jpushReg(Context mContext) {

        // The JPush alias is the stored user's mobile number. Nothing happens without a user row,
        // and the callback only logs the result code.
        if (getUuser() != null) {
            JPushInterface.setAlias(mContext, getUuser().getUserMobile(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                    Lo.kk("极光登录" + i);
                }
            });
        }
    }

    /**
     * jpushSignOut must run before userSignOut because it checks getUuser, which returns null once
     * the user row and field are cleared. After the tables are cleared, the UserSignOut event is
     * posted.
     */
    public static void ExitLogin() {
        jpushSignOut(ContextUtil.getContext());
        userSignOut();
        DBCommetData.getInstance().clear();
        DBPushModel.getInstance().clear();
        DBPushMark.getInstance().clear();
        DBFans_Item.getInstance().clear();
        DBFollow_Item.getInstance().clear();
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(UserSignOut);
        EventBus.getDefault().post(busModel);
    }
    /**
     * Same cleanup as ExitLogin but posts no UserSignOut event, so subscribers are not notified.
     */
    public static void ExitLoginn() {
        jpushSignOut(ContextUtil.getContext());
        userSignOut();
        DBCommetData.getInstance().clear();
        DBPushModel.getInstance().clear();
        DBPushMark.getInstance().clear();
        DBFans_Item.getInstance().clear();
        DBFollow_Item.getInstance().clear();
    }

    public static void jpushSignOut(Context mContext) {

        if (getUuser() != null) {
            // Replaces the mobile-number alias set by jpushReg with the empty string.
            JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                    Lo.kk("极光退出" + i);
                }
            });
        }
    }

    public static String UserLogin = "UserLogin";
    /**
     * The value is "SignOut", not the field name, so subscribers must compare against this field.
     */
    public static String UserSignOut = "SignOut";

    public static final String UpdataUeserInfo = "UpdataUeserInfo";

    public static void updataUeserInfo() {

        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(UpdataUeserInfo);
        EventBus.getDefault().post(busModel);
    }


    public static final String FollowChange = "FollowChange";

    /**
     * Packs one follow change into a single event: value is the type, intValue the user id, and
     * booleanValue the new follow state.
     */
    public static void followChange(String type, int userId, boolean follow) {

        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(FollowChange);
        busModel.setValue(type);
        busModel.setIntValue(userId);
        busModel.setBooleanValue(follow);
        EventBus.getDefault().post(busModel);
    }

    public static final String PushStateUpdata = "PushStateUpdata";

    public static void pushStateUpdata() {

        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(PushStateUpdata);
        EventBus.getDefault().post(busModel);
    }

    public static final String DelBaoLiao = "delBaoLiao";

    /**
     * intValue carries the disclose id and intValue2 the list position.
     */
    public static void delBaoLiao(int disCloseId, int mPostion) {

        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(DelBaoLiao);
        busModel.setIntValue(disCloseId);
        busModel.setIntValue2(mPostion);
        EventBus.getDefault().post(busModel);
    }

    public static boolean isHasUnRead() {

        // Any stored PushMark row counts as unread; the count is only logged.
        List<PushMark> pushMarks = DBPushMark.getInstance().queryAll();
        boolean isHasUnRead = false;
        if (pushMarks != null && pushMarks.size() > 0) {
            Lo.kk("UnRead+" + pushMarks.size());
            isHasUnRead = true;
        }
        return isHasUnRead;
    }

    public static final String ComeNews = "ComeNews";

    public static void comeNews() {
        EventBusModel<String> busModel = new EventBusModel<>();
        busModel.setKey(ComeNews);
        EventBus.getDefault().post(busModel);
    }

    public static String NOTIFICATION = "NOTIFICATION";
    public static boolean showLog = false;
    public static String InformationSP = "InformationSP";

    public static String categoryIsExist = "CategoryIsExist";
    public static String categoryUpdatTime = "categoryUpdataTime";
    public static String regionIsExist = "regionIsExist";
    public static String regionUpdatTime = "regionUpdataTime";


    public static String MyNewsMaterialNoData = "MyNewsMaterialNoData";

    public static String NoData = "NoData";

    public static String ZX = "ZX_Data";

    public static String CHANNELITEM = "channelItem";
    public static String NEWS_REFRESH_TIME = "newsRefreshTime";

    public static String ARTICLEID = "articleId";
    public static String COMMENTSID = "commentsId";
    public static String COMMENTSITEM = "commentsItem";
    public static String COMMENTSPRAISE = "commentsPraise";
    public static String COMMENTLIKECOUNT = "commentLikeCount";
    public static String COMMENTISPRAISE = "commentIspraise";
    public static String COMMENTERPICTURE = "commenterPicture";
    public static String COMMENTERNAME = "commenterName";
    public static String COMMENTTIME = "commenterTime";
    public static String COMMENTCONTENT = "commenterContent";
    public static String COMMENTISMESSAGE = "commenterIsMessage";

    public static String SUBSCIBEID = "subscibeId";
    public static String SUBSCIBEITEM = "subscibeItem";
    public static String VEDIOCMAIN = "vediomain";
    public static String VEDIOARTICLEID = "vedioArticleId";
    public static String VEDIOIDLIST = "vedioIdList";
    public static String VEDIOPHOTO = "vedioPhoto";
    public static String VEDIOTITLE = "vedioTitle";
    public static String VEDIOLOOKCOUNT = "vediolookCount";
    public static String VEDIOCREATTIME = "vediocreatTime";
    public static String VEDIOCOMMENTCOUNT = "vediocommentCount";
    public static String VEDIOLIKECOUNT = "vediolikeCount";
    public static String COMMENT_COMMENTID = "commentId";

    public static String MEDIA_ARTOCLEID = "media_article";
    public static String MEDIA_TIME = "media_time";
    public static String MEDIA_TITLE = "media_title";
    public static String MEDIA_MANAGER = "media_manager";
    public static String MEDIA_MANAGERIMG = "media_managerimg";

    public static String COMMENTTYPE = "commentType";
    public static String ARTICLE = "article";
    public static String VEDIO = "vedio";
    public static String MEDIA = "subscibe";
    public static String BAOLIAO = "disclose";//爆料
    public static String ISCOLLECT ="isCollect";
    public static String SHARE_TITLE ="shareTitle";
    public static String SHARE_PHOTOURL ="sharePhoteUrl";
    public static String ARTICLEPRAISE ="articlePraise";
    public static String SHOW_NUM ="show_num";
    //用户是否登录
    public static String ISLOGIN = "islogin";
    public static int PAGESIZE = 20;
    /**
     * 86,400,000 ms; oneHour below is 3,600,000 ms.
     */
    public static long oneDay = 24 * 60 * 60 * 1000;
    public static long oneHour = 60 * 60 * 1000;
    public static final int PERMISSIONS_CODE = 1;

    public static String FragmentLocationList = "FragmentLocationList";
    /**
     * 300,000 ms, the cache window used by getLocation.
     */
    public static long FIVE_MIN = 5 * 60 * 1000;
    public static String LOCATIONTIME = "LoactionTime";
    public static String CURRENTCITY = "CurrentCity";
    public static String CURRENTDISTRICT = "CurrentDistrict";


    public static final String DQNAME = "dq_name";
    public static final String DQNAMEID = "dq_name_id";
    public static final String DQ = "dq";

    /**
     * Filled on first use by getAdList; it is public, so assigning it skips the DB load.
     */
    public static List<AdItemsBean> adList;
    public static String ADLIST = "adList";


    public static boolean isUpdataUser = true;

    //上次登录时间
    public static String LOGINTIME = "LoginTime";
    //过期时间
    public static long expiryDate = 2134967296L;
    public static int selectPage;
    public static boolean isFristRelease=true;

    /**
     * Loads ads from AdDataDB once and then returns the same list even if the table changes,
     * unless adList is set back to null.
     */
    public static List<AdItemsBean> getAdList() {
        if (adList == null) {

            adList=AdDataDB.getInstance().queryAll();
        }
        return adList;
    }
}
