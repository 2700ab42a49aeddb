/*
 * Robolectric test that walks one user journey across several screens. From the discovery tab it
 * opens a tip author's page and follows them, then unfollows them from the my tab's follow list.
 * The main activity stays alive throughout, so returning from each screen lands back on it. Two
 * helpers find a list row from a text view and read a label by id. Sign-out after each test keeps
 * the login from carrying over.
 */
package com.caldara.sytania.my.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.discovery.Fragment_Discovery;
import com.caldara.sytania.my.follow_fans.Activity_follow_fans;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user's page opened from a tip in the discovery tab: their tips and articles, following them
 * there, finding them under my follows and unfollowing them there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class UserInfoTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }


    /** The row (child of a list) that shows text. */
    private static View row(View text) {
        // Walks up the parents until the parent is a RecyclerView, so the view returned is the
        // item view. Text outside any RecyclerView runs off the top of the tree and fails.
        View v = text;
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followAUserFromTheirPageFindThemUnderFollowsAndUnfollow() throws Exception {
        TestEnv.login("13800000021");
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_discovery).performClick();
        TestEnv.settle(50);
        View discovery = null;
        // Keeps the last Fragment_Discovery the manager holds; discovery stays null when there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_Discovery) discovery = f.getView();
        // discovery is reassigned in the loop, so it is copied into an effectively final variable
        // that the lambdas can capture.
        View page = discovery;
        TestEnv.waitFor(() -> TestEnv.find(page, "小区门口新开便民菜场") != null);
        row(TestEnv.find(page, "小区门口新开便民菜场")).findViewById(R.id.iv_icon).performClick();

        Activity user = TestEnv.open(Activity_UserInfo.class);
        assertEquals("张记者", label(user, R.id.tv_user_name));
        // the tips tab and the articles tab
        TestEnv.waitFor(() -> TestEnv.find(user.getWindow().getDecorView(), "小区门口新开便民菜场") != null
                && TestEnv.find(user.getWindow().getDecorView(), "城市地铁新线路今日开通") != null);
        assertEquals(user.getString(R.string.follow), label(user, R.id.btn_follow));
        user.findViewById(R.id.btn_follow).performClick();
        // The label changes asynchronously, so the test polls for the followed text instead of
        // asserting at once.
        TestEnv.waitFor(() -> user.getString(R.string.isfollow).equals(label(user, R.id.btn_follow)));
        TestEnv.settle(100);
        assertNotNull(TestEnv.find(user.getWindow().getDecorView(), "小区门口新开便民菜场"));
        user.onBackPressed();

        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.settle(50);
        main.findViewById(R.id.tv_gz).performClick();
        Activity follows = TestEnv.open(Activity_follow_fans.class);
        View list = follows.findViewById(R.id.rl_content);
        TestEnv.waitFor(() -> TestEnv.find(list, "张记者") != null);
        row(TestEnv.find(list, "张记者")).findViewById(R.id.btn_follow).performClick();
        // Unfollowing from the follow list removes that user's row, so the wait ends once the name
        // is gone.
        TestEnv.waitFor(() -> TestEnv.find(list, "张记者") == null);
    }
}
