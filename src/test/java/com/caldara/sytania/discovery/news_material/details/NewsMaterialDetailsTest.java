/*
 * Tests a tip's details page as other readers reach it, using the seed tip titled TIP. Each test
 * logs in and reaches the tip by a different route: the discovery list, the author's page, the
 * reader's collection, or a pushed message. shown waits until the page has the title and a
 * non-empty tv_report before the test asserts anything. For 13800000032 the page offers follow and
 * report, and both choices persist when the tip is opened again. signOut runs after each test, so
 * each test starts signed out and logs in itself.
 */
package com.caldara.sytania.discovery.news_material.details;

import static com.caldara.sytania.discovery.news_material.release.NewsMaterialReleaseTest.click;
import static com.caldara.sytania.discovery.news_material.release.NewsMaterialReleaseTest.openDiscovery;
import static com.caldara.sytania.discovery.news_material.release.NewsMaterialReleaseTest.tips;
import static com.caldara.sytania.TestEnv.next;
import static com.caldara.sytania.reporter.list.ReporterListTest.row;
import static com.caldara.sytania.reporter.list.ReporterListTest.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.collection.Activity_My_Collect;
import com.caldara.sytania.my.notification.Activity_Notification;
import com.caldara.sytania.my.notification.jpush.InformationReceiver;
import com.caldara.sytania.my.user_info.Activity_UserInfo;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Another reader on a tip's page (seed tip 3000 by user 31) against the server stand-in: following
 * its author, reporting it, collecting it and opening it again from the collection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class NewsMaterialDetailsTest {

    /**
     * The seed tip's title, used both to find its row and to tell that its details page has
     * loaded.
     */
    private static final String TIP = "公园步道路灯不亮";

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /** Opens the seed tip from the discovery tab's list, once its page has loaded. */
    private static Activity_NewsMaterialDetails openTip() throws Exception {
        ViewGroup list = tips(openDiscovery());
        // Only rows near the screen are bound, so the list is scrolled 300 px at a time, at most
        // 20 times (6000 px), until a bound row shows the title. row then fails if the title never
        // appeared.
        for (int i = 0; !texts(list).contains(TIP) && i < 20; i++) {
            list.scrollBy(0, 300);
            TestEnv.settle(50);
        }
        click(row(list, TIP).findViewById(R.id.rl));
        // R.id.rl is the row container that takes the click; shown holds the returned activity
        // until its content is filled.
        return shown(next(Activity_NewsMaterialDetails.class));
    }

    private static Activity_NewsMaterialDetails shown(Activity_NewsMaterialDetails details) throws Exception {
        View page = details.getWindow().getDecorView();
        // Waits for both the title and a non-empty tv_report, the label the tests assert on, so no
        // assertion reads the page half filled.
        TestEnv.waitFor(() -> texts(page).contains(TIP) && text(details, R.id.tv_report).length() > 0);
        return details;
    }

    private static String text(Activity_NewsMaterialDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherReaderFollowsTheAuthorAndReportsTheTip() throws Exception {
        TestEnv.login("13800000032");
        Activity_NewsMaterialDetails details = openTip();
        assertEquals("举报", text(details, R.id.tv_report));
        assertEquals("关注", text(details, R.id.btn_follow));
        click(details.findViewById(R.id.btn_follow));
        // The follow button's label changing to "已关注" is the sign the follow request was answered.
        TestEnv.waitFor(() -> "已关注".equals(text(details, R.id.btn_follow)));

        click(details.findViewById(R.id.tv_report));
        // The report dialog is found by its tag on the platform FragmentManager from
        // getFragmentManager. The delete dialog in NewsMaterialReleaseTest is found on the support
        // one instead.
        View report = details.getFragmentManager().findFragmentByTag("DialogFragment_Report").getView();
        click(report.findViewById(R.id.rb_yws));
        click(report.findViewById(R.id.btn_submit));
        // Success shows only as the toast text; once it appears, tv_report must be GONE.
        TestEnv.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, details.findViewById(R.id.tv_report).getVisibility());

        // Opening the tip again builds a new page, so the followed state and the hidden report
        // must come from the server, not from the first page's views.
        Activity_NewsMaterialDetails again = openTip();
        assertEquals("已关注", text(again, R.id.btn_follow));
        assertEquals(View.GONE, again.findViewById(R.id.tv_report).getVisibility());
    }

    @Test
    public void aTipOpenedFromItsAuthorsPageIsTheAuthorsNotTheReaders() throws Exception {
        TestEnv.login("13800000032");
        // iv_icon on the details page opens the author's Activity_UserInfo, which lists the
        // author's tips.
        click(openTip().findViewById(R.id.iv_icon));
        View page = next(Activity_UserInfo.class).getWindow().getDecorView();
        TestEnv.waitFor(() -> TestEnv.find(page, TIP) != null);
        View tip = TestEnv.find(page, TIP);
        while (tip.getId() != R.id.rl) tip = (View) tip.getParent();
        click(tip);
        Activity_NewsMaterialDetails details = shown(next(Activity_NewsMaterialDetails.class));
        // Reached from the author's page, reader 32 still gets the report label and a visible
        // follow button. The route does not change what the page offers.
        assertEquals("举报", text(details, R.id.tv_report));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_follow).getVisibility());
    }

    @Test
    public void aCollectedTipOpensFromTheCollection() throws Exception {
        TestEnv.login("13800000032");
        Activity_NewsMaterialDetails details = openTip();
        click(details.findViewById(R.id.iv_collect));
        // Waits for any toast, whatever its text, as the sign the collect request was answered.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // Launches the main tab screen again so the My tab and its fb_wdsc entry are reached from
        // a fresh screen.
        Activity_MainTab main = TestEnv.launch();
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.fb_wdsc));
        ViewGroup collection = (ViewGroup) next(Activity_My_Collect.class).findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> texts(collection).contains(TIP));
        click(row(collection, TIP));
        shown(next(Activity_NewsMaterialDetails.class));
    }

    @Test
    public void aTipPushedToTheUserOpensFromTheirMessages() throws Exception {
        TestEnv.login("13800000031");
        // The message is a JSON string for article 3000 of type "disclose". The next lines nest it
        // under "message" inside the JSON put in EXTRA_EXTRA, which is the shape handed to
        // InformationReceiver.
        String push = "{\"articleId\":3000,\"articleType\":\"disclose\",\"messageType\":\"2\",\"atricleTitle\":\"" + TIP
                + "\",\"comment\":\"你的爆料被推荐了\",\"sendUserName\":\"编辑部\",\"creationTime\":1493000000}";
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, new JSONObject().put("message", push).toString());
        // Calls onReceive directly with a message-received intent, so the receiver stores the
        // message without any push service running.
        new InformationReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtras(extras));

        Activity_MainTab main = TestEnv.launch();
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.fb_wdxx));
        View messages = next(Activity_Notification.class).getWindow().getDecorView();
        TestEnv.waitFor(() -> texts(messages).contains(TIP));
        // Walks the touchables of the message screen's root view and clicks the first TextView
        // whose text equals the title; the break stops at that first match.
        for (View title : messages.findViewById(R.id.xrv).getRootView().getTouchables()) {
            if (title instanceof TextView && TIP.contentEquals(((TextView) title).getText())) {
                click(title);
                break;
            }
        }
        shown(next(Activity_NewsMaterialDetails.class));
    }
}
