/*
 * Robolectric test of the video detail screen. open() launches the main activity and switches to
 * the video tab. It waits for the category pager, then for the first category's list, and taps the
 * row titled TITLE. The tests comment while logged in, try to comment while logged out and get the
 * login screen, and check that a like reaches the server only after the page is left. The comment
 * checks read the activity's fields directly.
 */
package com.caldara.sytania.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.home_page.information.InfoDetailsTest;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.reporter.apply.ReporterApplyTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A video opened from the video tab: its page and a comment on it.
 */
@RunWith(RobolectricTestRunner.class)
public class VedioContentTest {

    static final String TITLE = "视频：湖滨夜景";

    /** Launches the app, opens the video tab and the video from its first category. */
    static Activity_Vedio_Content open() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_vedio).performClick();
        Fragment_Vedio tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last Fragment_Vedio found; with none, tab stays null and the next line
            // throws.
            if (f instanceof Fragment_Vedio) tab = (Fragment_Vedio) f;
        }
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.vp_content);
        TestEnv.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // instantiateItem is used to reach the fragment behind the current page, whose list is
        // then awaited.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerview);
        // More than two items must be present before the row is looked for.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        InfoDetailsTest.clickRow(list, TITLE);
        Activity_Vedio_Content v = TestEnv.next(Activity_Vedio_Content.class);
        TestEnv.waitFor(() -> TITLE.equals(((TextView) v.findViewById(R.id.tv_title)).getText().toString()));
        return v;
    }

    @Test
    public void commentOnAVideoOpenedFromTheVideoTab() throws Exception {
        TestEnv.login("13800000010");
        Activity_Vedio_Content v = open();
        // The first text in the player holder must equal the expected label for this video.
        assertEquals("优酷视频 XMTQxNzQ4NDEwMDM=", InfoDetailsTest.texts(v.findViewById(R.id.full_holder)).get(0));
        // The text header spans the list's width.
        View head = (View) v.findViewById(R.id.tv_title).getParent().getParent();
        assertEquals(v.xrv_content.getWidth(), head.getWidth());
        v.findViewById(R.id.et_comment).performClick();
        // nanoTime makes the text unique, so a match at position 0 can only be this comment and
        // not one left by an earlier run.
        String text = "夜景很美" + System.nanoTime();
        v.et_comment_write.setText(text);
        v.tv_send.performClick();
        // Position 0 must hold the new comment, so the list shows the newest comment first.
        TestEnv.waitFor(() -> v.adatper_comment_list.getItemCount() > 0 && text.equals(v.adatper_comment_list.getItem(0).getContent()));
        v.findViewById(R.id.iv_back).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void aCommentLoggedOutOpensTheLogIn() throws Exception {
        Activity_Vedio_Content v = open();
        v.findViewById(R.id.et_comment).performClick();
        v.et_comment_write.setText("夜景很美");
        v.tv_send.performClick();
        // With nobody logged in, sending must open the login screen.
        TestEnv.next(Activity_UserLogin.class);
    }

    @Test
    public void aLikeIsSentWhenThePortraitVideoPageIsLeft() throws Exception {
        Activity_Vedio_Content v = open();
        int before = likes();
        v.findViewById(R.id.iv_praise_icon).performClick();
        v.findViewById(R.id.iv_back).performClick();
        // The count is polled from the server, since the like is sent when the page is left rather
        // than on the tap.
        TestEnv.waitFor(() -> likes() == before + 1);
    }

    private static int likes() throws Exception {
        // Reads likeCount of article 1003 from the server's detail answer.
        String details = ReporterApplyTest.get(UrlAddress.XWXQ + "?articleId=1003");
        return new JSONObject(details).getJSONObject("result").getJSONObject("article").getInt("likeCount");
    }
}
