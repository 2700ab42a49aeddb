/*
 * Robolectric test that signs in, opens the subscription screen from the my tab and waits for the
 * account list to load. It then taps one account's row and waits for that account's detail screen
 * to show one of its articles.
 */
package com.caldara.sytania.my.subscribe;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.home_page.media_library.Activtiy_Media_Choose_Details;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My subscriptions, from the my tab: the media accounts the server has for me, one opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscribeTest {

    /**
     * Runs after each test, so the next test starts logged out.
     */
    @After
    public void signOut() {
        Constant.ExitLogin();
    }


    @Test
    public void listMySubscriptionsAndOpenOne() throws Exception {
        Activity mine = TestEnv.openFromMyTab("13800000021", R.id.fb_wddy, Activity_My_Subscribe.class);
        View list = mine.findViewById(R.id.xrv_content);
        TestEnv.waitFor(() -> TestEnv.find(list, "科技前沿") != null);
        // This check runs only after the wait above, so an absent name means the list loaded
        // without it, not that it had not loaded yet.
        assertNull(TestEnv.find(list, "城市日报"));

        // Climbs from the matched text to the list's direct child, which is the row that takes the
        // click.
        View row = TestEnv.find(list, "科技前沿");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        Activity account = TestEnv.open(Activtiy_Media_Choose_Details.class);
        TestEnv.waitFor(() -> TestEnv.find(account.getWindow().getDecorView(), "科技前沿：新能源汽车销量") != null);
    }
}
