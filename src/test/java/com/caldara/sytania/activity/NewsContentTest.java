package com.caldara.sytania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.HUODONG_News;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;
import com.valratro.imagebrowser.ShowWebImageActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The older generation's article pages from its own start: an article from the home tab, read,
 * shared, its pictures saved and browsed; a video page from the second tab and an event page from
 * the discovery tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsContentTest {

    static final String TITLE = "城市地铁新线路今日开通";

    @Test
    public void readsAnArticleFromTheHomeTab() throws Exception {
        Activity_NewsContent article = openArticle(start(), TITLE);
        String page = page((WebView) article.findViewById(R.id.webview));
        assertTrue(page, page.contains("<h3>" + TITLE + "</h3>"));
        assertTrue(page, page.contains("<div id=\"neirong\"><p>新线路今日早六点开通运营，沿线共设十二座车站。</p><img src=\"" + TestEnv.server() + "/img/blue.png\">"));
    }

    @Test
    public void sharesTheArticle() throws Exception {
        Activity_NewsContent article = openArticle(start(), TITLE);
        article.findViewById(R.id.view_title_bar_ibtn_right).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tbtn_weixin).performClick();
        TestEnv.settle(100);
        assertEquals("微信好友分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesAPictureAndBrowsesThePictures() throws Exception {
        Activity_NewsContent article = openArticle(start(), TITLE);
        WebView web = (WebView) article.findViewById(R.id.webview);
        List<String> pictures = calls(page(web), "<img src=\"([^\"]*)\"");
        String picture = pictures.get(0);
        shadowOf(web).setHitTestResult(hit(WebView.HitTestResult.IMAGE_TYPE, picture));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        PopupWindow save = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        save.getContentView().findViewById(R.id.tv_save_pic).performClick();
        TestEnv.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The page's pictures, as the script the page gets once loaded hands them to the bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.WebViewFunc.openImage(this.src,pos,array.join(\",\"))"));
        ((Activity_NewsContent.MJavascriptInterface) shadowOf(web).getJavascriptInterface("WebViewFunc"))
                .openImage(pictures.get(0), 0, String.join(",", pictures));
        ShowWebImageActivity browser = TestEnv.open(ShowWebImageActivity.class);
        assertEquals(pictures.size(), pager(browser).getAdapter().getCount());
    }

    @Test
    public void opensAVideoFromTheSecondTab() throws Exception {
        Activity_Main main = start();
        main.findViewById(R.id.rb_st).performClick();
        TestEnv.waitForStepwise(() -> main.findViewById(R.id.rwcf_lv) != null
                && position((ListView) main.findViewById(R.id.rwcf_lv), "视频：地铁新线首日体验") >= 0);
        ListView list = (ListView) main.findViewById(R.id.rwcf_lv);
        TestEnv.waitForStepwise(NewsContentTest::settled);
        click(list, position(list, "视频：地铁新线首日体验"));
        Activity_NewsContent_ST video = TestEnv.open(Activity_NewsContent_ST.class);
        TestEnv.settle(200);
        // The X5 stand-in's frame holds the android.webkit.WebView that loads the page.
        String page = page(((ViewGroup) video.findViewById(R.id.video_webview)).getChildAt(0));
        assertTrue(page, page.contains("<h3>视频：地铁新线首日体验</h3>"));
    }

    @Test
    public void opensAnEventFromTheDiscoveryTab() throws Exception {
        Activity_Main main = start();
        main.findViewById(R.id.rb_fx).performClick();
        TestEnv.waitForStepwise(() -> main.findViewById(R.id.tv_huodong) != null);
        main.findViewById(R.id.tv_huodong).performClick();
        TestEnv.waitForStepwise(() -> main.findViewById(R.id.fragment_activity_lv) != null
                && position((ListView) main.findViewById(R.id.fragment_activity_lv), "读者开放日活动报名") >= 0);
        ListView list = (ListView) main.findViewById(R.id.fragment_activity_lv);
        TestEnv.waitForStepwise(NewsContentTest::settled);
        click(list, position(list, "读者开放日活动报名"));
        Activity_ActivityContent event = TestEnv.open(Activity_ActivityContent.class);
        String page = page((WebView) event.findViewById(R.id.webview));
        assertTrue(page, page.contains("<h3>读者开放日活动报名</h3>"));
    }

    // ------------------------------------------------------------------ helpers for the older screens

    /** The main screen that {@link #start} opened. */
    static ActivityController<Activity_Main> mainScreen;

    /**
     * The older start in a new run of the app (its first run's guide), then the main screen once its
     * home tab lists news.
     */
    public static Activity_Main start() throws Exception {
        java.lang.reflect.Field lastClick = ButtonOnclickTimeIntervalUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0); // a new process's: the clock of each test starts anew
        mainScreen = WelcomeTest.mainScreen(WelcomeTest.guide());
        return mainScreen.get();
    }

    /** Logs a seed account in (password 123456) on the log-in screen of the main screen's side menu, then goes back there. */
    public static void login(String mobile) throws Exception {
        mainScreen.get().findViewById(R.id.tv_login).performClick();
        Activity_Login login = TestEnv.open(Activity_Login.class);
        ((EditText) login.findViewById(R.id.uib_user).findViewById(R.id.edt_entry)).setText(mobile);
        ((EditText) login.findViewById(R.id.uib_pwd).findViewById(R.id.edt_entry)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestEnv.waitFor(login::isFinishing);
        mainScreen.pause().resume();
    }

    /** Opens the article of the home tab's list with this title. */
    public static Activity_NewsContent openArticle(Activity_Main main, String title) throws Exception {
        ListView list = WelcomeTest.shownList(main);
        TestEnv.waitFor(() -> position(list, title) >= 0);
        click(list, position(list, title));
        Activity_NewsContent article = TestEnv.open(Activity_NewsContent.class);
        TestEnv.settle(200);
        return article;
    }

    /** The page the web view shows, as the server stand-in serves it. */
    public static String page(View web) throws Exception {
        try (InputStream in = new URL(shadowOf((WebView) web).getLastLoadedUrl()).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** What a pattern's group matches in the page, in order. */
    public static List<String> calls(String page, String pattern) {
        List<String> found = new ArrayList<>();
        for (Matcher m = Pattern.compile(pattern).matcher(page); m.find(); ) found.add(m.group(1));
        return found;
    }

    /** The position in a list (headers counted) of the row whose item has this title. */
    public static int position(AdapterView<?> list, String title) {
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
            Object item = list.getAdapter().getItem(p);
            if (item instanceof XWFL_News && title.equals(((XWFL_News) item).getTitle())
                    || item instanceof HUODONG_News && title.equals(((HUODONG_News) item).getTitle())) return p;
        }
        return -1;
    }

    public static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /**
     * Whether the main looper has nothing due now: the older screens' pull-to-refresh (ultra-ptr)
     * re-posts its scroll step at once until its scroller's time is up, which an idle of the looper
     * (as building the next screen does) would spin on for ever.
     */
    public static boolean settled() {
        return shadowOf(android.os.Looper.getMainLooper()).isIdle();
    }

    private static ViewPager pager(Activity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static WebView.HitTestResult hit(int type, String extra) throws Exception {
        java.lang.reflect.Constructor<WebView.HitTestResult> c = WebView.HitTestResult.class.getDeclaredConstructor();
        c.setAccessible(true);
        WebView.HitTestResult r = c.newInstance();
        WebView.HitTestResult.class.getMethod("setType", int.class).invoke(r, type);
        WebView.HitTestResult.class.getMethod("setExtra", String.class).invoke(r, extra);
        return r;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
