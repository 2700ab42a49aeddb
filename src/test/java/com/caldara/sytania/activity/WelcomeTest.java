package com.caldara.sytania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.model.XWFL_News;
import com.caldara.sytania.utils.ChannelManage;
import com.caldara.sytania.utils.ChannelManageCare;
import com.caldara.sytania.utils.DqChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older generation's start: the first run's guide, a later run's splash with the stored
 * welcome picture, then the main screen with the home tab's news from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstRunPagesTheGuideThenShowsTheServersNews() throws Exception {
        Activity_Welcome guide = start();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vpager);
        View dot = guide.findViewById(R.id.cur_dot), enter = guide.findViewById(R.id.iv_in);
        assertEquals(3, pages.getAdapter().getCount());
        // The window's first frame: the dot learns its step.
        guide.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        pages.setCurrentItem(1);
        assertEquals(dot.getWidth(), dotX(dot), 0.5);
        assertEquals(View.GONE, enter.getVisibility());
        // The last page shows the enter button and waits for the channels from the server.
        pages.setCurrentItem(2);
        assertEquals(2 * dot.getWidth(), dotX(dot), 0.5);
        assertEquals(View.VISIBLE, enter.getVisibility());

        Activity_Main main = main(guide);
        // The channels stored from the server: the first six categories are the reader's.
        assertEquals(Arrays.asList("推荐", "地区", "要闻", "财经", "科技", "本地", "体育", "娱乐"),
                texts(main.findViewById(R.id.category_strip)));
        List<String> news = rows(main);
        assertEquals(15, news.size());
        assertEquals("视频：地铁新线首日体验", news.get(0));
        TestEnv.waitFor(() -> banner(main).contains("城市地铁新线路今日开通"));
    }

    @Test
    public void laterRunShowsTheStoredWelcomePictureThenTheMainScreen() throws Exception {
        main(guide());
        Activity_Welcome splash = Robolectric.buildActivity(Activity_Welcome.class).setup().get();
        TestEnv.runStartedServices();
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) splash.findViewById(R.id.iv_welcomepage)).getDrawable();
        assertEquals(BitmapFactory.decodeFile("stubs/server/static/img/blue.png").getPixel(0, 0),
                picture.getBitmap().getPixel(0, 0));
        // It stays a moment, then opens the main screen.
        TestEnv.settle(300);
        assertNull(next());
        assertEquals(15, rows(main(splash)).size());
    }

    @Test
    public void aGuideLeftBeforeItsEndShowsAgainAndItsEndOpensTheMainScreen() throws Exception {
        start();
        TestEnv.waitFor(() -> Activity_Welcome.ready);
        // The next run: the channels are stored, but the guide was not finished.
        assertEquals(15, rows(main(guide())).size());
    }

    private static float dotX(View dot) {
        // Where the dot's animation ends, as a frame would draw it.
        Animation a = dot.getAnimation();
        a.initialize(dot.getWidth(), dot.getHeight(), 0, 0);
        Transformation t = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        a.getTransformation(now, t);
        a.getTransformation(now + 1000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return m[Matrix.MTRANS_X];
    }

    /** A new run of the app: what a new process holds, then its start activity and services. */
    public static Activity_Welcome start() throws Exception {
        TestEnv.server();
        Activity_Welcome.ready = false;
        ChannelManage.channelManage = null;
        ChannelManageCare.channelManageCare = null;
        DqChannel.dqChannel = null;
        App.rememberMap.clear();
        App.ObjectMap.clear();
        Activity_Welcome welcome = Robolectric.buildActivity(Activity_Welcome.class).setup().get();
        TestEnv.runStartedServices();
        return welcome;
    }

    /** The first run's guide, paged to its end. */
    public static Activity_Welcome guide() throws Exception {
        Activity_Welcome guide = start();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vpager);
        for (int i = 1; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
        }
        return guide;
    }

    /** The main screen the start activity opens, once its home tab shows the server's news. */
    public static Activity_Main main(Activity_Welcome start) throws Exception {
        return mainScreen(start).get();
    }

    public static ActivityController<Activity_Main> mainScreen(Activity_Welcome start) throws Exception {
        TestEnv.waitFor(() -> start.isFinishing());
        Intent intent = next();
        assertEquals(Activity_Main.class.getName(), intent.getComponent().getClassName());
        ActivityController<Activity_Main> main = Robolectric.buildActivity(Activity_Main.class, intent).setup();
        TestEnv.waitFor(() -> rows(main.get()).size() > 0);
        return main;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The titles in the news list on screen. */
    public static List<String> rows(Activity_Main main) {
        List<String> rows = new ArrayList<>();
        ListView list = shownList(main);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int p = 0; adapter != null && p < adapter.getCount(); p++) {
            if (adapter.getItem(p) instanceof XWFL_News) {
                rows.add(((XWFL_News) adapter.getItem(p)).getTitle());
            }
        }
        return rows;
    }

    /** The texts of the banner over the news list on screen. */
    public static List<String> banner(Activity_Main main) {
        return texts(shownList(main).findViewById(R.id.infinite_anim_circle));
    }

    /** The list on screen. */
    public static ListView shownList(Activity_Main main) {
        List<View> shown = new ArrayList<>();
        shown(main.getWindow().getDecorView(), shown);
        for (View v : shown) {
            if (v instanceof ListView) {
                return (ListView) v;
            }
        }
        return null;
    }

    /** The texts on screen in a view tree. */
    public static List<String> texts(View root) {
        List<View> shown = new ArrayList<>();
        shown(root, shown);
        List<String> texts = new ArrayList<>();
        for (View v : shown) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** The views that are shown: of a pager's pages the one in view. */
    private static void shown(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewPager) {
            // A frame would move the pager on to where it scrolls.
            v.computeScroll();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (!(v instanceof ViewPager) || child.getLeft() == v.getScrollX()) {
                shown(child, out);
            }
        }
    }
}
