/*
 * Registers a new mobile and resets another's password from the my tab's login screen, reading
 * each SMS code from the log the server writes. Registration first submits a code that surely
 * differs from the logged one and expects the error tip. It then submits the right one, which logs
 * the new user in and closes both the register and login screens. Reset submits the logged code
 * with a new password; afterwards the old password fails and the new one logs in.
 */
package com.caldara.sytania.my.reg_findpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.my.personal_settings.Activity_PersonalSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registering with the code from the server's log, and resetting a password, from the my tab's
 * log-in screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegFindPwdTest {

    /**
     * The launcher from the latest openLogin. The registration test reads the tab's name from it.
     */
    private Activity_MainTab main;

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /** The launcher's my tab, logged out, and its log-in screen. */
    private Activity_UserLogin openLogin() throws Exception {
        Constant.ExitLogin();
        main = TestEnv.launch();
        click(main, R.id.tv_tab_my);
        click(main, R.id.view_islogin);
        return TestEnv.open(Activity_UserLogin.class);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame). */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        TestEnv.settle(50);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last code the server wrote to its log for this mobile. */
    private static String loggedCode(String mobile) throws Exception {
        String code = null;
        List<String> lines = Files.readAllLines(new File(System.getProperty("standin.log", "target/server-stand-in.log")).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.startsWith("code " + mobile + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** Asks for a code on the register or find-password screen and reads it from the server's log. */
    private String askCode(Activity a, String mobile) throws Exception {
        type(a, R.id.edt_tel, mobile);
        click(a, R.id.btn_code);
        // The code is read only after the success tip, so the server has written it to the log by
        // then.
        TestEnv.waitFor(() -> "验证码发送成功!".equals(text(a, R.id.tv_tips)));
        return loggedCode(mobile);
    }

    /**
     * The same password goes into both fields, so only the code can make a submit fail.
     */
    private void submit(Activity a, String code, String pwd) throws Exception {
        type(a, R.id.edt_code, code);
        type(a, R.id.edt_pwd, pwd);
        type(a, R.id.edt_pwd_confirm, pwd);
        click(a, R.id.btn_submit);
    }

    /**
     * Opens the launcher again each time, so every attempt starts logged out.
     */
    private void login(String mobile, String pwd, boolean ok) throws Exception {
        Activity_UserLogin login = openLogin();
        type(login, R.id.edt_name, mobile);
        type(login, R.id.edt_pwd, pwd);
        click(login, R.id.btn_login);
        // Waits for either outcome, a finished screen or the wrong-password tip, and then compares
        // the login state with ok.
        TestEnv.waitFor(() -> login.isFinishing() || "请输入正确的密码".equals(text(login, R.id.tv_tips)));
        assertEquals(ok, Constant.isLogin());
    }

    @Test
    public void registerWithTheLoggedCodeThenLogIn() throws Exception {
        Activity_UserLogin login = openLogin();
        click(login, R.id.btn_reg);
        Activity reg = TestEnv.open(Activity_Reg.class);
        click(reg, R.id.tv_tk);
        // The terms link starts a page whose key extra is ServiceProvision.
        assertEquals("ServiceProvision", shadowOf(reg).getNextStartedActivity().getStringExtra("key"));
        click(reg, R.id.cb_tk);

        String code = askCode(reg, "13800000029");
        // Picks a code that always differs from the logged one: if the logged code is 000000 it
        // sends 111111, otherwise 000000.
        submit(reg, code.equals("000000") ? "111111" : "000000", "k7m2x9");
        TestEnv.waitFor(() -> "验证码错误!".equals(text(reg, R.id.tv_tips)));
        assertFalse(reg.isFinishing());

        submit(reg, code, "k7m2x9");
        TestEnv.waitFor(reg::isFinishing);
        // A successful registration also closes the login screen beneath it.
        assertTrue(login.isFinishing());
        // The new account is logged in: the profile screen shows it and the my tab names it.
        assertEquals("13800000029", Constant.getUuser().getUserMobile());
        // Personal settings is opened after registration, and its view tree must contain the new
        // user's alias.
        Activity settings = TestEnv.open(Activity_PersonalSettings.class);
        TestEnv.settle(100);
        assertEquals(Constant.getUserInfo().getUserAlias(), text(main, R.id.tv_name));
        assertNotNull(TestEnv.find(settings.getWindow().getDecorView(), Constant.getUserInfo().getUserAlias()));

        // A fresh login with the chosen password confirms the account exists on the server.
        login("13800000029", "k7m2x9", true);
    }

    @Test
    public void resetThePasswordWithTheLoggedCodeThenLogInWithTheNewOne() throws Exception {
        Activity_UserLogin login = openLogin();
        click(login, R.id.btn_find_pwd);
        Activity find = TestEnv.open(Activity_FindPwd.class);
        submit(find, askCode(find, "13800000022"), "q4w8e1");
        TestEnv.waitFor(find::isFinishing);
        // The find screen finishes and starts the success screen, whose button closes it.
        Activity done = TestEnv.open(Activity_FindPwdSuccess.class);
        click(done, R.id.btn_submit);
        assertTrue(done.isFinishing());

        // The old password 123456 must now be rejected.
        login("13800000022", "123456", false);
        login("13800000022", "q4w8e1", true);
    }
}
