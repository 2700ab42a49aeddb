/*
 * Drives the favourites screen through NewsContentTest's shared helpers: each test starts a new
 * run, logs a seed account in, and reaches the favourites from the main screen. The first test
 * collects an article, finds it listed, deletes it in edit mode, and reopens the favourites to see
 * them empty. The second scrolls a nine-row list in edit mode and checks every row it shows.
 * Toasts are the signals waited on, and titles reads the list through its adapter rather than its
 * views.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.NewsContentTest.TITLE;
import static com.caldara.sytania.activity.NewsContentTest.click;
import static com.caldara.sytania.activity.NewsContentTest.login;
import static com.caldara.sytania.activity.NewsContentTest.openArticle;
import static com.caldara.sytania.activity.NewsContentTest.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.COLLECT_News;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older generation's favourites: an article collected on its page shows there, and is deleted there;
 * in edit mode every row shows its delete mark.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void collectsAnArticleFindsItInFavouritesAndDeletesItThere() throws Exception {
        // login acts on the main screen that start stored, so start must come first.
        Activity_Main main = start();
        login("13800000052");
        Activity_NewsContent article = openArticle(main, TITLE);
        article.findViewById(R.id.view_title_bar_ibtn_right_collect).performClick();
        // The toast is the only sign that collecting went through. Waiting for it keeps
        // onBackPressed from leaving before then.
        TestEnv.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        article.onBackPressed();

        Activity_Collect favourites = favourites(main);
        ListView list = (ListView) favourites.findViewById(R.id.lv);
        // Exactly one row is expected: this account's favourites must hold only the article just
        // collected.
        TestEnv.waitForStepwise(() -> titles(list).equals(Arrays.asList(TITLE)));
        // The right title-bar button turns on edit mode, where a tap on row 0 deletes that
        // favourite.
        favourites.findViewById(R.id.view_title_bar_ibtn_right).performClick();
        click(list, 0);
        TestEnv.waitForStepwise(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.emptyList(), titles(list));

        favourites.onBackPressed();
        ListView again = (ListView) favourites(main).findViewById(R.id.lv);
        // Reopened, the favourites report emptiness with a toast, which is waited for before the
        // adapter is read.
        TestEnv.waitForStepwise(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.emptyList(), titles(again));
    }

    @Test
    public void editModeMarksEveryRowScrolledTo() throws Exception {
        Activity_Main main = start();
        login("13800000053");
        Activity_Collect favourites = favourites(main);
        ListView list = (ListView) favourites.findViewById(R.id.lv);
        // This account is expected to hold nine favourites, enough that the list only shows some
        // of them at a time.
        TestEnv.waitForStepwise(() -> titles(list).size() == 9);
        favourites.findViewById(R.id.view_title_bar_ibtn_right).performClick();
        for (int p = 0; p < 9; p++) {
            list.setSelection(p);
            // After each jump, only the rows in view are laid out, so each pass checks those
            // children.
            TestEnv.settleStepwise(60);
            for (int c = 0; c < list.getChildCount(); c++) {
                View mark = list.getChildAt(c).findViewById(R.id.collect_delete_rl);
                // Children without the mark view are skipped. Every mark that is found must be
                // visible.
                if (mark != null) assertEquals(View.VISIBLE, mark.getVisibility());
            }
        }
    }

    /** The favourites, opened from the side menu. */
    private static Activity_Collect favourites(Activity_Main main) {
        main.findViewById(R.id.pbtn_grsc).performClick();
        // TestEnv.open builds the favourites screen that the menu tap started.
        return TestEnv.open(Activity_Collect.class);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            // Items other than COLLECT_News are left out, so an empty favourites list yields an
            // empty list here.
            if (adapter.getItem(p) instanceof COLLECT_News) titles.add(((COLLECT_News) adapter.getItem(p)).getTitle());
        }
        return titles;
    }
}
