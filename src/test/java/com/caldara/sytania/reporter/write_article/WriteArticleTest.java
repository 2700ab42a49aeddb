/*
 * Robolectric test of the article editor, in which the test itself plays the editor's web page. It
 * fires the page-finished callback and answers the getHtml() script with a body. One test fills in
 * a title, a cover and the publish conditions, publishes, then checks the article on the reporter
 * list, the reporter's own page and the server. The other leaves a half-finished draft and clears
 * the in-memory copy held by Constant. It then checks that reopening the editor restores the
 * title, the body and a chosen condition.
 */
package com.caldara.sytania.reporter.write_article;

import static com.caldara.sytania.reporter.apply.ReporterApplyTest.get;
import static com.caldara.sytania.reporter.apply.ReporterApplyTest.placePicture;
import static com.caldara.sytania.TestEnv.next;
import static com.caldara.sytania.reporter.list.ReporterListTest.openReporterList;
import static com.caldara.sytania.reporter.list.ReporterListTest.page;
import static com.caldara.sytania.reporter.list.ReporterListTest.row;
import static com.caldara.sytania.reporter.list.ReporterListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.user_info.Activity_UserInfo;
import com.caldara.sytania.reporter.list.Activity_ReporterList;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * A reporter writes an article from the reporter list's pen button: cover, publish conditions,
 * publishing, and the draft kept between visits. The test answers for the editor's web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class WriteArticleTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /**
     * Every tap is followed by a short settle, so posted work and started activities are in place
     * before the next step.
     */
    private static void click(View v) throws Exception {
        v.performClick();
        TestEnv.settle(100);
    }

    /** Logs the reporter in and opens the editor from the reporter list's pen button. */
    private static ActivityController<Activity_Write_Acticle> openEditor() throws Exception {
        TestEnv.login("13800000033");
        View list = (View) page(openReporterList(), UrlAddress.TYJZFY).getParent();
        click(list.findViewById(R.id.ibtn_pen));
        // The started intent is read back and the activity rebuilt from it, so the test holds an
        // ActivityController and can drive pause and resume later.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_Write_Acticle.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_Write_Acticle.class, intent).setup();
    }

    /** The editor page has loaded: the script the activity ran on it then. */
    private static String pageLoaded(Activity_Write_Acticle editor) {
        WebView web = (WebView) editor.findViewById(R.id.webview);
        // The shadow WebView loads nothing, so onPageFinished is called by hand with the last
        // requested url to run the activity's on-load logic.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** "下一步": the page answers getHtml() with the body. */
    private static Activyt_Release toConditions(Activity_Write_Acticle editor, String body) throws Exception {
        click(editor.findViewById(R.id.btn_right));
        ShadowWebView page = shadowOf((WebView) editor.findViewById(R.id.webview));
        assertEquals("getHtml()", page.getLastEvaluatedJavascript());
        // evaluateJavascript hands back a JSON value, so the body is passed JSON-quoted, as a page
        // returning a string would send it.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(body));
        TestEnv.settle(100);
        return next(Activyt_Release.class);
    }

    /** Picks a condition: opens its list from the conditions page and taps the value. */
    private static void choose(Activyt_Release release, int row, String... values) throws Exception {
        // Each value opens one more Activyt_Release list, so several values walk nested levels: 广东
        // then 广州 picks a province and then a city.
        click(release.findViewById(row));
        for (String value : values) {
            Activyt_Release list = next(Activyt_Release.class);
            ViewGroup rv = (ViewGroup) list.findViewById(R.id.rv);
            TestEnv.waitFor(() -> texts(rv).contains(value));
            click(row(rv, value));
        }
    }

    @Test
    public void writesAnArticleWithACoverAndPublishesIt() throws Exception {
        placePicture("blue.png");
        ActivityController<Activity_Write_Acticle> editing = openEditor();
        Activity_Write_Acticle editor = editing.get();
        ((EditText) editor.findViewById(R.id.edt_title)).setText("社区菜场搬新家");
        click(editor.findViewById(R.id.tv_cover));
        PopupWindow cover = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup cells = (ViewGroup) cover.getContentView().findViewById(R.id.rv);
        // The first cell of the cover popup opens the picker; after the album pick the grid grows
        // to two children, and the cover label then reads 封面 1/3.
        click(cells.getChildAt(0));
        Activity_GetPic pick = next(Activity_GetPic.class);
        click(pick.findViewById(R.id.btn_album));
        TestEnv.waitFor(() -> cells.getChildCount() == 2);
        cover.dismiss();
        assertEquals("封面 1/3", ((TextView) editor.findViewById(R.id.tv_cover)).getText().toString());

        Activyt_Release release = toConditions(editor, "<p>新菜场今天开张。</p>");
        choose(release, R.id.tv_xwlx, "本地");
        choose(release, R.id.tv_xwfl, "本地");
        choose(release, R.id.tv_stfl, "新闻现场");
        choose(release, R.id.tv_dq, "广东", "广州");
        assertEquals("地区  广东 广州", ((TextView) release.findViewById(R.id.tv_dq)).getText().toString());
        click(release.findViewById(R.id.btn_right));
        TestEnv.waitFor(release::isFinishing);
        // Pausing and resuming the editor after the conditions screen finishes makes the editor
        // finish too, which the assertion checks.
        editing.pause().resume();
        assertTrue(editor.isFinishing());

        Activity_ReporterList reporters = openReporterList();
        // The page and the row are fetched again on each poll, so the wait sees the list reloaded
        // with the new article count.
        TestEnv.waitFor(() -> texts(row(page(reporters, UrlAddress.ZLJZFY), "王记者")).contains("发文 1"));
        click(reporters.findViewById(R.id.ibtn_right));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.btn_fw));
        View mine = next(Activity_UserInfo.class).getWindow().getDecorView();
        TestEnv.waitFor(() -> texts(mine).contains("社区菜场搬新家"));

        // Takes the reporter's first article item from the server; its articleId leads to the
        // stored article, whose content must equal the body handed to getHtml().
        JSONObject sent = new JSONObject(get(UrlAddress.JZXW + "?reporterId=3000")).getJSONObject("result").getJSONArray("items").getJSONObject(0);
        JSONObject article = new JSONObject(get(UrlAddress.XWXQ + "?articleId=" + sent.getInt("articleId"))).getJSONObject("result").getJSONObject("article");
        assertEquals("<p>新菜场今天开张。</p>", article.getString("content"));
        assertEquals("76", article.getString("regionId"));
        // The cover url from the article must serve a non-empty body from the picture host.
        assertTrue(get(UrlAddress.PICIP + article.getJSONArray("cover").getJSONObject(0).getString("url")).length() > 0);
    }

    @Test
    public void keepsAnUnfinishedDraftForTheNextVisit() throws Exception {
        Activity_Write_Acticle editor = openEditor().get();
        ((EditText) editor.findViewById(R.id.edt_title)).setText("写了一半的稿子");
        Activyt_Release release = toConditions(editor, "<p>开头一段</p>");
        choose(release, R.id.tv_xwlx, "本地");
        // Backing out of the conditions screen and then the editor leaves a draft with a title, a
        // body and one chosen condition.
        click(release.findViewById(R.id.ibtn_left));
        click(editor.findViewById(R.id.ibtn_left));
        // the app starts anew: only what the database keeps is left
        Field kept = Constant.class.getDeclaredField("mWriteActicleModel");
        // The field is private and static, so setAccessible is needed and null is passed as the
        // instance.
        kept.setAccessible(true);
        kept.set(null, null);

        Activity_Write_Acticle again = openEditor().get();
        assertEquals("写了一半的稿子", ((TextView) again.findViewById(R.id.edt_title)).getText().toString());
        // The restored body is pushed into the page with setHtml once it loads, JSON-quoted like
        // the getHtml answer.
        assertEquals("setHtml(" + JSONObject.quote("<p>开头一段</p>") + ")", pageLoaded(again));
        release = toConditions(again, "<p>开头一段</p>");
        // The label joins name and value with two spaces, as the region label does in the
        // publishing test.
        assertEquals("新闻类别  本地", ((TextView) release.findViewById(R.id.tv_xwlx)).getText().toString());
    }
}
