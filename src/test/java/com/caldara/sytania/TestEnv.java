package com.caldara.sytania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import standin.server.ServerStandIn;

/**
 * What the tests and the start command share: the server stand-in on this machine (started once
 * per JVM; the sytania.host setting points both UrlAddress classes at it) and waiting for the
 * app's network answers on the main looper.
 */
public final class TestEnv {

    private TestEnv() {
    }

    /** Starts the server stand-in unless it runs already; call before any app class is used. */
    public static synchronized String server() {
        String host = System.getProperty("sytania.host");
        if (host == null) {
            host = "http://127.0.0.1:" + ServerStandIn.start(0).port();
            System.setProperty("sytania.host", host);
        }
        return host;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
