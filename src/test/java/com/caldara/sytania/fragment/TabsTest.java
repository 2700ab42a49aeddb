/*
 * Drives the older main screen, Activity_Main, which WelcomeTest's guide and mainScreen helpers
 * build, by clicking its tab buttons and reading the rows and texts those helpers collect. Every
 * check after a click polls with waitForStepwise or settleStepwise, because the lists fill only
 * after their requests answer. The care test pauses the main screen while the channel picker runs
 * and resumes it afterwards, so the care tab shows the news of the channels picked in between.
 */
package com.caldara.sytania.fragment;

import static com.caldara.sytania.activity.WelcomeTest.guide;
import static com.caldara.sytania.activity.WelcomeTest.mainScreen;
import static com.caldara.sytania.activity.WelcomeTest.next;
import static com.caldara.sytania.activity.WelcomeTest.rows;
import static com.caldara.sytania.activity.WelcomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.activity.Activity_ChannelManage_Care;
import com.caldara.sytania.activity.Activity_Main;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older main screen's other tabs against the server stand-in: the videos by category, the
 * reporters and events, the news of the channels the reader cares about. Their lists pull to
 * refresh, so the looper runs stepwise.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void eachOtherTabShowsItsLists() throws Exception {
        Activity_Main main = mainScreen(guide()).get();
        View tabs = main.findViewById(R.id.ll_content);
        main.findViewById(R.id.rb_st).performClick();
        // An assertion made straight after the click would see an empty list, so this waits for
        // the first category's rows.
        TestEnv.waitForStepwise(() -> rows(main).size() > 0);
        assertTrue(texts(tabs).containsAll(Arrays.asList("新闻现场", "纪录片")));
        assertEquals(Collections.singletonList("视频：地铁新线首日体验"), rows(main));
        ((GridView) main.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        // Position 1 is the second category, so the rows change from the first category's single
        // video to the second's two videos.
        TestEnv.waitForStepwise(() -> rows(main).equals(Arrays.asList("视频：老城区的一天", "视频：湖滨夜景")));
        // Swiped back to the first category, a tap on the second one switches again.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The loop sets the pager of each Fragment_ST the manager holds back to page 0, the
            // first category, and leaves every other fragment untouched.
            if (f instanceof Fragment_ST) ((ViewPager) f.getView().findViewById(R.id.view_pager)).setCurrentItem(0);
        }
        TestEnv.waitForStepwise(() -> rows(main).equals(Collections.singletonList("视频：地铁新线首日体验")));
        ((GridView) main.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        // A second tap on position 1 must switch the list again after the swipe, so the grid and
        // the pager stay in step.
        TestEnv.waitForStepwise(() -> rows(main).equals(Arrays.asList("视频：老城区的一天", "视频：湖滨夜景")));

        main.findViewById(R.id.rb_fx).performClick();
        TestEnv.waitForStepwise(() -> texts(tabs).contains("张记者"));
        // This name is absent before the rl_zhuanlanjizhe click, so its later presence shows that
        // the click loaded it.
        assertFalse(texts(tabs).contains("李专栏"));
        main.findViewById(R.id.rl_zhuanlanjizhe).performClick();
        TestEnv.waitForStepwise(() -> texts(tabs).containsAll(Arrays.asList("李专栏", "专栏：城市观察")));
        main.findViewById(R.id.tv_huodong).performClick();
        TestEnv.waitForStepwise(() -> texts(tabs).containsAll(Arrays.asList("读者开放日活动报名", "报社邀请读者参观编辑部。")));
        // After the tv_huodong click, the columnist's name has left the shown texts.
        assertFalse(texts(tabs).contains("李专栏"));
    }

    @Test
    public void careTabShowsTheNewsOfThePickedChannels() throws Exception {
        ActivityController<Activity_Main> screen = mainScreen(guide());
        Activity_Main main = screen.get();
        // The first visit asks for the channels.
        main.findViewById(R.id.rb_care).performClick();
        // Lets the first visit's channel request finish before the main screen is paused.
        TestEnv.settleStepwise(3000);
        screen.pause();
        // next() gives the intent the care tab started, and building the picker from it runs the
        // picker as the app would.
        Activity_ChannelManage_Care pick = Robolectric.buildActivity(Activity_ChannelManage_Care.class, next()).setup().get();
        GridView mine = (GridView) pick.findViewById(R.id.gv_user), other = (GridView) pick.findViewById(R.id.gv_other);
        // The reader starts with no picked channels.
        assertEquals(0, mine.getCount());
        // Each matching item clicked in the other grid moves into the reader's grid, so picking
        // two names leaves a count of 2.
        for (String channel : new String[]{"财经", "本地"}) {
            for (int i = 0; i < other.getCount(); i++) {
                if (channel.equals(other.getItemAtPosition(i))) {
                    other.performItemClick(null, i, i);
                }
            }
        }
        assertEquals(2, mine.getCount());
        pick.onBackPressed();
        // Resuming the main screen is what makes the care tab load the news of the new picks.
        screen.resume();

        TestEnv.waitForStepwise(() -> rows(main).size() == 15);
        List<String> news = rows(main);
        // The exact order of the first five rows is pinned.
        assertEquals(Arrays.asList("一季度经济数据发布", "西湖景区周末客流创新高", "北京胡同改造进展", "视频：老城区的一天", "简讯第一则"),
                news.subList(0, 5));
        // An item from a channel that was not picked must not appear.
        assertFalse(news.contains("城市地铁新线路今日开通"));
    }
}
