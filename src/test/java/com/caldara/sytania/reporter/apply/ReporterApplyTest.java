/*
 * Robolectric test of the reporter application. It stages a picture on device storage and fills
 * and submits the form from the reporter list's menu. It then checks through plain HTTP GETs that
 * the server stored the applicant and the photo, and that the applicant appears on a freshly
 * opened reporter list. placePicture and get are public and static so other tests can reuse them
 * to stage images and read server answers.
 */
package com.caldara.sytania.reporter.apply;

import static com.caldara.sytania.TestEnv.next;
import static com.caldara.sytania.reporter.list.ReporterListTest.openReporterList;
import static com.caldara.sytania.reporter.list.ReporterListTest.page;
import static com.caldara.sytania.reporter.list.ReporterListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.reporter.list.Activity_ReporterList;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The reporter application from the reporter list's menu, with a photo picked on the device,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ReporterApplyTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    /** Puts a picture into the device's Pictures folder, where the picker finds it. */
    public static void placePicture(String name) throws Exception {
        // The file is copied from the stubs folder, relative to the test's working directory,
        // replacing any copy an earlier test left; mkdirs covers a folder that does not exist yet.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(new File("stubs/server/static/img", name).toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Grants the write permission on the application's shadow, so a permission check in the
        // app finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each form box is a container whose EditText carries the id edt_content, so the lookup is
     * scoped to the box first.
     */
    private static void type(Activity a, int box, String text) {
        ((EditText) a.findViewById(box).findViewById(R.id.edt_content)).setText(text);
    }

    @Test
    public void appliesWithAPhotoAndTheServerHasTheApplication() throws Exception {
        placePicture("red.png");
        TestEnv.login("13800000030");
        Activity_ReporterList list = openReporterList();
        ((android.view.View) page(list, UrlAddress.TYJZFY).getParent()).findViewById(R.id.ibtn_pen).performClick();
        // For this user the pen button opens the application screen; it is closed at once, and the
        // menu path below is the one exercised.
        next(Activity_ReporterApply.class).finish();
        TestEnv.settle(100);
        list.findViewById(R.id.ibtn_right).performClick();
        TestEnv.settle(100);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.btn_sq).performClick();

        Activity_ReporterApply apply = next(Activity_ReporterApply.class);
        type(apply, R.id.ib_name, "赵申请");
        type(apply, R.id.ib_tel, "13800000030");
        type(apply, R.id.ib_gsmc, "示例快报");
        type(apply, R.id.ib_zc, "通讯员");
        type(apply, R.id.ib_sfzhm, "330106199001011213");
        apply.findViewById(R.id.rb_tyjz).performClick();
        ((EditText) apply.findViewById(R.id.edt_content)).setText("常跑社区新闻");
        apply.findViewById(R.id.cb).performClick();
        apply.findViewById(R.id.ibtn_addicon).performClick();
        TestEnv.settle(100);
        // Picking from the album finishes the picker; the wait and settle let its result reach the
        // form before submitting.
        Activity_GetPic pick = next(Activity_GetPic.class);
        pick.findViewById(R.id.btn_album).performClick();
        TestEnv.waitFor(pick::isFinishing);
        TestEnv.settle(100);
        apply.findViewById(R.id.btn_submit).performClick();
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // One-element array, so the polling lambda can hand back the matching item.
        JSONObject[] mine = {null};
        TestEnv.waitFor(() -> {
            JSONArray items = new JSONObject(get(UrlAddress.TYJZFY + "?pageSize=100&pageNum=0")).getJSONObject("result").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                // optString gives an empty string for a missing companyName, so items without it
                // are skipped instead of throwing; with several matches the last one wins.
                if ("示例快报".equals(items.getJSONObject(i).optString("companyName"))) mine[0] = items.getJSONObject(i);
            }
            return mine[0] != null;
        });
        assertEquals("赵申请", mine[0].getString("name"));
        assertTrue(get(UrlAddress.PICIP + mine[0].getString("idPhoto")).length() > 0);
        row(page(openReporterList(), UrlAddress.TYJZFY), "赵申请");
    }

    /** What the server stand-in answers to a plain GET. */
    public static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body yields an empty string because hasNext is false.
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
