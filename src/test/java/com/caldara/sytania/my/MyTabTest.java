/*
 * Drives the launcher's my tab under Robolectric and checks which screen each tap starts by taking
 * the next started intent from the application's shadow. One test starts logged out. It follows
 * the login prompt, logs in on a login activity built from the started intent, and expects the
 * still-open tab to show the user. The other test logs in through TestEnv first, checks the header
 * counts and entries, and then signs out from the settings screen. Constant holds the login state
 * shared by every test in the JVM.
 */
package com.caldara.sytania.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.collection.Activity_My_Collect;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.my.setting.Activity_Setting;
import com.caldara.sytania.my.user_info.Activity_UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The my tab of the launcher, logged out and logged in, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * The launcher opened by openMyTab. Assertions keep reading its views after other activities
     * are built, because the tab updates in place.
     */
    private Activity_MainTab main;

    /** Leaves no log-in behind for the tests that follow in this JVM. */
    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /**
     * The tab's views are only filled after the tab click has been handled, so the settle is
     * needed before any assertion reads them.
     */
    private void openMyTab() throws Exception {
        main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.settle(100);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps started intents in a queue and each call removes one. Calls must therefore
     * follow the order of the taps, and a tap that started nothing makes the next getComponent
     * fail on null.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    /**
     * Settling after every tap lets dialogs and started screens exist before the next lookup by
     * tag.
     */
    private void click(View v) throws Exception {
        v.performClick();
        TestEnv.settle(100);
    }

    @Test
    public void loggedOutPromptsLoginAndShowsTheUserAfterIt() throws Exception {
        // Cleared at the start as well, so that a login left by an earlier test class in the same
        // JVM cannot fill the header.
        Constant.ExitLogin();
        openMyTab();
        // Logged out, the name shows the djdl string and the follow count is zero.
        assertEquals(main.getString(R.string.djdl), text(main, R.id.tv_name));
        assertEquals("关注 0", text(main, R.id.tv_gz));

        // Logged out, the collection entry shows the login-tips dialog instead of the collection,
        // and its confirm button starts the login screen.
        click(main, R.id.fb_wdsc);
        DialogFragment tips = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogFragment_LoginTips");
        click(tips.getView().findViewById(R.id.confirm));
        assertEquals(Activity_UserLogin.class.getName(), next().getComponent().getClassName());

        // The header tap logged out starts login directly. That intent is replayed into a real
        // login activity, which logs in against the server.
        click(main, R.id.view_islogin);
        Intent login = next();
        assertEquals(Activity_UserLogin.class.getName(), login.getComponent().getClassName());
        Activity_UserLogin activity = Robolectric.buildActivity(Activity_UserLogin.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.edt_name)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.edt_pwd)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        // The login screen only finishes once the server accepts the credentials. The extra settle
        // lets the main activity refresh its header.
        TestEnv.waitFor(() -> activity.isFinishing());
        TestEnv.settle(100);
        assertEquals("读者小王", text(main, R.id.tv_name));
    }

    @Test
    public void loggedInShowsTheUserAndSignsOutFromSettings() throws Exception {
        TestEnv.login("13800000002");
        openMyTab();
        assertEquals("读者小王", text(main, R.id.tv_name));
        // The expected counts are read from the stored user info, so the header must mirror
        // whatever the server returned.
        assertEquals("关注 " + Constant.getUserInfo().getAttentionCount(), text(main, R.id.tv_gz));
        assertEquals("粉丝 " + Constant.getUserInfo().getFansCount(), text(main, R.id.tv_fs));

        // Logged in, the same two entries start the collection and the profile instead of login.
        click(main, R.id.fb_wdsc);
        assertEquals(Activity_My_Collect.class.getName(), next().getComponent().getClassName());
        click(main, R.id.view_islogin);
        Intent profile = next();
        assertEquals(Activity_UserInfo.class.getName(), profile.getComponent().getClassName());
        // the profile's "发文" tab lists the articles of this reporter id
        assertEquals(Constant.getUserInfo().getReporterId(), profile.getIntExtra("userID", -1));

        // The settings screen's sign-out dialog is a platform DialogFragment on the platform
        // fragment manager, unlike the support one the tab uses.
        click(main, R.id.fb_setting);
        Activity_Setting setting = Robolectric.buildActivity(Activity_Setting.class, next()).setup().get();
        click(setting, R.id.tv_exit);
        android.app.DialogFragment signOut = (android.app.DialogFragment) setting.getFragmentManager().findFragmentByTag("DialogFragment_SignOut");
        click(signOut.getView().findViewById(R.id.confirm));
        // Confirming clears the login, and the main tab's header reverts without the tab being
        // reopened.
        assertFalse(Constant.isLogin());
        assertEquals(main.getString(R.string.djdl), text(main, R.id.tv_name));
        assertEquals("关注 0", text(main, R.id.tv_gz));
    }
}
