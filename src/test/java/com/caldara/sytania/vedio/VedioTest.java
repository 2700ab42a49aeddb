/*
 * Robolectric tests that launch the main activity, switch to the video tab and check what its
 * category strip and the current page's list show. openVideoTab has to run first: it sets tab,
 * which strip, list and titles all read through its view. The helpers look the views up again on
 * every call. A TestEnv.waitFor condition built on them therefore reads the views as they are at
 * that moment, not ones held from before.
 */
package com.caldara.sytania.vedio;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The video tab: its categories and each category's videos, from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VedioTest {

    /**
     * Set by openVideoTab to the Fragment_Vedio found among the activity's fragments. If none is
     * found it stays null, and every helper then throws NullPointerException on tab.getView().
     */
    private Fragment_Vedio tab;

    private void openVideoTab() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_vedio).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If more than one fragment matches, the last one in the manager's list is kept.
            if (f instanceof Fragment_Vedio) tab = (Fragment_Vedio) f;
        }
    }

    private ViewGroup strip() {
        // The strip's first child is the row that holds one TextView per category, as the cast in
        // showsTheServersCategories expects.
        return (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tabs)).getChildAt(0);
    }

    /** The video list of the category shown. */
    private ViewGroup list() {
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.vp_content);
        // Asks the pager's adapter for the item at the current position to reach the fragment
        // whose view holds that category's list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (ViewGroup) page.getView().findViewById(R.id.recyclerview);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView title = (TextView) list().getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a tv_title child are skipped. Only children that are laid out count, so
            // a title scrolled out of view is missing here.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheServersCategories() throws Exception {
        openVideoTab();
        TestEnv.waitFor(() -> strip().getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip().getChildCount(); i++) names.add(((TextView) strip().getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("推荐", "新闻现场", "纪录片"), names);
    }

    /** A page of one video on a short screen: the two seed videos of 推荐 take two pages. */
    @Test
    @Config(qualifiers = "h360dp")
    public void showsACategorysVideosPageByPage() throws Exception {
        // PAGESIZE is a shared static, so the finally block puts back 20 for later tests. A page
        // of one video means the two seed videos need two loads.
        Constant.PAGESIZE = 1;
        try {
            openVideoTab();
            // Before any scroll only the first page is loaded, so the list must equal that single
            // title exactly.
            TestEnv.waitFor(() -> titles().equals(Arrays.asList("视频：地铁新线首日体验")));
            // Scrolling to the end loads the next page below.
            TestEnv.waitFor(() -> {
                // The scroll sits inside the condition, so it is repeated on each check until the
                // second page's title shows up.
                list().scrollBy(0, 1000);
                return titles().contains("视频：老城区的一天");
            });
            // Scrolls back so the first row is laid out again, because titles() only sees visible
            // rows. The settle lets the scroll take effect before get(0) is read.
            list().scrollBy(0, -2000);
            TestEnv.settle(100);
            assertEquals("视频：地铁新线首日体验", titles().get(0));

            // By the order checked in showsTheServersCategories, child 2 is 纪录片 and child 1 is
            // 新闻现场.
            strip().getChildAt(2).performClick();
            TestEnv.waitFor(() -> titles().equals(Arrays.asList("视频：老城区的一天")));
            strip().getChildAt(1).performClick();
            TestEnv.waitFor(() -> titles().equals(Arrays.asList("视频：地铁新线首日体验")));
        } finally {
            Constant.PAGESIZE = 20;
        }
    }
}
