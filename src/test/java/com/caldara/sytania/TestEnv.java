package com.caldara.sytania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.caldara.sytania.my.login.i.IShowLogin;
import com.caldara.sytania.my.login.p.Presenter_login;
import com.caldara.sytania.utils.DialogProgressBar;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.ServerStandIn;

/**
 * What the tests and the start command share: the server stand-in on this machine (started once
 * per JVM; the sytania.host setting points both UrlAddress classes at it) and waiting for the
 * app's network answers on the main looper.
 */
public final class TestEnv {

    private TestEnv() {
    }

    private static Object run;

    /**
     * Starts the server stand-in unless it runs already; call before any app class is used. Every
     * test calls it first, so it also re-enables ButterKnife's click debouncing, a static flag
     * whose re-enabling runnable a test that ends right after a click leaves unrun, and gives each
     * test (a new run of the app) a new default EventBus, without the screens earlier tests left.
     */
    public static synchronized String server() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            if (RuntimeEnvironment.getApplication() != run) {
                run = RuntimeEnvironment.getApplication();
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String host = System.getProperty("sytania.host");
        if (host == null) {
            host = "http://127.0.0.1:" + ServerStandIn.start(0).port();
            System.setProperty("sytania.host", host);
        }
        return host;
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, for answers that leave nothing to wait on. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Starts the app from its launcher (the main screen, home tab) against the server stand-in. */
    public static Activity_MainTab launch() throws Exception {
        server();
        Activity_MainTab main = Robolectric.buildActivity(Activity_MainTab.class).setup().get();
        runStartedServices();
        settle(300);
        return main;
    }

    /** Does what the Android host does with the services the app started: creates and starts them. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws Exception {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i)
                    .create().startCommand(0, 1);
        }
    }

    /**
     * Logs a seed account in (password 123456) through the app's own log-in chain, from the
     * logged-out state as the app does: stored users that earlier tests left go first (the app's
     * sign-out removes one).
     */
    public static void login(String mobile) throws Exception {
        server();
        while (Constant.getUuser() != null) Constant.ExitLogin();
        final String[] tip = {null};
        new Presenter_login(new IShowLogin() {
            public void showTips(String msg) { tip[0] = msg; }
            public void hideTips() { }
            public void showProgressBar(DialogProgressBar.DismissDoSth dismiss) { }
            public void showProgressBar() { }
            public void dismissProgressBar() { }
        }).login(mobile, "123456", RuntimeEnvironment.getApplication());
        waitFor(() -> "登录成功".equals(tip[0]));
    }

    /** Builds the next activity of this type that the app has started (others started before it are passed over). */
    public static <T extends Activity> T open(Class<T> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) return Robolectric.buildActivity(type, i).setup().get();
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /**
     * Like {@link #settle} (the time passing on the main looper's clock too), with the main looper
     * run one message at a time and the clock moving 1 ms after each: the older screens' pull-to-refresh (ultra-ptr) re-posts its scroll step at once
     * until its scroller's time is up, which an idle of the looper never lets come.
     */
    public static void settleStepwise(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis, clockEnd = android.os.SystemClock.uptimeMillis() + millis;
        while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < clockEnd) {
            step(20);
            Thread.sleep(20);
        }
    }

    /** Like {@link #waitFor}, running the main looper as {@link #settleStepwise} does. */
    public static void waitForStepwise(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            step(20);
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    private static void step(long millis) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long until = android.os.SystemClock.uptimeMillis() + millis;
        for (long now; (now = android.os.SystemClock.uptimeMillis()) < until; ) {
            if (!looper.isIdle()) {
                looper.runOneTask();
                org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            } else {
                long next = looper.getNextScheduledTaskTime().toMillis();
                org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis((next > now && next < until ? next : until) - now));
            }
        }
    }

    /** Publishes a version file on the server stand-in, with the package given or at appUrl; returns the old entry. */
    public static org.json.JSONObject publishVersion(String version, String description, String appUrl, byte[] apk) throws Exception {
        String url = server() + "/download/upgrade.json";
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        org.json.JSONObject old;
        try (okhttp3.Response r = client.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            old = new org.json.JSONArray(r.body().string()).getJSONObject(0);
        }
        okhttp3.MultipartBody.Builder form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("version", version).addFormDataPart("description", description).addFormDataPart("appUrl", appUrl);
        if (apk != null) form.addFormDataPart("file", "sytania.apk", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), apk));
        client.newCall(new okhttp3.Request.Builder().url(url).post(form.build()).build()).execute().close();
        return old;
    }

    /** The shown view under root whose text is text, or null. */
    public static android.view.View find(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Builds the next activity the app started, which must be of the given class, and lets it settle. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle(200);
        return a;
    }

    /** Logs the seed account in, launches the app and opens the my tab's row that leads to the given screen. */
    public static <T extends Activity> T openFromMyTab(String mobile, int row, Class<T> type) throws Exception {
        login(mobile);
        Activity_MainTab main = launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        settle(50);
        main.findViewById(row).performClick();
        return open(type);
    }
}
