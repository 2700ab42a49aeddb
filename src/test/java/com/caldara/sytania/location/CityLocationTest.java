package com.caldara.sytania.location;

import static com.caldara.sytania.home_page.information.InfoMainTest.click;
import static com.caldara.sytania.home_page.information.InfoMainTest.rows;
import static com.caldara.sytania.home_page.information.InfoMainTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.greendao.model.DQ_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The region channel of the home tab after picking a city from the server's regions.
 */
@RunWith(RobolectricTestRunner.class)
public class CityLocationTest {

    @Test
    public void regionChannelShowsThePickedCitysNews() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        ViewPager channels = (ViewPager) ((android.view.View) main.findViewById(R.id.tabs).getParent().getParent())
                .findViewById(R.id.vp_content);
        for (int i = 0; shown(main).getArguments().getInt("newsCategoryType") != 2; i++) {
            channels.setCurrentItem(i);
            TestEnv.settle(50);
        }
        click(shown(main).getView(), "切换城市");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity_CityLocation city = Robolectric.buildActivity(Activity_CityLocation.class, intent).setup().get();
        ListView list = (ListView) city.findViewById(R.id.list);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getCount() > 1);
        int p = 1;
        while (!"北京市".equals(((DQ_Data) list.getItemAtPosition(p)).getRegionName())) {
            p++;
        }
        list.performItemClick(null, p, 0);
        assertTrue(city.isFinishing());

        TestEnv.waitFor(() -> "北京市".equals(shown(main).getArguments().getString("newsCategoryName"))
                && rows(shown(main)).contains("北京胡同改造进展"));
        assertEquals("北京市", channels.getAdapter().getPageTitle(channels.getCurrentItem()));
        assertFalse(rows(shown(main)).contains("西湖景区周末客流创新高"));
    }
}
