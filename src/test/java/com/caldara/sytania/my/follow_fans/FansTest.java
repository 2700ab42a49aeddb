/*
 * Opens a logged-in user's fans list from the my tab. It follows one fan back and unfollows them
 * again, waiting each time for the row's button to switch between the follow and isfollow strings,
 * because the list only updates after the server answers. It then opens that fan's page from the
 * row and expects a follow button, which own pages lack.
 */
package com.caldara.sytania.my.follow_fans;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.user_info.Activity_UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My fans, from the my tab: following a fan back and unfollowing them again.
 */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /** The follow button of the row that shows name. */
    private static Button button(ViewGroup list, String name) {
        // Returns null instead of failing, so that waitFor can keep polling while the list is
        // still empty.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_report_name);
            if (t != null && name.contentEquals(t.getText())) return (Button) list.getChildAt(i).findViewById(R.id.btn_follow);
        }
        return null;
    }

    @Test
    public void followAFanBackAndUnfollow() throws Exception {
        Activity fans = TestEnv.openFromMyTab("13800000021", R.id.tv_fs, Activity_follow_fans.class);
        ViewGroup list = (ViewGroup) fans.findViewById(R.id.xrv);
        String follow = fans.getString(R.string.follow), followed = fans.getString(R.string.isfollow);
        // The null check is needed because the row may be missing on the first polls. At the start
        // the fan must not yet be followed.
        TestEnv.waitFor(() -> button(list, "忘记密码的读者") != null && follow.contentEquals(button(list, "忘记密码的读者").getText()));

        button(list, "忘记密码的读者").performClick();
        TestEnv.waitFor(() -> followed.contentEquals(button(list, "忘记密码的读者").getText()));
        button(list, "忘记密码的读者").performClick();
        TestEnv.waitFor(() -> follow.contentEquals(button(list, "忘记密码的读者").getText()));

        // The fan's own page: their follow button, not one's own page.
        ((View) button(list, "忘记密码的读者").getParent()).performClick();
        Activity page = TestEnv.open(Activity_UserInfo.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_follow).getVisibility());
    }
}
