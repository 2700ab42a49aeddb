/*
 * Checks under Robolectric that the app's own Application boots. It then stores a user record and
 * a user-info record through Constant, reads both back, and expects both to be gone after a single
 * sign-out.
 */
package com.caldara.sytania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.greendao.model.User;
import com.greendao.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The real App boots and the shared core's user and user-info records go through Constant.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void userRowsAreWrittenReadAndClearedOnSignOut() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        while (Constant.getUuser() != null || Constant.getUserInfo() != null) Constant.ExitLogin();
        // The loop above keeps signing out until neither record remains, so rows that earlier
        // tests left cannot affect the reads below.
        User user = new User();
        user.setUserId(42);
        user.setUserMobile("13900000042");
        Constant.updataUuser(user);
        UserInfo info = new UserInfo();
        info.setUserId(42);
        info.setUserAlias("reader");
        Constant.updataUserInfo(info);

        assertEquals("13900000042", Constant.getUuser().getUserMobile());
        // Both records carry id 42, so whichever one getUserId reads, the expected value is the
        // same.
        assertEquals(42, Constant.getUserId());
        assertEquals("reader", Constant.getUserInfo().getUserAlias());

        // Once both records are written, one ExitLogin must clear both of them.
        Constant.ExitLogin();
        assertNull(Constant.getUuser());
        assertNull(Constant.getUserInfo());
    }
}
