/*
 * Robolectric test of search reached from the home tab, run without logging in and with no
 * sign-out step. A helper sets the focus, fills the box and fires the keyboard's search action.
 * Results are read through InfoDetailsTest's row helpers. The tests cover results and history, a
 * like that is not offered again after a fresh search, and a blank query.
 */
package com.caldara.sytania.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.home_page.information.Activity_Info_Details;
import com.caldara.sytania.home_page.information.InfoDetailsTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search from the home tab: results, opening one, the kept history, the empty search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static Activity_Search open() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.ib_search).performClick();
        return TestEnv.next(Activity_Search.class);
    }

    private static void search(Activity_Search s, String word) {
        EditText box = (EditText) s.findViewById(R.id.edt_search);
        // The user types into the box, which has the focus (Robolectric keeps the focus apart).
        shadowOf(s).setCurrentFocus(box);
        box.setText(word);
        // Fires the action the keyboard's search key would send.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchAWordOpenAResultAndKeepTheWord() throws Exception {
        Activity_Search s = open();
        search(s, "灯会");
        RecyclerView results = (RecyclerView) s.findViewById(R.id.xrv_content);
        // Waits for the list to be shown with two titles; the next line then pins their order.
        TestEnv.waitFor(() -> results.isShown() && InfoDetailsTest.texts(results, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("元宵灯会今晚开幕", "灯会期间公交延时运营"), InfoDetailsTest.texts(results, R.id.tv_title));
        InfoDetailsTest.clickRow(results, "灯会期间公交延时运营");
        Activity_Info_Details d = TestEnv.next(Activity_Info_Details.class);
        TestEnv.waitFor(() -> "灯会期间公交延时运营".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()));

        // Cancel closes the search screen; a fresh one must list the word just searched first in
        // its history.
        s.findViewById(R.id.tv_cancel).performClick();
        Activity_Search again = open();
        assertEquals("灯会", InfoDetailsTest.texts((RecyclerView) again.findViewById(R.id.xrv_history), R.id.tv_history).get(0));
    }

    @Test
    public void aTipLikedLoggedOutTakesNoSecondLike() throws Exception {
        Activity_Search s = open();
        search(s, "积水");
        RecyclerView results = (RecyclerView) s.findViewById(R.id.xrv_content);
        TestEnv.waitFor(() -> results.isShown() && InfoDetailsTest.texts(results, R.id.tv_publish_title).size() == 1);
        View like = InfoDetailsTest.row(results, R.id.tv_publish_title, "路口积水严重").findViewById(R.id.ll_like);
        assertTrue(like.isClickable());
        like.performClick();
        // Fixed settles give the like request and the second search time to complete, since there
        // is no visible change to poll for.
        TestEnv.settle(500);
        search(s, "积水");
        TestEnv.settle(500);
        // After the like and a fresh search, the rebuilt row's like control must no longer be
        // clickable.
        assertFalse(InfoDetailsTest.row(results, R.id.tv_publish_title, "路口积水严重").findViewById(R.id.ll_like).isClickable());
    }

    @Test
    public void anEmptySearchIsNotSent() throws Exception {
        Activity_Search s = open();
        RecyclerView history = (RecyclerView) s.findViewById(R.id.xrv_history);
        List<String> before = InfoDetailsTest.texts(history, R.id.tv_history);
        // A query of only spaces: the results list must stay GONE and the history unchanged.
        search(s, "  ");
        TestEnv.settle(300);
        assertEquals(View.GONE, s.findViewById(R.id.xrv_content).getVisibility());
        assertEquals(before, InfoDetailsTest.texts(history, R.id.tv_history));
    }
}
