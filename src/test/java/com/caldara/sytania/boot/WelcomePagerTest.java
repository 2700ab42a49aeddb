/*
 * Starts the app, waits until the welcome page store holds record 801, then checks that record's
 * end time, link and picture bytes as the server sent them. The last check asks the store for the
 * record current at this moment and expects the same one, so record 801 must be the page active
 * now.
 */
package com.caldara.sytania.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldara.sytania.TestEnv;
import com.caldara.sytania.boot.model.WelcomePageDB;
import com.caldara.sytania.utils.TimeUtil;
import com.greendao.model.WelcomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The welcome page service the launcher starts stores the server's welcome pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomePagerTest {

    @Test
    public void launcherSyncsTheServersWelcomePages() throws Exception {
        TestEnv.launch();
        // The store is filled after launch, not during it, so the test polls until the record is
        // there; an early read would give null.
        TestEnv.waitFor(() -> WelcomePageDB.getInstance().queryFrist(801) != null);
        WelcomePage page = WelcomePageDB.getInstance().queryFrist(801);
        assertEquals(TimeUtil.str2long("2099-12-31 23:59:59"), page.getEndTime());
        assertTrue(page.getAdLink().endsWith("/html/company/about.jsp"));
        assertTrue(page.getPic().length > 0);
        assertEquals(page.getStartimgId(), WelcomePageDB.getInstance().queryFrist(System.currentTimeMillis()).getStartimgId());
    }
}
