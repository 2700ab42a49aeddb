/*
 * Checks that the home tab's media library page shows either the tv_dingyue prompt or the
 * recyclerview list, depending on login. openMediaPage launches the app, taps the "媒体库" title and
 * settles before any check.
 */
package com.caldara.sytania.home_page.media_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.my.login.Activity_UserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's media library page: the log-in prompt when logged out, the subscribed accounts'
 * articles when logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaMainTest {

    /** Launches the app and opens the home tab's "媒体库" page. */
    private static Activity_MainTab openMediaPage() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        // find returns the view in the tree that shows the text, and the tests below rely on it
        // giving null when there is none.
        TestEnv.find(main.findViewById(R.id.cts_titltbar), "媒体库").performClick();
        TestEnv.settle(200);
        return main;
    }


    @Test
    public void loggedOutShowsTheLoginPrompt() throws Exception {
        TestEnv.server();
        // The log-out comes after TestEnv.server(), and both come before launching.
        Constant.ExitLogin();
        Activity_MainTab main = openMediaPage();
        TextView prompt = (TextView) main.findViewById(R.id.tv_dingyue);
        assertTrue(prompt.isShown());
        assertEquals(main.getString(R.string.djdl), prompt.getText().toString());
        // The list is gone, not merely empty.
        assertEquals(View.GONE, main.findViewById(R.id.recyclerview).getVisibility());
        prompt.performClick();
        // The prompt's click starts the log-in screen from the main activity.
        assertEquals(Activity_UserLogin.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheSubscribedAccountsArticles() throws Exception {
        TestEnv.login("13800000002");
        Activity_MainTab main = openMediaPage();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Polls until the first article is bound. The second article is asserted from the same
        // load, with no further wait.
        TestEnv.waitFor(() -> TestEnv.find(list, "城市日报：公交线路调整") != null);
        assertTrue(list.isShown());
        assertTrue(TestEnv.find(list, "城市日报：图书馆延长开放") != null);
        // Logged in, the prompt is gone entirely.
        assertEquals(View.GONE, main.findViewById(R.id.tv_dingyue).getVisibility());
    }
}
