/*
 * Robolectric test of the reporter list, plus static helpers shared by other tests. texts collects
 * every TextView string under a view, and row picks a list child by its text. openReporterList
 * reaches the list from the my tab, and page waits for one tab's list, found by its request url.
 * One test follows and unfollows a reporter; the other swaps the list url for an unreachable one
 * to check that rows from an earlier load still show.
 */
package com.caldara.sytania.reporter.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.follow_fans.Activity_follow_fans;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The reporter list from the my tab against the server stand-in: both kinds of reporter, following
 * one and finding them under follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ReporterListTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }



    /** Every text shown under a view. */
    public static List<String> texts(View v) {
        // Depth-first: a view's own text comes before its children's, so the order follows the
        // layout tree; Buttons and EditTexts count too, being TextViews.
        List<String> l = new ArrayList<>();
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    /** The row of a list that shows the text. */
    public static View row(ViewGroup list, String text) {
        // Only direct children are tried, and the first whose subtree shows the exact text wins; a
        // miss throws with all texts listed, to show what the list held.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Launches the app, opens the my tab and from it the reporter list. */
    public static Activity_ReporterList openReporterList() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.settle(100);
        main.findViewById(R.id.fb_tyjz).performClick();
        return TestEnv.next(Activity_ReporterList.class);
    }

    /** The reporter list page loaded from the url, once its rows are there. */
    public static ViewGroup page(Activity_ReporterList screen, String url) throws Exception {
        ViewGroup[] list = {null};
        TestEnv.waitFor(() -> {
            for (Fragment base : screen.getSupportFragmentManager().getFragments()) {
                // Matches the tab by its RequestUrl argument, then takes the list view from the
                // child Fragment_ReporterList inside it.
                if (!(base instanceof Fragment_ReporterListBase) || !url.equals(base.getArguments().getString("RequestUrl"))) continue;
                for (Fragment f : base.getChildFragmentManager().getFragments()) {
                    if (f instanceof Fragment_ReporterList) list[0] = (ViewGroup) f.getView().findViewById(R.id.xrv);
                }
            }
            // More than one text is required, so an empty or half-built list keeps the wait going.
            return list[0] != null && texts(list[0]).size() > 1;
        });
        return list[0];
    }

    @Test
    public void listsBothKindsFollowsOneAndFindsThemUnderFollows() throws Exception {
        TestEnv.login("13800000032");
        Activity_ReporterList screen = openReporterList();
        ViewGroup special = page(screen, UrlAddress.TYJZFY);
        ViewGroup column = page(screen, UrlAddress.ZLJZFY);
        assertTrue(texts(row(column, "李专栏")).contains("发文 1"));
        // The two urls give separate lists: the column reporter appears in only one of them.
        assertFalse(texts(special).contains("李专栏"));

        TextView follow = (TextView) row(special, "张记者").findViewById(R.id.btn_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The row is looked up anew on every poll instead of reusing the earlier view, so a
        // rebound row is still found.
        TestEnv.waitFor(() -> "已关注".equals(((TextView) row(special, "张记者").findViewById(R.id.btn_follow)).getText().toString()));

        // A second launch of the main activity opens the follow list while the reporter list stays
        // alive; special is used again below.
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.settle(100);
        main.findViewById(R.id.tv_gz).performClick();
        View follows = TestEnv.next(Activity_follow_fans.class).getWindow().getDecorView();
        TestEnv.waitFor(() -> texts(follows).contains("张记者"));

        row(special, "张记者").findViewById(R.id.btn_follow).performClick();
        TestEnv.waitFor(() -> "关注".equals(((TextView) row(special, "张记者").findViewById(R.id.btn_follow)).getText().toString()));
    }

    @Test
    public void showsTheCachedReportersWhenTheServerFails() throws Exception {
        page(openReporterList(), UrlAddress.TYJZFY);
        String url = UrlAddress.TYJZFY;
        // The tab is keyed by this static url, so page below looks it up under the unreachable
        // address; the finally restores it even if an assertion fails, keeping later tests on the
        // real one.
        UrlAddress.TYJZFY = UrlAddress.HTTP + "/unreachable.do";
        try {
            Activity_ReporterList screen = openReporterList();
            // Gives the failing request time to finish before the rows are checked.
            TestEnv.settle(500);
            row(page(screen, UrlAddress.TYJZFY), "张记者");
        } finally {
            UrlAddress.TYJZFY = url;
        }
    }
}
