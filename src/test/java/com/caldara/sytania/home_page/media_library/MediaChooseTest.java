/*
 * Works the logged-in media library page through openMediaPage. From there it moves to
 * Activity_Media_NewsDetails, Activity_Media_Choose and Activtiy_Media_Choose_Details, taking each
 * started screen with TestEnv.next. Lists are read with InfoDetailsTest's bind-each-row helpers,
 * so a subscribe button's text comes from a freshly bound row on every poll. Each test logs in its
 * own mobile number.
 */
package com.caldara.sytania.home_page.media_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.home_page.information.InfoDetailsTest;
import com.caldara.sytania.home_page.information.InfoMainTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Media accounts: their articles on the media library page, subscribing and unsubscribing, one
 * account's page, the suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaChooseTest {

    /** Logs the reader in, launches the app and opens the home tab's "媒体库" page. */
    private static Activity_MainTab openMediaPage(String mobile) throws Exception {
        // Logging in before the launch makes the page open in its logged-in state.
        TestEnv.login(mobile);
        Activity_MainTab main = TestEnv.launch();
        InfoMainTest.click(main.findViewById(R.id.cts_titltbar), "媒体库");
        TestEnv.settle(300);
        return main;
    }

    private static List<String> names(RecyclerView list) {
        // Every row must contain tv_name, because the helper does not skip rows that lack it.
        return InfoDetailsTest.texts(list, R.id.tv_name);
    }

    @Test
    public void openAMediaArticleFromTheMediaLibraryPage() throws Exception {
        Activity_MainTab main = openMediaPage("13800000002");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview);
        TestEnv.waitFor(() -> names(list).contains("城市日报"));
        InfoDetailsTest.clickRow(list, "城市日报：公交线路调整");
        Activity_Media_NewsDetails d = TestEnv.next(Activity_Media_NewsDetails.class);
        // The details arrive after the screen opens, so the title is polled.
        TestEnv.waitFor(() -> "城市日报：公交线路调整".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("城市日报", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        String body = shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("<p>调整后换乘更方便。</p><img src='" + TestEnv.server() + "/img/red.png'"));
        // The comments load separately from the article, so the wait is for the comment adapter to
        // have items.
        TestEnv.waitFor(() -> d.adatper_comment_list.getItemCount() > 0);
        assertEquals("希望多加几班车。", d.adatper_comment_list.getItem(0).getContent());
    }

    @Test
    public void subscribeFindItsArticlesThenUnsubscribe() throws Exception {
        Activity_MainTab main = openMediaPage("13800000010");
        RecyclerView news = (RecyclerView) main.findViewById(R.id.recyclerview);
        // The subscribe entry opens the account chooser.
        main.findViewById(R.id.tv_dingyue).performClick();
        Activity_Media_Choose choose = TestEnv.next(Activity_Media_Choose.class);
        RecyclerView accounts = (RecyclerView) choose.findViewById(R.id.xrv_content);
        TestEnv.waitFor(() -> names(accounts).contains("湖滨生活"));
        TextView button = (TextView) InfoDetailsTest.row(accounts, R.id.tv_name, "湖滨生活").findViewById(R.id.tv_choose);
        assertEquals("订阅", button.getText().toString());
        button.performClick();
        // The row is bound afresh on every poll, because the button read before the click belongs
        // to an older binding.
        TestEnv.waitFor(() -> "已订阅".equals(((TextView) InfoDetailsTest.row(accounts, R.id.tv_name, "湖滨生活")
                .findViewById(R.id.tv_choose)).getText().toString()));
        choose.onBackPressed();
        // Back on the media library page, the new subscription's articles appear under its account
        // name.
        TestEnv.waitFor(() -> names(news).contains("湖滨生活"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ib_media_add).getVisibility());

        // Unsubscribing on the account's own page, which lists its articles.
        main.findViewById(R.id.ib_media_add).performClick();
        Activity_Media_Choose again = TestEnv.next(Activity_Media_Choose.class);
        RecyclerView all = (RecyclerView) again.findViewById(R.id.xrv_content);
        TestEnv.waitFor(() -> names(all).contains("湖滨生活"));
        // Tapping the account row opens that account's own page.
        InfoDetailsTest.row(all, R.id.tv_name, "湖滨生活").performClick();
        Activtiy_Media_Choose_Details page = TestEnv.next(Activtiy_Media_Choose_Details.class);
        assertEquals("湖边的日常", ((TextView) page.findViewById(R.id.tv_jianjie)).getText().toString());
        RecyclerView articles = (RecyclerView) page.findViewById(R.id.rv_content);
        // Waits for the adapter to be set and to hold items before any row is looked up.
        TestEnv.waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);
        // row throws when the title is missing, so this checks the article is listed.
        InfoDetailsTest.row(articles, R.id.tv_title, "湖滨生活：周末市集开张");
        TextView pageButton = (TextView) page.findViewById(R.id.tv_choose);
        assertEquals("已订阅", pageButton.getText().toString());
        pageButton.performClick();
        // The page's own button turns back to "订阅" once the unsubscribe is done.
        TestEnv.waitFor(() -> "订阅".equals(pageButton.getText().toString()));
        page.onBackPressed();
        // The account's page tells the list, which tells the media library page when left.
        TestEnv.waitFor(() -> "订阅".equals(((TextView) InfoDetailsTest.row(all, R.id.tv_name, "湖滨生活")
                .findViewById(R.id.tv_choose)).getText().toString()));
        again.onBackPressed();
        // With the subscription gone, the page shows tv_dingyue again, as it did before this test
        // subscribed.
        TestEnv.waitFor(() -> main.findViewById(R.id.tv_dingyue).isShown());
    }

    @Test
    public void otherSuggestionsLeaveTheMainList() throws Exception {
        Activity_MainTab main = openMediaPage("13800000011");
        TestEnv.waitFor(() -> main.findViewById(R.id.tv_dingyue).isShown());
        main.findViewById(R.id.tv_dingyue).performClick();
        Activity_Media_Choose choose = TestEnv.next(Activity_Media_Choose.class);
        RecyclerView accounts = (RecyclerView) choose.findViewById(R.id.xrv_content);
        TestEnv.waitFor(() -> names(accounts).contains("湖滨生活"));
        // Keeps the names shown before the suggestions change.
        List<String> all = names(accounts);
        choose.findViewById(R.id.tv_change_next).performClick();
        TestEnv.settle(100);
        // The change fills lv_head with three suggestions while the main account list stays the
        // same.
        assertEquals(3, names((RecyclerView) choose.findViewById(R.id.lv_head)).size());
        assertEquals(all, names(accounts));
    }
}
