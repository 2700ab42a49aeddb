/*
 * Exercises the login screen on its own, without the launcher. Correct credentials finish the
 * screen and store the user. An empty field or a wrong password keep the screen open with a tip
 * and leave Constant logged out. Each test calls TestEnv.server, clears login state and builds a
 * fresh activity.
 */
package com.caldara.sytania.my.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in on the newer generation's log-in screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity_UserLogin activity;

    @Before
    public void open() {
        // Called before the activity is built. Its return value is not used here.
        TestEnv.server();
        Constant.ExitLogin();
        activity = Robolectric.buildActivity(Activity_UserLogin.class).setup().get();
    }

    private void login(String name, String pwd) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_pwd)).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private String tips() {
        return ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString();
    }

    @Test
    public void loginStoresTheServersUserAndCloses() throws Exception {
        login("13800000002", "123456");
        TestEnv.waitFor(() -> activity.isFinishing());
        assertTrue(Constant.isLogin());
        assertEquals("13800000002", Constant.getUuser().getUserMobile());
        // The stored login user and the stored user info must carry the same user id.
        assertEquals(Constant.getUuser().getUserId(), Constant.getUserInfo().getUserId());
    }

    @Test
    public void wrongPasswordAndEmptyFieldStayLoggedOut() throws Exception {
        login("13800000002", "");
        // The empty-field tip is set at once, without a server call, so it is checked before any
        // settle.
        assertEquals("手机或密码不能空", tips());
        TestEnv.settle(100);

        // A wrong password does reach the server, so its tip is awaited. The screen must stay open
        // and nothing must be stored.
        login("13800000002", "wrong-password");
        TestEnv.waitFor(() -> "请输入正确的密码".equals(tips()));
        assertFalse(activity.isFinishing());
        assertFalse(Constant.isLogin());
    }
}
