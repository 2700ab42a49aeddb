/*
 * Opens help and about from the side menu of a new run. For each, it checks the title bar, then
 * fetches again the address the web view loaded and looks for the page's heading.
 */
package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.OldLoginTest.menu;
import static com.caldara.sytania.activity.OldLoginTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's help and about pages, served by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {

    /** The page's title, and the heading of what the server serves under its address. */
    private static void shows(Activity page, String title, String heading) throws Exception {
        assertEquals(title, ((TextView) page.findViewById(R.id.view_title_bar_tv_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page must come from the test server's address, since it is then fetched again by
        // that URL.
        assertTrue(url.startsWith(TestEnv.server()));
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>" + heading + "</h3>"));
        }
    }

    @Test
    public void helpAndAboutFromTheSideMenu() throws Exception {
        // start hands back a controller, and get gives the main screen that menu acts on.
        Activity_Main main = start().get();
        menu(main, R.id.pbtn_bzzx);
        shows(TestEnv.open(Activity_Person_bzzx.class), "帮助中心", "帮助中心");
        menu(main, R.id.pbtn_gyww);
        // The about page's heading differs from its title-bar text.
        shows(TestEnv.open(Activity_center_about.class), "关于我们", "关于示例新闻");
    }
}
