package com.caldara.sytania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the server stand-in, launches an activity of the app
 * under Robolectric with the app's own Application, and writes a PNG of the screen and the texts
 * it shows to target/screenshots/. -Dstart.activity=<class, relative to com.caldara.sytania>
 * picks the activity (default: the package launcher), -Dstart.key=<value> puts the "key" extra,
 * -Dstart.wait=<ms> how long each screen gets for its network answers. Screens the app opens by
 * itself are followed and shot too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestEnv.server();
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.caldara.sytania", android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.caldara.sytania");
        } else {
            intent = new Intent().setClassName("com.caldara.sytania",
                    name.startsWith("com.") ? name : "com.caldara.sytania." + name);
        }
        if (System.getProperty("start.key") != null) {
            intent.putExtra("key", System.getProperty("start.key"));
        }
        // Follows the screens the app opens by itself (a splash opening its main screen, ...).
        for (int i = 0; intent != null && i < 5; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            TestEnv.runStartedServices();
            TestEnv.settle(Long.getLong("start.wait", 3000));
            shoot(activity, cls.getSimpleName());
            if (activity.findViewById(R.id.vpager) instanceof android.support.v4.view.ViewPager) {
                // The older start's first-run guide: the user pages to its end, which opens the main screen.
                android.support.v4.view.ViewPager guide = (android.support.v4.view.ViewPager) activity.findViewById(R.id.vpager);
                for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                    guide.setCurrentItem(page, false);
                    TestEnv.settle(300);
                    shoot(activity, cls.getSimpleName() + "_" + page);
                }
                TestEnv.settle(Long.getLong("start.wait", 3000));
            }
            if (activity instanceof com.caldara.sytania.activity.Activity_Main) {
                // The older main screen's other tabs; their lists pull to refresh, so the looper runs stepwise.
                for (int tab : new int[]{R.id.rb_st, R.id.rb_fx, R.id.rb_care}) {
                    activity.findViewById(tab).performClick();
                    TestEnv.settleStepwise(Long.getLong("start.wait", 3000));
                    shoot(activity, cls.getSimpleName() + "_" + activity.getResources().getResourceEntryName(tab));
                }
            }
            if (activity instanceof Activity_MainTab) {
                // The main screen's other tabs, each with what the server gives it.
                for (int tab : new int[]{R.id.tv_tab_vedio, R.id.tv_tab_discovery, R.id.tv_tab_my}) {
                    activity.findViewById(tab).performClick();
                    TestEnv.settle(Long.getLong("start.wait", 3000));
                    shoot(activity, cls.getSimpleName() + "_" + activity.getResources().getResourceEntryName(tab));
                }
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Writes <name>.png and <name>.txt (the shown texts) of the activity's window. */
    static void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        if ((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            // Under a translucent status bar a device gives its height to the views that fit
            // system windows; Robolectric has no status bar.
            int bar = activity.getResources().getDimensionPixelSize(activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
            root.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                    .setSystemWindowInsets(android.graphics.Insets.of(0, bar, 0, 0)).build());
            root.requestLayout();
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A first frame (pre-draw, draw) starts the pictures' cross-fades; the clock then moves past their end.
        root.getViewTreeObserver().dispatchOnPreDraw();
        root.draw(new Canvas(bitmap));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        endAnimations(root);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            texts(root, texts);
        }
        System.out.println("screen " + name + " -> " + new File(dir, name + ".png").getAbsolutePath());
    }

    /** Views' own animations go by the window's drawing time, which only a real frame moves on. */
    private static void endAnimations(View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().setStartTime(view.getDrawingTime() - view.getAnimation().computeDurationHint());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
