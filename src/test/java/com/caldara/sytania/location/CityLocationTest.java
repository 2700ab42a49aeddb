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
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The region channel of the home tab: at the first start the city it names, after picking a city
 * from the server's regions that city's news from the server.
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
        assertEquals("广州", channels.getAdapter().getPageTitle(channels.getCurrentItem()));
        TestEnv.waitFor(() -> rows(shown(main)).contains("西湖景区周末客流创新高"));

        // A city none of the pages seen had news of: its news comes from the server alone.
        pick(main, "深圳");
        TestEnv.waitFor(() -> "深圳".equals(shown(main).getArguments().getString("newsCategoryName"))
                && rows(shown(main)).contains("深圳湾公园花展开幕"));
        assertEquals("深圳", channels.getAdapter().getPageTitle(channels.getCurrentItem()));
        assertFalse(rows(shown(main)).contains("西湖景区周末客流创新高"));
        // The city the region channel is named after at the first start is offered too.
        pick(main, "广州");
        TestEnv.waitFor(() -> "广州".equals(shown(main).getArguments().getString("newsCategoryName"))
                && rows(shown(main)).contains("西湖景区周末客流创新高"));
    }

    /** Picks the city in the region channel's city picker. */
    private static void pick(Activity_MainTab main, String name) throws Exception {
        click(shown(main).getView(), "切换城市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity_CityLocation city = Robolectric.buildActivity(Activity_CityLocation.class, intent).setup().get();
        ListView list = (ListView) city.findViewById(R.id.list);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getCount() > 1);
        int p = 1;
        while (!name.equals(((DQ_Data) list.getItemAtPosition(p)).getRegionName())) {
            p++;
        }
        // The pick on a network slower than the screen: the requests it starts wait in the HTTP
        // client's queue (one request at a time to this machine, held by one that nothing answers
        // yet) until the screens are done.
        Dispatcher queue = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            queue.setMaxRequestsPerHost(1);
            OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + silent.getLocalPort()).build()).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) { }
                public void onResponse(Call call, Response response) { }
            });
            try (Socket held = silent.accept()) {
                list.performItemClick(null, p, 0);
                TestEnv.settle(300);
            }
        } finally {
            queue.setMaxRequestsPerHost(5);
        }
        assertTrue(city.isFinishing());
    }
}
