/*
 * Sends JPush broadcasts for a system notice and two comment messages to the app's receiver and
 * follows them through the my tab. It checks the unread dot and the marks stored in DBPushMark. It
 * opens the system notice from the notification bar through the launcher, then opens entries from
 * both lists of the notification screen. The expected mark counts build on each other: three after
 * the pushes, two after the notice is opened, and one after the tip row is tapped.
 */
package com.caldara.sytania.my.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.home_page.information.Activity_Info_Details;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.notification.m.DBPushMark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes of each kind the JPush receiver handles, found in the two lists of the my tab's
 * notification screen, and opened from the list and from the tapped notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Built from TestEnv.server so that it equals the URL the app opens.
     */
    private static final String HELP = TestEnv.server() + "/html/company/help.html";
    /**
     * Message type 1 is a system notice carrying the page URL that it opens.
     */
    private static final String SYSTEM = "{\"messageType\":\"1\",\"title\":\"系统通知\",\"systemMessage\":\"新版帮助上线\","
            + "\"url\":\"" + HELP + "\",\"creationTime\":1493690000}";
    /**
     * A comment on a disclose item with no article title. Its row is found by the "[查看爆料详情]" text
     * instead.
     */
    private static final String TIP = "{\"messageType\":\"2\",\"articleType\":\"disclose\",\"articleId\":301,\"comment\":\"已转交相关部门。\","
            + "\"sendUserName\":\"张记者\",\"headImg\":\"/img/avatar.png\",\"commentId\":\"403\",\"creationTime\":1493780400}";
    private static final String REPLY = "{\"messageType\":\"2\",\"articleType\":\"article\",\"articleId\":101,\"atricleTitle\":\"城市地铁新线路今日开通\","
            + "\"comment\":\"(@读者小王*\\\\)谢谢关注。\",\"sendUserName\":\"张记者\",\"headImg\":\"/img/avatar.png\",\"commentId\":\"402\","
            + "\"creationTime\":1493688600,\"commetData\":{\"commentId\":402,\"articleId\":101,\"content\":\"谢谢关注。\",\"likeCount\":\"0\","
            + "\"commenterName\":\"张记者\",\"commentTime\":\"2017-05-02T01:30:00Z\"}}";

    /**
     * The intent carries the app's category and wraps the payload under msg in EXTRA_EXTRA. Idling
     * the main looper delivers the broadcast before the method returns.
     */
    private static void push(String action, String payload) {
        Intent i = new Intent(action).addCategory("com.caldara.sytania").putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg\":" + payload + "}");
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The rows of a list page, by the text of one of their views. */
    private static View row(ViewGroup page, int id, String text) {
        ViewGroup list = (ViewGroup) page.findViewById(R.id.xrv);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The text of a message row's comment (ExpandableTextView's first child). */
    private static String comment(View row) {
        // tv_comment_content is a ViewGroup, and its first child is the TextView holding the text.
        return ((TextView) ((ViewGroup) row.findViewById(R.id.tv_comment_content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void pushesOfEachKindAreListedAndOpen() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.settle(50);
        // The unread dot inside the messages entry of the tab, hidden while nothing is stored.
        View dot = main.findViewById(R.id.fb_wdxx).findViewById(R.id.iv_dot);
        assertEquals(View.GONE, dot.getVisibility());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, SYSTEM);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, TIP);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, REPLY);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(3, DBPushMark.getInstance().queryAll().size());

        // the system notification, tapped in the notification bar: its page opens through the launcher
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, SYSTEM);
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_MainTab.class.getName(), launcher.getComponent().getClassName());
        assertNotNull(launcher.getBundleExtra("NOTIFICATION"));
        Robolectric.buildActivity(Activity_MainTab.class, launcher).setup();
        TestEnv.settle(50);
        assertEquals(HELP, TestEnv.open(Activity_WebView.class).getIntent().getStringExtra("key"));
        // Opening the system notice removes its mark, which leaves the two messages' marks.
        assertEquals(2, DBPushMark.getInstance().queryAll().size());

        main.findViewById(R.id.fb_wdxx).performClick();
        Activity list = TestEnv.open(Activity_Notification.class);
        TestEnv.settle(100);
        ViewPager pager = (ViewPager) list.findViewById(R.id.vp_content);
        // ViewPager creates the pages next to the current one, so both list pages exist as
        // children 0 and 1.
        ViewGroup messages = (ViewGroup) pager.getChildAt(0), notices = (ViewGroup) pager.getChildAt(1);
        View tip = row(messages, R.id.tv_comment_title, "[查看爆料详情]");
        assertEquals("评论了你：已转交相关部门。", comment(tip));
        tip.performClick();
        TestEnv.settle(50);
        // Tapping the tip removes its mark, which leaves one mark, the reply's, and hides the
        // row's own dot.
        assertEquals(1, DBPushMark.getInstance().queryAll().size());
        assertEquals(View.GONE, row(messages, R.id.tv_comment_title, "[查看爆料详情]").findViewById(R.id.iv_dot).getVisibility());
        View reply = row(messages, R.id.tv_comment_title, "城市地铁新线路今日开通");
        assertEquals("回复了你：谢谢关注。", comment(reply));
        // The reply's title view is tapped rather than the row, and it opens article 101 with the
        // id as a string extra.
        reply.findViewById(R.id.tv_comment_title).performClick();
        assertEquals("101", TestEnv.open(Activity_Info_Details.class).getIntent().getStringExtra("articleId"));

        // The notice still opens the help page from the list, even though its mark was already
        // removed.
        row(notices, R.id.tv_msg, "新版帮助上线").performClick();
        TestEnv.settle(50);
        assertEquals(HELP, TestEnv.open(Activity_WebView.class).getIntent().getStringExtra("key"));
    }
}
