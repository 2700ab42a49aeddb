/*
 * Exercises comments on an article using NewsContentTest's helpers: each test starts a new run,
 * opens TITLE from the home tab, and then goes to the comments screen or to one comment's detail
 * screen. Most tests log a seed account in first. Posting goes through send, which types into a
 * box and taps tv_send. Results are read from PL_Item contents in list adapters, from the like
 * counter, and from the article page, fetched again and matched with a pattern. Logged out,
 * posting raises a dialog whose positive button leads to the log-in screen.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.NewsContentTest.TITLE;
import static com.caldara.sytania.activity.NewsContentTest.calls;
import static com.caldara.sytania.activity.NewsContentTest.login;
import static com.caldara.sytania.activity.NewsContentTest.openArticle;
import static com.caldara.sytania.activity.NewsContentTest.page;
import static com.caldara.sytania.activity.NewsContentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.PL_Item;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Comments on an article of the older generation: post one, open one, reply to it and like it; logged out, the log-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {

    @Test
    public void postsACommentAndSeesItListed() throws Exception {
        Activity_Main main = start();
        login("13800000051");
        Activity_NewsComment comments = comments(openArticle(main, TITLE));
        send(comments, R.id.edt_Comment, "新线路的站点真多。");
        ListView list = (ListView) comments.findViewById(R.id.lv_vip);
        // The comment shows only once the list has been refilled, so the check polls rather than
        // asserting at once.
        TestEnv.waitFor(() -> texts(list).contains("新线路的站点真多。"));
    }

    @Test
    public void opensACommentFromThePageThenRepliesAndLikes() throws Exception {
        Activity_Main main = start();
        login("13800000051");
        Activity_NewsContent article = openArticle(main, TITLE);
        WebView web = (WebView) article.findViewById(R.id.webview);
        // page fetches again the page the web view loaded, so the markup checked is what the
        // server serves.
        String page = page(web);
        // The comment "早高峰会不会很挤？" (5050), as the page hands it to the bridge when tapped.
        assertTrue(page, page.contains("jsFindCallWebView(5050)\">读者小吴：早高峰会不会很挤？"));
        ((Activity_NewsContent.MJavascriptInterface) shadowOf(web).getJavascriptInterface("WebViewFunc")).jsFindCallWebView(5050);
        // The detail screen is opened only once an activity has been started, so the bridge call
        // has done its work before TestEnv.open.
        TestEnv.waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity_NewsComment_details details = TestEnv.open(Activity_NewsComment_details.class);
        assertEquals("早高峰会不会很挤？", ((TextView) details.findViewById(R.id.tv_comment_title)).getText().toString());

        send(details, R.id.edt_Comment, "错峰出行就好。");
        ListView replies = (ListView) details.findViewById(R.id.lv);
        TestEnv.waitFor(() -> texts(replies).contains("错峰出行就好。"));

        TextView like = (TextView) details.findViewById(R.id.tv_thumb_up);
        like.performClick();
        // The counter text carries two leading spaces. After this account's like, it is expected
        // to read 2.
        TestEnv.waitFor(() -> "  2".equals(like.getText().toString()));
        // The pattern's group captures the like count shown beside comment 5050 in a new fetch, so
        // the article page itself must reflect the like.
        TestEnv.waitFor(() -> calls(page(web), "jsPraiseCallWebView\\(5050\\)\">赞 (\\d+)").contains("2"));
    }

    @Test
    public void loggedOutCommentingLeadsToTheLogIn() throws Exception {
        // start alone leaves the run logged out; no login is done here.
        Activity_NewsComment comments = comments(openArticle(start(), TITLE));
        send(comments, R.id.edt_Comment, "我也想说两句。");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("请先登录", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle(100);
        // The positive button must have started the log-in screen; TestEnv.open builds it.
        TestEnv.open(Activity_Login.class);
    }

    /** The article's comments, opened with its "comment" button. */
    private static Activity_NewsComment comments(Activity_NewsContent article) throws Exception {
        article.findViewById(R.id.news_content_tv_Comment).performClick();
        Activity_NewsComment comments = TestEnv.open(Activity_NewsComment.class);
        // The pause lets the comment screen load before a test posts or reads its list.
        TestEnv.settle(300);
        return comments;
    }

    private static void send(android.app.Activity screen, int box, String text) throws Exception {
        ((EditText) screen.findViewById(box)).setText(text);
        screen.findViewById(R.id.tv_send).performClick();
        // The short settle lets the tap's work start. Callers still poll for its results.
        TestEnv.settle(100);
    }

    /** The comments a list shows. */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            // Rows whose content is null are skipped, so only comment text is compared.
            if (adapter.getItem(p) instanceof PL_Item && ((PL_Item) adapter.getItem(p)).getContent() != null) {
                texts.add(((PL_Item) adapter.getItem(p)).getContent());
            }
        }
        return texts;
    }
}
