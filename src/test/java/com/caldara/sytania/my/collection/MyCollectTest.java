/*
 * Logs in as a user whose collection holds one article on the server and opens the collection from
 * the my tab. It opens that article from its row and then deletes it in the list. Reopening the
 * collection afterwards must show an empty list. Rows are counted and found by their title view,
 * and login state in Constant is cleared after the test.
 */
package com.caldara.sytania.my.collection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.home_page.information.Activity_Info_Details;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My collection, from the my tab: the server's list, an article opened from it, one deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /** The list's rows with a title (the refresh header has none). */
    private static int rows(ViewGroup list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_title) != null) n++;
        return n;
    }

    /**
     * Matches the title exactly and fails with a named AssertionError, rather than returning null
     * and failing later on a click.
     */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void openACollectedArticleAndDeleteItThere() throws Exception {
        TestEnv.login("13800000021");
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.settle(50);
        main.findViewById(R.id.fb_wdsc).performClick();
        Activity collect = TestEnv.open(Activity_My_Collect.class);
        ViewGroup list = (ViewGroup) collect.findViewById(R.id.rv_content);
        // The list fills after the server answers. Waiting for exactly one row also checks how
        // many articles this user has collected.
        TestEnv.waitFor(() -> rows(list) == 1);

        row(list, "本地企业发布新款手机").performClick();
        // The row tap passes the article id as a string extra, so it is compared as "103".
        assertEquals("103", TestEnv.open(Activity_Info_Details.class).getIntent().getStringExtra("articleId"));

        // The title bar's right button must be tapped before the row's ib_delete is used, and the
        // settle lets the list rebind first.
        collect.findViewById(R.id.tv_titleRight).performClick();
        TestEnv.settle(50);
        row(list, "本地企业发布新款手机").findViewById(R.id.ib_delete).performClick();
        // The row only disappears after the delete call completes, so the test waits for zero rows
        // rather than checking at once.
        TestEnv.waitFor(() -> rows(list) == 0);
        collect.onBackPressed();
        collect.onBackPressed();

        // A freshly opened collection fetches the list again, so zero rows here shows the delete
        // reached the server and not just the local list.
        main.findViewById(R.id.fb_wdsc).performClick();
        Activity again = TestEnv.open(Activity_My_Collect.class);
        // loaded: the empty list's state page
        TestEnv.waitFor(() -> ((ViewGroup) again.findViewById(R.id.rl_content)).getChildCount() > 0);
        assertEquals(0, rows((ViewGroup) again.findViewById(R.id.rv_content)));
    }
}
