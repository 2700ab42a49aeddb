/*
 * Drives the settings screen reached from the my tab. The version test expects the is-new dialog
 * first. It then publishes a newer version with a large package, accepts the update, runs the
 * started download service and taps its progress notification to reach the cancel screen.
 * Confirming there must stop the service and remove the notification, and the old version is
 * restored in finally. The other tests fill Glide's photo cache and clean it, and open the help
 * page from the server and the about page from the app's assets.
 */
package com.caldara.sytania.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.setting.p.Service_VersionUpdata;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen of the my tab: version check and the update's download, cleaning the
 * picture cache, the help and about pages (signing out: MyTabTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Activity_MainTab main;

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        TestEnv.settle(50);
    }

    private Activity_Setting openSetting() throws Exception {
        main = TestEnv.launch();
        click(main, R.id.tv_tab_my);
        click(main, R.id.fb_setting);
        return TestEnv.open(Activity_Setting.class);
    }

    /**
     * The tv_more label inside one settings row, such as the cache size.
     */
    private static String more(Activity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.tv_more)).getText().toString();
    }

    @Test
    public void versionCheckWithoutAndWithANewVersionWhoseDownloadIsStartedAndCancelled() throws Exception {
        Activity_Setting setting = openSetting();
        click(setting, R.id.my_jcxbb);
        // With the server's current version, the check shows DialogFragment_IsNew instead of an
        // update dialog.
        TestEnv.waitFor(() -> setting.getFragmentManager().findFragmentByTag("DialogFragment_IsNew") != null);

        // A package of 3 << 20 = 3,145,728 bytes, so the download lasts long enough for its
        // progress notification to show. The call returns the previous version's JSON.
        JSONObject old = TestEnv.publishVersion("2", "修复了一些问题", "", new byte[3 << 20]);
        try {
            click(setting, R.id.my_jcxbb);
            TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
            // The dialog's negativeButton is the one that starts the download service.
            dialog.findViewById(R.id.negativeButton).performClick();

            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Resolving through the package manager names the service class whether the intent is
            // explicit or matched by its filter.
            assertEquals(Service_VersionUpdata.class.getName(),
                    setting.getPackageManager().resolveService(start, 0).serviceInfo.name);
            // Robolectric does not run started services itself, so the test builds one from the
            // same intent and delivers the start command.
            ServiceController<Service_VersionUpdata> service = Robolectric.buildService(Service_VersionUpdata.class, start).create().startCommand(0, 1);
            NotificationManager nm = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
            // the progress notification, tapped before the download ends
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(nm).getNotification(0) == null && System.currentTimeMillis() < end) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
                else Thread.sleep(5);
            }
            Notification progress = shadowOf(nm).getNotification(0);
            assertNotNull(progress);
            // The notification's content intent is replayed into the cancel screen.
            Intent tap = shadowOf(progress.contentIntent).getSavedIntent();
            Activity cancel = Robolectric.buildActivity(DialogActivity_CancelUpdata.class, tap).setup().get();
            cancel.findViewById(R.id.confirm).performClick();

            // Confirming must stop the service with the same intent that started it. Destroying it
            // and settling must then remove notification 0.
            assertEquals(start, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
            service.destroy();
            TestEnv.settle(500);
            assertNull(shadowOf(nm).getNotification(0));
        } finally {
            // Restored in finally, so a failed assertion cannot leave the newer version for later
            // tests. A null package is passed here.
            TestEnv.publishVersion(old.getString("version"), old.getString("description"), old.getString("appUrl"), null);
        }
    }

    @Test
    public void cleanCacheEmptiesThePictureCache() throws Exception {
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture.0"))) {
            out.write(new byte[2048]);
        }
        Activity_Setting setting = openSetting();
        // 2048 bytes show as "2.00KB". The empty cache shows "0 M", a different format.
        assertEquals("2.00KB", more(setting, R.id.my_qchc));
        click(setting, R.id.my_qchc);
        setting.getFragmentManager().findFragmentByTag("DialogFragment_CleanCache").getView().findViewById(R.id.confirm).performClick();
        assertEquals("0 M", more(setting, R.id.my_qchc));
        assertEquals(0, cache.list().length);
    }

    @Test
    public void helpPageFromTheServerAndAboutPageFromTheApp() throws Exception {
        Activity_Setting setting = openSetting();
        click(setting, R.id.my_bzzx);
        Activity help = TestEnv.open(Activity_WebView.class);
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(TestEnv.server() + "/html/company/help.html", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());

        // The about entry is tapped on the main tab, while the help page is still open.
        click(main, R.id.fb_gywm);
        Activity about = TestEnv.open(Activity_WebView.class);
        assertEquals("关于示例新闻", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/www/about.html", shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
        // Opening the asset throws if about.html is not packaged, so this checks the page really
        // exists in the app.
        about.getAssets().open("www/about.html").close();
    }
}
