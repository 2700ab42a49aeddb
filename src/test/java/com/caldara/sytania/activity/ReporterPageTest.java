/*
 * Robolectric tests for the reporter screens. The first reaches a reporter through an article's
 * JavaScript bridge. The second picks a columnist from the discovery tab's grid and pages through
 * their articles. The third opens a reporter's own page from the side menu after logging in. The
 * article and list helpers come from NewsContentTest. count counts news rows, cell finds a
 * reporter in the grid by name, and shownGrid finds the grid inside whichever pager page is
 * current.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.NewsContentTest.TITLE;
import static com.caldara.sytania.activity.NewsContentTest.calls;
import static com.caldara.sytania.activity.NewsContentTest.login;
import static com.caldara.sytania.activity.NewsContentTest.openArticle;
import static com.caldara.sytania.activity.NewsContentTest.page;
import static com.caldara.sytania.activity.NewsContentTest.position;
import static com.caldara.sytania.activity.NewsContentTest.settled;
import static com.caldara.sytania.activity.NewsContentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.JIZHE_News;
import com.caldara.sytania.model.XWFL_News;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporters' pages of the older generation: from an article, from the discovery tab, and one's own from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class ReporterPageTest {

    @Test
    public void opensTheReporterOfAnArticle() throws Exception {
        // The expected list holds one entry, "1", so the page carries the reporter's name once,
        // with 1 as the argument of its jsCallWebView link.
        WebView web = (WebView) openArticle(start(), TITLE).findViewById(R.id.webview);
        // The reporter's name on the page, as the page hands the reporter to the bridge when tapped.
        assertEquals(Arrays.asList("1"), calls(page(web), "jsCallWebView\\((\\d+)\\)\">张记者<"));
        ((Activity_NewsContent.MJavascriptInterface) shadowOf(web).getJavascriptInterface("WebViewFunc")).jsCallWebView(1);
        // peek leaves the start recorded, so TestEnv.open can still take it.
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity_TeyueJizhe reporter = TestEnv.open(Activity_TeyueJizhe.class);
        assertEquals("张记者", ((TextView) reporter.findViewById(R.id.activity_teyuejizhe1_tv_name)).getText().toString());
        ListView articles = (ListView) reporter.findViewById(R.id.activity_teyuejizhe1_lv);
        TestEnv.waitForStepwise(() -> position(articles, TITLE) >= 0);
    }

    @Test
    public void opensAColumnistFromTheDiscoveryTabAndPagesThroughTheArticles() throws Exception {
        Activity_Main main = start();
        main.findViewById(R.id.rb_fx).performClick();
        // The columnist row exists only once the discovery tab has built its content.
        TestEnv.waitForStepwise(() -> main.findViewById(R.id.rl_zhuanlanjizhe) != null);
        main.findViewById(R.id.rl_zhuanlanjizhe).performClick();
        TestEnv.waitForStepwise(() -> cell(main, "周专栏") >= 0 && settled());
        GridView grid = shownGrid(main.getWindow().getDecorView());
        int cell = cell(main, "周专栏");
        // performItemClick needs a row view, so one is made from the adapter at the found
        // position.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, grid.getAdapter().getItemId(cell));
        Activity_ZhuanlanJizhe reporter = TestEnv.open(Activity_ZhuanlanJizhe.class);
        assertEquals("周专栏", ((TextView) reporter.findViewById(R.id.tv_name)).getText().toString());

        ListView articles = (ListView) reporter.findViewById(R.id.activity_zhuanlanjizhe_lv);
        // The first page shows 15 articles, including issue 16.
        TestEnv.waitForStepwise(() -> count(articles) == 15);
        assertTrue(position(articles, "菜篮子第16期") >= 0);
        // Scrolled to its end, the list loads the next page.
        articles.setSelection(articles.getAdapter().getCount() - 2);
        TestEnv.waitForStepwise(() -> articles.getLastVisiblePosition() == articles.getAdapter().getCount() - 1);
        // An idle scroll-state event with the last row visible is what triggers the list's
        // next-page load.
        shadowOf(articles).getOnScrollListener().onScrollStateChanged(articles, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds one article, issue 1, making 16.
        TestEnv.waitForStepwise(() -> count(articles) == 16);
        assertTrue(position(articles, "菜篮子第1期") >= 0);
    }

    @Test
    public void aReporterOpensTheirOwnPageFromTheSideMenu() throws Exception {
        Activity_Main main = start();
        login("13800000050");
        // The logged-in reporter account shows the side-menu row that leads to one's own articles.
        assertEquals(View.VISIBLE, main.findViewById(R.id.pbtn_wdwz).getVisibility());
        main.findViewById(R.id.pbtn_wdwz).performClick();
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity_ZhuanlanJizhe own = TestEnv.open(Activity_ZhuanlanJizhe.class);
        assertEquals("周专栏", ((TextView) own.findViewById(R.id.tv_name)).getText().toString());
        ListView articles = (ListView) own.findViewById(R.id.activity_zhuanlanjizhe_lv);
        TestEnv.waitForStepwise(() -> position(articles, "菜篮子第16期") >= 0);
    }

    /** The articles a reporter's list shows. */
    private static int count(ListView list) {
        // Only XWFL_News items count, so adapter rows holding anything else are left out.
        int n = 0;
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) if (adapter.getItem(p) instanceof XWFL_News) n++;
        return n;
    }

    /** The grid position of the reporter in the reporters' grid on screen, -1 when it is not there. */
    private static int cell(Activity_Main main, String name) {
        GridView grid = shownGrid(main.getWindow().getDecorView());
        // With no grid on screen the loop does not run, and the result is -1.
        for (int p = 0; grid != null && p < grid.getAdapter().getCount(); p++) {
            Object item = grid.getAdapter().getItem(p);
            if (item instanceof JIZHE_News && name.equals(((JIZHE_News) item).getName())) return p;
        }
        return -1;
    }

    private static GridView shownGrid(View v) {
        // A hidden view prunes its whole subtree; the search is depth-first and returns the first
        // grid reached.
        if (!v.isShown()) return null;
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            // Of a pager's pages, the current one (its scroll moves on drawing, which does not run here).
            if (v instanceof ViewPager && child.getLeft() != ((ViewPager) v).getCurrentItem() * v.getWidth()) continue;
            GridView g = shownGrid(child);
            if (g != null) return g;
        }
        return null;
    }
}
