/*
 * Tests the home tab of Activity_MainTab: the first channel's rows, banner and ad rows, refresh
 * and paging, switching channels, and reordering them. The static helpers are shared with other
 * tests. shown walks every fragment manager, nested ones included, to find the visible content
 * page. rows binds each adapter position to read its title. titles reads the news pager's page
 * titles. texts and click walk a view tree depth first.
 */
package com.caldara.sytania.home_page.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's news: the first channel with banner and ads, refresh and paging, channels and
 * their order, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoMainTest {

    @Test
    public void launcherShowsFirstChannelWithBannerAndAds() throws Exception {
        // The list is static: one left by an earlier test, or read before the service stored the
        // ads, is not this start's.
        Constant.adList = null;
        TestEnv.launch();
        // Waits for the first start to store the ads, so that the next launch mixes them in.
        TestEnv.waitFor(() -> Constant.adList != null && !Constant.adList.isEmpty());
        // The ads the service stored at the first start are mixed in from the next start on.
        Activity_MainTab main = TestEnv.launch();
        Fragment_Info_Main_Content page = shown(main);
        assertEquals("推荐", page.getArguments().getString("newsCategoryName"));
        // 21 rows are the news items together with the mixed-in ad rows.
        TestEnv.waitFor(() -> rows(page).size() == 21);
        // The fourth row has no tv_title view, so rows reports it as "<ad>".
        assertEquals(Arrays.asList("视频：地铁新线首日体验", "城市地铁新线路今日开通", "一季度经济数据发布", "<ad>"),
                rows(page).subList(0, 4));

        ViewGroup banner = (ViewGroup) page.getView().findViewById(R.id.indicator_adv);
        // The banner's first child is its pager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Set<String> titles = new LinkedHashSet<>();
        // Four steps, each without animation, collect the first shown text at every position. The
        // set drops repeats, so three distinct titles remain even though one title comes back.
        for (int i = 0; i < 4; i++) {
            titles.add(texts(banner).get(0));
            pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        }
        assertEquals(new LinkedHashSet<>(Arrays.asList("城市地铁新线路今日开通", "示例银行信用卡", "本地企业发布新款手机")), titles);
    }

    @Test
    public void pullToRefreshAndLoadTheNextPage() throws Exception {
        Fragment_Info_Main_Content page = shown(TestEnv.launch());
        TestEnv.waitFor(() -> rows(page).size() >= 20);
        XRecyclerView list = (XRecyclerView) page.getView().findViewById(R.id.rv_content);
        // A second round checks that paging still works after a refresh.
        for (int round = 0; round < 2; round++) {
            // Scrolling to the end loads the next page, whose items include "简讯第十二则".
            list.scrollBy(0, 100000);
            TestEnv.waitFor(() -> rows(page).contains("简讯第十二则"));
            list.setRefreshing(true);
            // Refreshing replaces the list with the first page, so the later page's item
            // disappears and the first row is again the opening video.
            TestEnv.waitFor(() -> !rows(page).contains("简讯第十二则"));
            assertEquals("视频：地铁新线首日体验", rows(page).get(0));
        }
    }

    @Test
    public void switchChannelAndReorderThemForTheNextStart() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        click(main.findViewById(R.id.tabs), "财经");
        // The wait needs both the page's channel name and its content, since the pager can switch
        // before the news arrives.
        TestEnv.waitFor(() -> "财经".equals(shown(main).getArguments().getString("newsCategoryName"))
                && rows(shown(main)).contains("简讯第十二则"));
        // An item of the first channel must not show in 财经.
        assertFalse(rows(shown(main)).contains("城市地铁新线路今日开通"));

        main.findViewById(R.id.iv_more).performClick();
        // The intent is taken from the queue and used to build the channel manager as the app
        // started it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity_ChannelManage manage = Robolectric.buildActivity(Activity_ChannelManage.class, intent).setup().get();
        List<String> before = titles(main);
        // "要闻" goes down to the other channels, then back up to the end of my channels.
        click(manage.findViewById(R.id.rv_user), "要闻");
        TestEnv.settle(100);
        click(manage.findViewById(R.id.rv_other), "要闻");
        manage.onBackPressed();
        // Leaving the manager lets the main screen rebuild its pager before its titles are read.
        TestEnv.settle(300);
        // The expected order is the old one with 要闻 moved to the end, for example [A, 要闻, B]
        // becomes [A, B, 要闻].
        List<String> after = new ArrayList<>(before);
        after.remove("要闻");
        after.add("要闻");
        assertEquals(after, titles(main));
        // A fresh launch shows the same order, so the new order was stored.
        assertEquals(after, titles(TestEnv.launch()));
    }

    /** The content page of the channel shown. */
    public static Fragment_Info_Main_Content shown(FragmentActivity main) {
        // Returns the first added content page whose user-visible hint is set, or null when no
        // such page exists.
        for (Fragment f : all(main.getSupportFragmentManager(), new ArrayList<Fragment>())) {
            if (f instanceof Fragment_Info_Main_Content && f.getUserVisibleHint()) {
                return (Fragment_Info_Main_Content) f;
            }
        }
        return null;
    }

    private static List<Fragment> all(FragmentManager fm, List<Fragment> out) {
        // A null fragment list is treated as empty.
        for (Fragment f : fm.getFragments() == null ? new ArrayList<Fragment>() : fm.getFragments()) {
            // Null entries and fragments that are not added are skipped. The recursion into child
            // managers reaches pages nested inside a fragment.
            if (f != null && f.isAdded()) {
                out.add(f);
                all(f.getChildFragmentManager(), out);
            }
        }
        return out;
    }

    /** The rows of a page's news list, bound by its adapter: titles, "<ad>" for an ad picture. */
    public static List<String> rows(Fragment_Info_Main_Content page) {
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rv_content);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
            int type = adapter.getItemViewType(p);
            // Negative view types are skipped. A bound row without tv_title is reported as "<ad>".
            if (type >= 0) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
                adapter.bindViewHolder(holder, p);
                TextView title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                rows.add(title != null ? title.getText().toString() : "<ad>");
            }
        }
        return rows;
    }

    /** The channels' names, in the order of the news pager. */
    static List<String> titles(FragmentActivity main) {
        // The news pager is found from the tabs' grandparent, so the lookup relies on that layout
        // nesting.
        ViewPager pager = (ViewPager) ((View) main.findViewById(R.id.tabs).getParent().getParent()).findViewById(R.id.vp_content);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /** The texts shown in a view tree. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Empty texts are left out, and the order is depth first with each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Clicks the view in a tree that shows the text. */
    public static void click(View root, String text) {
        // A matching text view is clicked and asserted to react. Inside groups the search goes on
        // through every child, so each matching view is clicked and no match does nothing.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            assertTrue(root.performClick());
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
