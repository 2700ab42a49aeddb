package com.caldara.sytania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.utils.ButtonOnclickTimeIntervalUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older generation's accounts from its start, against the server stand-in: registering by
 * phone and by email with the codes from the server's log, logging in, the remembered account, a
 * wrong password, resetting a password.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    /** A new run from the older start: its first-run guide, paged to the end, opens the main screen. */
    public static ActivityController<Activity_Main> start() throws Exception {
        return WelcomeTest.mainScreen(WelcomeTest.guide());
    }

    /** Back on the main screen from the screens opened over it. */
    public static Activity_Main back(ActivityController<Activity_Main> main) {
        return main.pause().resume().get();
    }

    /** Builds the next screen of this type that the app has started, as TestEnv.open does, with its lifecycle at hand. */
    public static <T extends Activity> ActivityController<T> screen(Class<T> type) throws Exception {
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) return Robolectric.buildActivity(type, i).setup();
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Opens the main screen's side menu (unless it is open) and taps one of its rows. */
    public static void menu(Activity_Main main, int row) throws Exception {
        if (!main.findViewById(row).isShown()) {
            main.findViewById(R.id.title_bar).findViewById(R.id.view_title_bar_ibtn_left).performClick();
        }
        assertTrue(main.findViewById(row).isShown());
        main.findViewById(row).performClick();
        TestEnv.settle(50);
    }

    /** Types into one of the older screens' input boxes (View_UserInputBox, View_jzAndvipBox). */
    public static void type(View box, String text) {
        View edit = box.findViewById(R.id.edt_entry);
        ((EditText) (edit != null ? edit : box.findViewById(R.id.edt_content_znv))).setText(text);
    }

    static String text(View box) {
        View edit = box.findViewById(R.id.edt_entry);
        return ((TextView) (edit != null ? edit : box)).getText().toString();
    }

    /** Logs in on the log-in screen; true when it closes, false when it says the password is wrong. */
    public static boolean login(Activity_Login login, String account, String pwd) throws Exception {
        type(login.findViewById(R.id.uib_user), account);
        type(login.findViewById(R.id.uib_pwd), pwd);
        // The screen takes one tap on log-in per 5 s (of the real clock): the user has waited them.
        Field last = ButtonOnclickTimeIntervalUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, last.getLong(null) - 5000);
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        TestEnv.waitFor(() -> login.isFinishing() || "请输入正确的密码".equals(ShadowToast.getTextOfLatestToast()));
        return login.isFinishing();
    }

    /** A new run, logged in from the side menu's log-in row (password 123456). */
    public static ActivityController<Activity_Main> loggedIn(String account) throws Exception {
        ActivityController<Activity_Main> main = start();
        menu(main.get(), R.id.tv_login);
        assertTrue(login(TestEnv.open(Activity_Login.class), account, "123456"));
        back(main);
        return main;
    }

    /** The last code the server wrote to its log for this mobile or email. */
    static String loggedCode(String account) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(new File(System.getProperty("standin.log", "target/server-stand-in.log")).toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("code " + account + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** Fills the shown phone or email form (account box: uib_phone_num or uib_email) with a code asked from the server, and sends it. */
    private static void fill(Activity_RegAndFindPwd screen, boolean email, String account, String pwd) throws Exception {
        if (email) {
            screen.findViewById(R.id.tv_email).performClick();
            TestEnv.settle(50);
        }
        type(screen.findViewById(email ? R.id.uib_email : R.id.uib_phone_num), account);
        View code = screen.findViewById(R.id.uib_yzm);
        code.findViewById(R.id.tv_other).performClick();
        TestEnv.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码获取成功"));
        type(code, loggedCode(account));
        type(screen.findViewById(R.id.uib_pwd), pwd);
        type(screen.findViewById(R.id.uib_pwd2), pwd);
        screen.findViewById(R.id.btn_reg).performClick();
        TestEnv.waitFor(screen::isFinishing);
    }

    @Test
    public void registerByPhoneFromTheMenuThenLogIn() throws Exception {
        ActivityController<Activity_Main> main = start();
        menu(main.get(), R.id.tv_zhuce);
        Activity_RegAndFindPwd reg = TestEnv.open(Activity_RegAndFindPwd.class);
        reg.findViewById(R.id.tvzc_SjXieYi).performClick();
        TestEnv.open(Activity_zhuce_xieyi.class).onBackPressed();
        fill(reg, false, "13800000069", "k7m2x9");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        assertTrue(login(TestEnv.open(Activity_Login.class), "13800000069", "k7m2x9"));
        assertEquals("13800000069", App.initUser().getUserMobile());
        back(main);
        assertEquals(App.loginUser.getUserAlias(), text(main.get().findViewById(R.id.tv_user_name)));
        assertFalse(main.get().findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void registerByEmailFromTheLogInScreenThenLogIn() throws Exception {
        ActivityController<Activity_Main> main = start();
        menu(main.get(), R.id.tv_login);
        Activity_Login login = TestEnv.open(Activity_Login.class);
        login.findViewById(R.id.rl_reg).performClick();
        ActivityController<Activity_RegAndFindPwd> reg = screen(Activity_RegAndFindPwd.class);
        reg.get().findViewById(R.id.tv_email).performClick();
        TestEnv.settle(50);
        // Turned on the email form, the screen is made again.
        fill(reg.recreate().get(), true, "user69@example.com", "p3n8q1");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        assertTrue(login(login, "user69@example.com", "p3n8q1"));
        assertEquals("user69@example.com", App.initUser().getEmail());
    }

    @Test
    public void theRememberedAccountFillsTheFormNextTime() throws Exception {
        ActivityController<Activity_Main> main = loggedIn("13800000065");
        menu(main.get(), R.id.iv_user_icon);
        TestEnv.open(Activity_Person_setting.class).findViewById(R.id.person_setting_Exit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle(100);
        menu(back(main), R.id.tv_login);

        Activity_Login next = TestEnv.open(Activity_Login.class);
        assertEquals("13800000065", text(next.findViewById(R.id.uib_user)));
        assertEquals("123456", text(next.findViewById(R.id.uib_pwd)));
        assertFalse("123456".equals(next.sp.getString(App.PWD, "")));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        menu(start().get(), R.id.tv_login);
        assertFalse(login(TestEnv.open(Activity_Login.class), "13800000065", "wrong9"));
        assertNull(App.initUser());
    }

    /** From the log-in screen's forgotten-password link: a new password, then the old one is refused and the new one taken. */
    private static void reset(boolean email, String account, String pwd) throws Exception {
        menu(start().get(), R.id.tv_login);
        Activity_Login login = TestEnv.open(Activity_Login.class);
        login.findViewById(R.id.uib_pwd).findViewById(R.id.tv_other).performClick();
        fill(TestEnv.open(Activity_RegAndFindPwd.class), email, account, pwd);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("设置新密码成功"));
        assertFalse(login(login, account, "123456"));
        assertTrue(login(login, account, pwd));
    }

    @Test
    public void resetAPasswordByPhone() throws Exception {
        reset(false, "13800000060", "r5t2y8");
    }

    @Test
    public void resetAPasswordByEmail() throws Exception {
        reset(true, "user61@example.com", "h6j1k4");
    }
}
