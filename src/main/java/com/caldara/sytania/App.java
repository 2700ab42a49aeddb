package com.caldara.sytania;

import android.app.Application;
import android.content.Context;

import com.caldara.sytania.model.AppTextSize;
import com.caldara.sytania.model.User;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: app-wide set-up and the older generation's shared state (its database, the
 * logged-in user, the reader's text size, intent and preference keys).
 */
public class App extends Application {

    public static Context context;
    /** The older generation's database. */
    public static DbUtils db;
    /** The logged-in user of the older generation, null when logged out. */
    public static User loginUser;

    public static boolean SHOW = false;
    public static boolean isCollect;
    /** The reader's text size: 6 small, 7 middle, 9 large. */
    public static int TEXTSIZE = 7;
    /** The screen width in px: 480, 720 or 1080. */
    public static int SCREENWIDTH;
    public static int selectPage;
    public static int sySelectPostion = -1;
    public static int videoCategoryId;
    public static String KEYWORD;
    public static boolean EXIT, DETAILS, fragmentSyFlag, fragmentCareFlag;

    public static long fifteenMin = 15 * 60 * 1000;
    public static long oneDay = 24 * 60 * 60 * 1000;
    public static long twoDay = 2 * oneDay;

    public static Map<String, Object> ObjectMap = new HashMap<>();
    public static Map<String, Long> rememberMap = new HashMap<>();
    public static Map<String, Object> fragmentMap = new HashMap<>();

    /** Preference file and keys. */
    public static String ACCOUNT = "account";
    public static String ZX = Constant.ZX;
    public static String VESION = "vesion";
    public static String USERNAME = "userName";
    public static String PWD = "pwd";
    /** Key of the saved password's encryption. */
    public static String WUWEI = "sytania!";

    public static String APPNAME = "Sytania";
    public static String APPINTRODUCTION = "新闻资讯";
    public static String APPNAMEINTRODUCTION = APPNAME + " " + APPINTRODUCTION;

    /** Intent extra and preference keys. */
    public static String ARTICLEID = Constant.ARTICLEID;
    public static String ARTICLETITLE = "articleTitle";
    public static String ARTICLESUMMARY = "articleSummary";
    public static String ARTICLEPIC = "articlePic";
    public static String ARTICLETYPE = "articleType";
    public static String ARTICLEISHEADARTICLE = "articleIsHeadArticle";
    public static String COLLECTIONID = "collectionId";
    public static String COMMENTCOUNT = "commentCount";
    public static String JZSTATUS = "jzStatus";
    public static String JZTYPE = "jzType";
    public static String JZDESCRIPTION = "jzDescription";
    public static String JZTJ = "jzTj";
    public static String VIPSTATUS = "vipStatus";
    public static String VIPDESCRIPTION = "vipDescription";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        db = DbUtils.create(context);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        int width = getResources().getDisplayMetrics().widthPixels;
        SCREENWIDTH = width >= 1080 ? 1080 : width >= 720 ? 720 : 480;
        initTextSize();
    }

    /** Reads the logged-in user of the older generation from its database. */
    public static User initUser() {
        try {
            loginUser = db.findFirst(User.class);
        } catch (DbException e) {
            loginUser = null;
        }
        return loginUser;
    }

    /** Reads the saved text size (a middle size is saved the first time) into TEXTSIZE. */
    public static int initTextSize() {
        try {
            AppTextSize size = db.findFirst(AppTextSize.class);
            if (size == null) {
                size = new AppTextSize();
                size.setSize(7);
                db.save(size);
            }
            TEXTSIZE = size.getSize();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return TEXTSIZE;
    }
}
