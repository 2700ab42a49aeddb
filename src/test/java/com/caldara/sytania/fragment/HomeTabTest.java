/*
 * Tests the home tab of Activity_Main: paging the news list, picking a region and category for the
 * region channel, and reordering the channels. Helpers come from WelcomeTest: guide, main and
 * mainScreen reach the main screen, rows lists the shown news titles, and shownList returns the
 * shown ListView. Screens the main screen starts are built by hand with Robolectric.buildActivity
 * from the intent next returns. The main screen is paused before each such screen and resumed
 * after it, giving it the pause and resume a real switch would.
 */
package com.caldara.sytania.fragment;

import static com.caldara.sytania.activity.WelcomeTest.guide;
import static com.caldara.sytania.activity.WelcomeTest.main;
import static com.caldara.sytania.activity.WelcomeTest.mainScreen;
import static com.caldara.sytania.activity.WelcomeTest.next;
import static com.caldara.sytania.activity.WelcomeTest.rows;
import static com.caldara.sytania.activity.WelcomeTest.shownList;
import static com.caldara.sytania.activity.WelcomeTest.texts;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.activity.Activity_ChannelManage;
import com.caldara.sytania.activity.Activity_DQfl;
import com.caldara.sytania.activity.Activity_Main;
import com.caldara.sytania.views.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home tab of the older main screen against the server stand-in: paging through the news,
 * the region channel's province, city and category, the order of the channels.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        Activity_Main main = main(guide());
        // The first page holds 15 rows. Scrolling to the end adds 10 more for 25, and a second
        // scroll leaves the same 25, so that page was the last.
        assertEquals(15, rows(main).size());
        scrollToEnd(main);
        TestEnv.waitFor(() -> rows(main).size() > 15);
        List<String> news = rows(main);
        assertEquals(25, news.size());
        assertEquals("视频：湖滨夜景", news.get(23));
        scrollToEnd(main);
        TestEnv.settle(500);
        assertEquals(news, rows(main));
    }

    @Test
    public void regionChannelShowsThePickedCitysCategory() throws Exception {
        ActivityController<Activity_Main> screen = mainScreen(guide());
        Activity_Main main = screen.get();
        ViewPager channels = (ViewPager) main.findViewById(R.id.view_pager);
        // Page 1 of the pager is the region channel; false switches to it without animation.
        channels.setCurrentItem(1, false);
        // The region found at the first start: the first city of the first province.
        TestEnv.waitFor(() -> rows(main).contains("北京胡同改造进展"));
        // The label keeps the spacing the screen builds, including the space after "全部" that the
        // later "本地" label lacks.
        assertEquals("当前地区：北京市  类别：全部 ", area(main));

        shownList(main).findViewById(R.id.tv_head_area).performClick();
        screen.pause();
        // Builds the region picker from the intent the area click started; the settle lets its
        // wheels fill before they are turned.
        Activity_DQfl pick = Robolectric.buildActivity(Activity_DQfl.class, next()).setup().get();
        TestEnv.settle(300);
        turn((WheelView) pick.findViewById(R.id.wv_province), "广东");
        turn((WheelView) pick.findViewById(R.id.wv_city), "广州");
        GridView categories = (GridView) pick.findViewById(R.id.gv);
        // Picks the category at grid position 4; after the return the label reads "类别：本地".
        categories.performItemClick(null, 4, 0);
        pick.onBackPressed();
        screen.resume();

        // After resume the list reloads for 广州 and the chosen category; the wait ends when its two
        // rows are shown.
        TestEnv.waitFor(() -> rows(main).size() == 2);
        assertEquals("当前地区：广州  类别：本地", area(main));
        assertEquals(Arrays.asList("西湖景区周末客流创新高", "视频：老城区的一天"), rows(main));
    }

    @Test
    public void channelsReorderedInChannelManagement() throws Exception {
        ActivityController<Activity_Main> screen = mainScreen(guide());
        Activity_Main main = screen.get();
        List<String> before = texts(main.findViewById(R.id.category_strip));
        main.findViewById(R.id.iv_channel_manage).performClick();
        screen.pause();
        Activity_ChannelManage manage = Robolectric.buildActivity(Activity_ChannelManage.class, next()).setup().get();
        // "要闻" goes to the other channels, then back, to the end of the reader's channels.
        GridView mine = (GridView) manage.findViewById(R.id.gv_user), other = (GridView) manage.findViewById(R.id.gv_other);
        // Clicking 要闻 in the reader's grid moves it to the other grid. The loop finds it there and
        // clicks it, which puts it back at the end of the reader's channels.
        mine.performItemClick(null, before.indexOf("要闻"), 0);
        for (int i = 0; i < other.getCount(); i++) {
            if ("要闻".equals(other.getItemAtPosition(i))) {
                other.performItemClick(null, i, 0);
            }
        }
        manage.onBackPressed();
        screen.resume();
        TestEnv.settle(300);

        // Expected strip: the old order with 要闻 moved from its place to the end.
        List<String> after = new ArrayList<>(before);
        after.remove("要闻");
        after.add("要闻");
        assertEquals(after, texts(main.findViewById(R.id.category_strip)));
        ViewPager channels = (ViewPager) main.findViewById(R.id.view_pager);
        // The last page is now the 要闻 channel, whose rows are then waited for and checked in
        // order.
        channels.setCurrentItem(after.size() - 1, false);
        TestEnv.waitFor(() -> rows(main).contains("读者开放日活动报名"));
        assertEquals(Arrays.asList("视频：地铁新线首日体验", "城市地铁新线路今日开通", "读者开放日活动报名"), rows(main));
    }

    private static String area(Activity_Main main) {
        return ((TextView) shownList(main).findViewById(R.id.tv_head_area)).getText().toString();
    }

    /** Scrolls the news list on screen to its end and lets it come to rest. */
    private static void scrollToEnd(Activity_Main main) throws Exception {
        ListView list = shownList(main);
        // Bringing the last row on screen is what makes the list load its next page; 300 ms covers
        // the scroll and the request.
        list.smoothScrollToPosition(list.getCount() - 1);
        TestEnv.settle(300);
    }

    /** Turns a wheel to the row that shows the text and lets go. */
    private static void turn(WheelView wheel, String text) throws Exception {
        // The wheel's first child holds its rows in order, so a text's index in texts is its row
        // number.
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        List<String> shown = texts(rows);
        // The offset is index times the first row's height: the third row, at index 2, with rows
        // 40 px high gives 80 px. This relies on every row having the first row's height.
        wheel.scrollTo(0, shown.indexOf(text) * rows.getChildAt(0).getHeight());
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP makes the wheel settle on the row it was scrolled to, as when a finger
        // is lifted.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        TestEnv.settle(300);
    }
}
