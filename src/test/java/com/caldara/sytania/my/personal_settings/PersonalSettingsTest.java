/*
 * Writes a solid magenta PNG into the device's DCIM/Camera folder and logs in. It goes from the my
 * tab through the profile page to personal settings, where the picture is picked from the album
 * and uploaded, and where the nickname is changed. It then backs out to the tab and waits until
 * the tab shows both the new name and a magenta avatar. Native graphics mode gives bitmaps real
 * pixels, so compress, decode and getPixel act on actual colours.
 */
package com.caldara.sytania.my.personal_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.SquaringDrawable;
import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.user_info.Activity_UserInfo;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Changing one's avatar (a picture on the device, picked, cropped, compressed and uploaded) and
 * nickname from one's own profile page, seen on the my tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalSettingsTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        TestEnv.settle(50);
    }

    /** The picture Glide shows in view, once loaded. */
    private static Bitmap shown(ImageView view) {
        // Glide may wrap the image in a TransitionDrawable, whose layer 1 is the new image, or in
        // a SquaringDrawable. Anything else that is not a GlideBitmapDrawable, a placeholder for
        // instance, gives null.
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        if (d instanceof SquaringDrawable) d = d.getCurrent();
        return d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : null;
    }

    private static boolean magenta(ImageView view) {
        Bitmap b = shown(view);
        if (b == null) return false;
        // Samples the centre pixel, which survives cropping. Loose thresholds around magenta (255,
        // 0, 255) allow for compression and scaling drift.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) > 200;
    }

    @Test
    public void newAvatarAndNicknameShowOnTheMyTab() throws Exception {
        // The album pick in the picking screen uses this 300 by 200 picture.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(new File(camera, "IMG_1.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestEnv.login("13800000020");
        Activity_MainTab main = TestEnv.launch();
        click(main, R.id.tv_tab_my);
        click(main, R.id.view_islogin);
        Activity profile = TestEnv.open(Activity_UserInfo.class);
        click(profile, R.id.iv_user_icon);
        Activity settings = TestEnv.open(Activity_PersonalSettings.class);

        // Granted before the icon is tapped, so the picking flow can read and write external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.iv_icon);
        Activity pick = TestEnv.open(Activity_GetPic.class);
        click(pick, R.id.btn_album);
        // The stored picture path only starts with /upload/ once the server has accepted the
        // upload.
        TestEnv.waitFor(pick::isFinishing);
        TestEnv.waitFor(() -> Constant.getUserInfo().getUserPicture().startsWith("/upload/"));

        click(settings, R.id.my_yhm);
        Activity name = TestEnv.open(Activity_PersonalInformation.class);
        ((EditText) name.findViewById(R.id.edt_name)).setText("新名字读者");
        click(name, R.id.btn_right);
        TestEnv.waitFor(name::isFinishing);
        // Two back presses return to the main tab, and settings must have finished by then.
        settings.onBackPressed();
        profile.onBackPressed();

        ImageView icon = (ImageView) main.findViewById(R.id.iv_icon);
        // The name and the image are awaited together, because the tab refreshes its text and
        // reloads the image asynchronously.
        TestEnv.waitFor(() -> "新名字读者".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()) && magenta(icon));
        assertTrue(settings.isFinishing());
        assertEquals("新名字读者", Constant.getUserInfo().getUserAlias());
    }
}
