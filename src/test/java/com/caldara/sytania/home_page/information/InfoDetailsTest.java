/*
 * Opens an article's details the way a reader does: it launches Activity_MainTab, scrolls the home
 * list until the article's row is bound, clicks that row and takes the started activity with
 * TestEnv.next. It then checks the title, the body HTML, likes, collection, sharing, pictures and
 * the logged-out redirects. The helpers row, rows, texts and clickRow read a RecyclerView by
 * creating and binding a fresh view holder for every adapter position, so rows outside the visible
 * area count too. MediaChooseTest reuses these helpers.
 */
package com.caldara.sytania.home_page.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.utils.photoview.Activity_PicBrowse;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

/**
 * Article details opened from the home list: title and body, like, collection, share, pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailsTest {

    /**
     * This is the article every test opens. Its body HTML, with two pictures, is what the reading
     * and picture tests assert.
     */
    private static final String TITLE = "元宵灯会今晚开幕";

    /** Launches the app and opens the article from the home tab's first channel, loading pages until it shows. */
    private static Activity_Info_Details openFromHome(String title) throws Exception {
        Activity_MainTab main = TestEnv.launch();
        Fragment_Info_Main_Content page = InfoMainTest.shown(main);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rv_content);
        // Each poll that finds no row with the title scrolls 100000 pixels down, reaching the
        // list's end so that the next page can load, and returns false so the wait polls again.
        TestEnv.waitFor(() -> {
            if (InfoMainTest.rows(page).contains(title)) return true;
            list.scrollBy(0, 100000);
            return false;
        });
        // The click goes to the item view of a freshly bound row, so it runs the listener the
        // adapter set while binding.
        clickRow(list, title);
        return TestEnv.next(Activity_Info_Details.class);
    }

    /** Clicks the row of a list that shows the title, as bound by its adapter. */
    public static void clickRow(RecyclerView list, String title) {
        // performClick returns false when the row has no click listener, so a row that ignores
        // taps fails here.
        assertTrue(row(list, R.id.tv_title, title).performClick());
    }

    /** The row of a list whose view textId shows the text, as bound by its adapter. */
    public static View row(RecyclerView list, int textId, String text) {
        // Returns the first match. A row whose type lacks the textId view gives null and is passed
        // over.
        for (View row : rows(list)) {
            TextView t = (TextView) row.findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /** The texts the rows of a list show in their view textId, as bound by its adapter. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // There is no null check here, so every row must contain the textId view.
        for (View row : rows(list)) texts.add(((TextView) row.findViewById(textId)).getText().toString());
        return texts;
    }

    /** The rows of a list (not its headers and footers), each bound by its adapter. */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list with no adapter gives an empty list.
        for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
            int type = adapter.getItemViewType(p);
            // Positions whose view type is negative are skipped.
            if (type < 0) continue;
            // A new holder for each position, rather than a recycled one, leaves the list's own
            // on-screen views untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, p);
            rows.add(holder.itemView);
        }
        return rows;
    }


    /** The texts shown in a view tree. */
    public static List<String> texts(View view) {
        return InfoMainTest.texts(view);
    }


    /** Opens the article from the home list and waits for its details. */
    public static Activity_Info_Details open() throws Exception {
        Activity_Info_Details d = openFromHome(TITLE);
        // The praise bar appears only once the details have loaded.
        TestEnv.waitFor(() -> d.findViewById(R.id.ll_praise_right).isShown());
        return d;
    }

    @Test
    public void readsTheArticleOpenedFromTheHomeList() throws Exception {
        Activity_Info_Details d = open();
        assertEquals(TITLE, ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        // This reads the HTML most recently passed to loadDataWithBaseURL on the details WebView.
        String body = shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // Picture URLs in the body are built on TestEnv.server(), so the expected img tag is built
        // on it as well.
        assertTrue(body, body.contains("<p>灯会今晚七点在湖滨开幕，展出花灯三百余组。</p><img src='" + TestEnv.server() + "/img/red.png'"));
        // Index 1 belongs to the body's second picture.
        assertTrue(body, body.contains("onImageClick(1)"));
    }

    @Test
    public void likeRaisesTheCountOnTheServer() throws Exception {
        TestEnv.server();
        Constant.ExitLogin();
        Activity_Info_Details d = open();
        TextView count = (TextView) d.findViewById(R.id.tv_dianzan_num);
        int before = Integer.parseInt(count.getText().toString());
        d.findViewById(R.id.iv_praise_icon).performClick();
        // The count rises by one at once, without waiting for the server.
        assertEquals("" + (before + 1), count.getText().toString());
        d.onBackPressed();
        // The wait lets the like request finish before the article is reopened. A fresh details
        // screen showing before + 1 proves the server stored the like.
        TestEnv.settle(300);
        Activity_Info_Details again = open();
        assertEquals("" + (before + 1), ((TextView) again.findViewById(R.id.tv_dianzan_num)).getText().toString());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        // Collecting needs a logged-in reader, since the last test shows that a logged-out tap
        // leads to log-in.
        TestEnv.login("13800000011");
        Activity_Info_Details d = open();
        d.findViewById(R.id.iv_collect).performClick();
        TestEnv.waitFor(() -> d.isCollect);
        assertEquals(d.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast());
        // A new details screen reads the collected state from the server, so isCollect turning
        // true here confirms the first click was stored.
        Activity_Info_Details again = open();
        TestEnv.waitFor(() -> again.isCollect);
        again.findViewById(R.id.iv_collect).performClick();
        TestEnv.waitFor(() -> !again.isCollect);
        assertEquals(d.getString(R.string.collection_cancel), ShadowToast.getTextOfLatestToast());
        Activity_Info_Details third = open();
        // A fixed settle is used rather than waitFor, because waiting for a false value would pass
        // before the state had loaded.
        TestEnv.settle(500);
        assertFalse(third.isCollect);
    }

    @Test
    public void shareReportsThePickedPlatform() throws Exception {
        Activity_Info_Details d = open();
        d.findViewById(R.id.ibtn_right).performClick();
        AlertDialog panel = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the share panel is the platform the toast names.
        shadowOf(panel).clickOnItem(0);
        TestEnv.settle(100);
        assertEquals("weixin分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesOpenInTheBrowser() throws Exception {
        Activity_Info_Details d = open();
        BridgeWebView web = (BridgeWebView) d.findViewById(R.id.webview);
        // What the page's onImageClick(1) does.
        ((BridgeWebView.Bridge) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                .callHandler("imageClicked", "{\"index\":1}");
        TestEnv.settle(100);
        // peek leaves the intent queued, so TestEnv.next below can still take it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Both picture URLs are passed, not only the tapped one.
        assertEquals(Arrays.asList(TestEnv.server() + "/img/red.png", TestEnv.server() + "/img/blue.png"),
                intent.getStringArrayListExtra(Activity_PicBrowse.IMAGE_URLS_LIST));
        Activity_PicBrowse browse = TestEnv.next(Activity_PicBrowse.class);
        // The index 1 shows as "2/2", the second of two pictures.
        assertEquals("2/2", ((TextView) browse.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = (ViewPager) browse.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem gives the fragment for page 1, whose PhotoView holds the tap listener.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        PhotoView photo = (PhotoView) page.getView().findViewById(R.id.photoview);
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        // A single tap on the photo closes the browser.
        assertTrue(browse.isFinishing());
    }

    @Test
    public void loggedOutCommentingAndCollectingLeadToLogIn() throws Exception {
        TestEnv.server();
        Constant.ExitLogin();
        Activity_Info_Details d = open();
        d.findViewById(R.id.et_comment).performClick();
        d.et_comment_write.setText("好");
        // With the text entered, send is tapped while logged out.
        d.tv_send.performClick();
        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the start caused by the collect tap.
        assertEquals(Activity_UserLogin.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        TestEnv.settle(50);
        d.findViewById(R.id.iv_collect).performClick();
        assertEquals(Activity_UserLogin.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
