/*
 * Robolectric tests for the main screen's side menu. They cover the news font size, the version
 * check, and the rows that lead to the login, register, help, about and collections screens. They
 * start from WelcomeTest's guide and main helpers, and next takes the intents of started
 * activities. The local helpers open the menu, find a news row by title, measure a row's title
 * size and find a page's WebView.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.WelcomeTest.banner;
import static com.caldara.sytania.activity.WelcomeTest.guide;
import static com.caldara.sytania.activity.WelcomeTest.main;
import static com.caldara.sytania.activity.WelcomeTest.next;
import static com.caldara.sytania.activity.WelcomeTest.shownList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.AppTextSize;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.service.Service_Version_Updata;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older main screen's side menu against the server stand-in: the font size of the news, the
 * version check, the rows that lead to the account and help screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

    @Test
    public void largeFontEnlargesTheNewsListAndPage() throws Exception {
        Activity_Main main = main(guide());
        // The size is measured at the default font, before the menu is opened.
        float before = titleSize(main, "城市地铁新线路今日开通");
        menu(main);
        main.findViewById(R.id.pbtn_ztdx).performClick();
        ListView sizes = (ListView) main.findViewById(R.id.lv_zt);
        assertEquals(View.VISIBLE, sizes.getVisibility());
        // The third entry of the size list is the large size.
        assertEquals("大号", sizes.getItemAtPosition(2));
        // Click position 2 with no view and id 2; the list hides and the choice is stored in the
        // app's database as size 9.
        sizes.performItemClick(null, 2, 2);
        assertEquals(View.GONE, sizes.getVisibility());
        assertEquals(9, App.db.findFirst(AppTextSize.class).getSize());

        // The news pages are made anew, the banner from what was stored.
        TestEnv.waitFor(() -> titleSize(main, "城市地铁新线路今日开通") > before);
        assertEquals(Arrays.asList("城市地铁新线路今日开通"), banner(main));
        ListView list = shownList(main);
        list.performItemClick(null, position(list, "城市地铁新线路今日开通"), 0);
        // next() takes the article's start intent, and the page is built from it by hand.
        Intent article = next();
        assertEquals(101, article.getIntExtra(App.ARTICLEID, 0));
        Activity_NewsContent page = Robolectric.buildActivity(Activity_NewsContent.class, article).setup().get();
        // At this font size the article's WebView uses a text zoom of 135.
        assertEquals(135, webView(page.getWindow().getDecorView()).getSettings().getTextZoom());
    }

    @Test
    public void checksForANewVersionWhenTheServerOffersOneAndWhenNot() throws Exception {
        Activity_Main main = main(guide());
        menu(main);
        main.findViewById(R.id.pbtn_gxsz).performClick();
        // With the server's current version, the check ends in the already-latest toast.
        TestEnv.waitFor(() -> "您已经下载了最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The download address is built from the sytania.host system property.
        String apk = System.getProperty("sytania.host") + "/download/sytania_2.apk";
        // publishVersion returns the version record it replaced; the finally block restores it, so
        // later checks see the original version.
        org.json.JSONObject old = TestEnv.publishVersion("2", "新增地区频道", apk, null);
        try {
            main.findViewById(R.id.pbtn_gxsz).performClick();
            // (after the progress dialog)
            TestEnv.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "软件升级".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新增地区频道", shadowOf(offer).getMessage());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestEnv.settle(100);
            // Confirming the offer starts the update service, with the offered address in its
            // Appurl extra.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(Service_Version_Updata.class.getName(), download.getComponent().getClassName());
            assertEquals(apk, download.getStringExtra("Appurl"));
        } finally {
            TestEnv.publishVersion(old.getString("version"), old.getString("description"), old.getString("appUrl"), null);
        }
    }

    @Test
    public void menuRowsLeadToTheirScreens() throws Exception {
        Activity_Main main = main(guide());
        menu(main);
        // Each next() consumes one recorded start, so the rows must be checked in this order.
        main.findViewById(R.id.tv_login).performClick();
        assertEquals(Activity_Login.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.tv_zhuce).performClick();
        Intent register = next();
        assertEquals(Activity_RegAndFindPwd.class.getName(), register.getComponent().getClassName());
        // Login and register take the same screen class; the RegAndFindPwd extra tells them apart.
        assertEquals("注册", register.getStringExtra("RegAndFindPwd"));
        main.findViewById(R.id.pbtn_bzzx).performClick();
        assertEquals(Activity_Person_bzzx.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.pbtn_gyww).performClick();
        assertEquals(Activity_center_about.class.getName(), next().getComponent().getClassName());
        // Collections need a login first.
        main.findViewById(R.id.pbtn_grsc).performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录", shadowOf(login).getTitle());
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle(100);
        assertEquals(Activity_Login.class.getName(), next().getComponent().getClassName());
    }

    /** Opens the side menu from the title bar's left button. */
    private static void menu(Activity_Main main) throws Exception {
        // The version row serves as the probe: hidden before the tap and shown after, with the
        // settle covering the menu's opening.
        View row = main.findViewById(R.id.pbtn_gxsz);
        assertTrue(!row.isShown());
        main.findViewById(R.id.view_title_bar_ibtn_left).performClick();
        TestEnv.settle(300);
        assertTrue(row.isShown());
    }

    /**
     * Only XWFL_News items match; a title that is absent gives -1.
     */
    private static int position(ListView list, String title) {
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            if (adapter.getItem(p) instanceof XWFL_News && title.equals(((XWFL_News) adapter.getItem(p)).getTitle())) {
                return p;
            }
        }
        return -1;
    }

    /** The text size of a news title as the list shows it. */
    private static float titleSize(Activity_Main main, String title) {
        ListView list = shownList(main);
        // A fresh row made from the adapter reflects the font size now in force.
        View row = list.getAdapter().getView(position(list, title), null, list);
        return ((TextView) row.findViewById(R.id.tv_title)).getTextSize();
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null if there is none.
     */
    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

}
