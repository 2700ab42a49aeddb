/*
 * Robolectric tests for the search screen. Both go through search, which starts the app, taps the
 * search bar inside the home tab's visible list, types a word and taps the search icon. A real
 * word must list matching articles, add one history entry and open an article on tap; a word of
 * only spaces must leave the results hidden and the history empty.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.NewsContentTest.TITLE;
import static com.caldara.sytania.activity.NewsContentTest.click;
import static com.caldara.sytania.activity.NewsContentTest.page;
import static com.caldara.sytania.activity.NewsContentTest.position;
import static com.caldara.sytania.activity.NewsContentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older search, opened from the home tab's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchesAWordAndOpensAResult() throws Exception {
        Activity_Search search = search("地铁");
        ListView results = (ListView) search.findViewById(R.id.lv_results);
        TestEnv.waitFor(() -> position(results, TITLE) >= 0);
        assertTrue(position(results, "视频：地铁新线首日体验") >= 0);
        // One search leaves exactly one history entry.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rv_history)).getAdapter().getItemCount());
        TestEnv.settle(1000); // the screen takes a tap within a second of the search for a double tap
        click(results, position(results, TITLE));
        String page = page(TestEnv.open(Activity_NewsContent.class).findViewById(R.id.webview));
        assertTrue(page, page.contains("<h3>" + TITLE + "</h3>"));
    }

    @Test
    public void anEmptySearchIsCaughtByTheScreen() throws Exception {
        Activity_Search search = search("   ");
        TestEnv.settle(500);
        // A word of only spaces keeps the results area hidden and is not added to the history.
        assertEquals(View.GONE, search.findViewById(R.id.rl_results).getVisibility());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }

    /** Searches the word on the search screen that the home tab's search bar opens. */
    private static Activity_Search search(String word) throws Exception {
        Activity_Main main = start();
        // The search bar is found inside the visible news list, so shownList has to find that list
        // first.
        WelcomeTest.shownList(main).findViewById(R.id.rl_serach_bar).performClick();
        Activity_Search search = TestEnv.open(Activity_Search.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText(word);
        search.findViewById(R.id.iv_search).performClick();
        return search;
    }
}
