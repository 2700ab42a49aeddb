/*
 * Robolectric tests for the personal centre screen, opened from the main screen's side menu after
 * a login. Each test checks its outcome on screen and also on the server, through serverUser. pick
 * plays out an image-picker round trip between the screen and MediaChoseActivity. serverUser reads
 * the logged-in user back through the app's own user-info request, and personCentre opens the
 * screen. Each test logs in with a different account number, so the avatar, nickname, password and
 * log-out changes each land on their own account.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.OldLoginTest.back;
import static com.caldara.sytania.activity.OldLoginTest.loggedIn;
import static com.caldara.sytania.activity.OldLoginTest.login;
import static com.caldara.sytania.activity.OldLoginTest.menu;
import static com.caldara.sytania.activity.OldLoginTest.screen;
import static com.caldara.sytania.activity.OldLoginTest.text;
import static com.caldara.sytania.activity.OldLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.User;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.UrlAddress;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older generation's personal centre from the side menu, against the server stand-in: avatar,
 * nickname, password, log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonSettingTest {

    /**
     * The picture picker that the screen opened: the screen goes to the background, the device's
     * image picker hands the picker a picture placed on the device, and the screen gets the pick.
     */
    public static void pick(ActivityController<? extends Activity> screen, String picture) throws Exception {
        // Read the request the avatar tap started before the screen is paused, while it is still
        // the next recorded start-for-result.
        ShadowActivity.IntentForResult chose = shadowOf(screen.get()).getNextStartedActivityForResult();
        // Pausing, saving state and stopping puts the screen in the background, as when another
        // activity covers it. The result then arrives between its stop and the restart, as on a
        // device.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Built from the screen's request and set up, the picker records its own start-for-result,
        // which is answered on the next lines.
        MediaChoseActivity picker = Robolectric.buildActivity(MediaChoseActivity.class, chose.intent).setup().get();
        // The picture is copied from the server's static image folder into the public pictures
        // directory, so that a file URI can point at it. REPLACE_EXISTING lets a later run
        // overwrite the copy.
        File placed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picture);
        placed.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/static/img", picture).toPath(), placed.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Answer the picker's own request with RESULT_OK and the file's URI, as the device's image
        // picker would.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(placed)));
        // Whatever result code and intent the picker set are handed back to the screen under its
        // original request intent.
        shadowOf(screen.get()).receiveResult(chose.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.restart().resume();
    }

    /** The logged-in user as the server has it now, read through the app's user-info request; null without a session. */
    public static User serverUser() throws Exception {
        // The one-element array lets the anonymous listener write the answer. null means no answer
        // yet, so waitFor polls until either callback has run.
        Boolean[] ok = {null};
        HttpClientRequest.UserInfoGetRequest(new HttpClientRequest.Request6Listener() {
            public void onSuccess() { ok[0] = true; }
            public void onFail() { ok[0] = false; }
        });
        TestEnv.waitFor(() -> ok[0] != null);
        // On success the user comes from App.initUser() after the request; on failure the result
        // is null.
        return ok[0] ? App.initUser() : null;
    }

    /** Logged in; the personal centre from the side menu's avatar. */
    private static ActivityController<Activity_Person_setting> personCentre(ActivityController<Activity_Main> main) throws Exception {
        menu(main.get(), R.id.iv_user_icon);
        ActivityController<Activity_Person_setting> person = screen(Activity_Person_setting.class);
        // Give the screen a moment to fill in the user's fields before the tests read or tap them.
        TestEnv.settle(200);
        return person;
    }

    @Test
    public void changeTheAvatarToAPickedPicture() throws Exception {
        ActivityController<Activity_Person_setting> person = personCentre(loggedIn("13800000062"));
        person.get().findViewById(R.id.person_setting_Myphoto).performClick();
        pick(person, "blue.png");
        // Wait until the server reports a picture path under /upload/, which happens once the
        // upload has been stored.
        TestEnv.waitFor(() -> serverUser().getUserPicture().startsWith("/upload/"));
        // The side menu is told of the new picture.
        String picture = App.loginUser.getUserPicture();
        TestEnv.waitFor(() -> {
            // Scan every broadcast the app has sent for the user-picture action with a matching
            // userPicture extra.
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("com.wuwei.five_news.userpicture".equals(i.getAction()) && picture.equals(i.getStringExtra("userPicture"))) return true;
            }
            return false;
        });

        // The full address is UrlAddress.HTTP followed by the stored path; the downloaded avatar
        // must decode as a 200 by 200 bitmap.
        try (InputStream in = new URL(UrlAddress.HTTP + App.loginUser.getUserPicture()).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(in);
            assertEquals(200, avatar.getWidth());
            assertEquals(200, avatar.getHeight());
        }
    }

    @Test
    public void changeTheNicknameOnTheServerTheCentreAndTheMenu() throws Exception {
        // The main screen is kept as a controller so the side menu's name can be checked
        // afterwards.
        ActivityController<Activity_Main> main = loggedIn("13800000063");
        Activity_Person_setting person = personCentre(main).get();
        person.findViewById(R.id.person_setting_Myname).performClick();
        Activity_nicheng_change change = TestEnv.open(Activity_nicheng_change.class);
        type(change.findViewById(R.id.edt_change_nicheng), "晚报老读者");
        change.findViewById(R.id.view_title_bar_ibtn_right).performClick();
        // The change screen finishes once the save goes through; the short settle lets the centre
        // and the menu refresh.
        TestEnv.waitFor(change::isFinishing);
        TestEnv.settle(100);

        assertEquals("晚报老读者", text(person.findViewById(R.id.person_setting_Myname)));
        assertEquals("晚报老读者", text(main.get().findViewById(R.id.tv_user_name)));
        assertEquals("晚报老读者", serverUser().getUserAlias());
    }

    @Test
    public void changeThePasswordThenLogInAgainWithTheNewOne() throws Exception {
        Activity_Person_setting person = personCentre(loggedIn("13800000064")).get();
        person.findViewById(R.id.person_setting_changepassword).performClick();
        Activity_Password_Change change = TestEnv.open(Activity_Password_Change.class);
        // The first attempt uses a wrong old password and must end in the old-password-wrong
        // toast. The new-password fields keep their text for the retry.
        type(change.findViewById(R.id.uib_pwd_old), "654321");
        type(change.findViewById(R.id.uib_pwd_new), "m4n7b2");
        type(change.findViewById(R.id.uib_pwd_new1), "m4n7b2");
        change.findViewById(R.id.btn_submit).performClick();
        TestEnv.waitFor(() -> change.getString(R.string.password_change_fail_old_password_wrong).equals(ShadowToast.getTextOfLatestToast()));

        type(change.findViewById(R.id.uib_pwd_old), "123456");
        change.findViewById(R.id.btn_submit).performClick();
        TestEnv.waitFor(change::isFinishing);
        // A successful change finishes both screens and leaves no stored user, so the session has
        // to be started again.
        assertTrue(person.isFinishing());
        assertNull(App.initUser());

        Activity_Login login = TestEnv.open(Activity_Login.class);
        // After the change, only the new password logs in.
        assertFalse(login(login, "13800000064", "123456"));
        assertTrue(login(login, "13800000064", "m4n7b2"));
    }

    @Test
    public void logOutFromThePersonalCentre() throws Exception {
        ActivityController<Activity_Main> main = loggedIn("13800000065");
        Activity_Person_setting person = personCentre(main).get();
        person.findViewById(R.id.person_setting_Exit).performClick();
        // The exit row raises a confirmation dialog, and its positive button confirms the log-out.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle(200);

        assertTrue(person.isFinishing());
        assertNull(App.initUser());
        // The server no longer answers the user-info request for this session.
        assertNull(serverUser());
        // Going back to the main screen, its menu shows the logged-out block instead of the
        // user's.
        back(main);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_login).getVisibility());
    }
}
