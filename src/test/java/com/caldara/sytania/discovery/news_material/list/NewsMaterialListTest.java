/*
 * Tests the discovery tab's tips list: its rows and their pictures, a failed first load with its
 * retry page, and a like that survives a refresh. openTab launches the app, opens the tab and
 * keeps the Fragment_Discovery in tab. waitLoaded then finds the shown Fragment_NewsMaterial page
 * and waits for its spinner to go. row matches titles only among the list's current children, so
 * only rows laid out on screen can be found; the first test's taller Config exists for that.
 */
package com.caldara.sytania.discovery.news_material.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.discovery.Fragment_Discovery;
import com.caldara.sytania.discovery.news_material.list.m.DBNewsMaterial_Item;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The discovery tab's tips list against the server stand-in: its rows with their pictures, and a
 * like that the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class NewsMaterialListTest {

    /**
     * Set by openTab, then read by waitLoaded and by the failed-load test; it stays null if no
     * Fragment_Discovery is attached.
     */
    private Fragment tab;

    /** Launches the app and opens the discovery tab. */
    private void openTab() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        main.findViewById(R.id.tv_tab_discovery).performClick();
        // Keeps the last Fragment_Discovery found among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Discovery) tab = f;
        }
    }

    /** Waits for the shown list page's answer (the tab keeps a hidden page after a refresh). */
    private XRecyclerView waitLoaded() throws Exception {
        // A one-element array, so the lambda given to waitFor can hand back the view it found.
        View[] list = {null};
        TestEnv.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // Hidden pages are skipped: after a refresh the tab keeps an older hidden page
                // whose spinner is already GONE and would end the wait too early.
                if (f instanceof Fragment_NewsMaterial && !f.isHidden()) list[0] = f.getView();
            }
            return list[0] != null && list[0].findViewById(R.id.spin_kit).getVisibility() == View.GONE;
        });
        return (XRecyclerView) list[0].findViewById(R.id.xrv);
    }

    private static View row(ViewGroup xrv, String title) {
        // Only the ViewGroup's children are searched, which are the bound rows; a row further down
        // gives an AssertionError.
        for (int i = 0; i < xrv.getChildCount(); i++) {
            TextView t = (TextView) xrv.getChildAt(i).findViewById(R.id.tv_publish_title);
            if (t != null && title.contentEquals(t.getText())) return xrv.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int likeIcon(View row) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // the icon can be compared with R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    /** A Glide picture from the server (placeholders are plain BitmapDrawables). */
    private static boolean loaded(View cell) {
        Drawable d = ((ImageView) cell).getDrawable();
        // A crossfade wraps the new picture in a TransitionDrawable whose layer 1 is the image, so
        // that layer is tested. A TransitionDrawable with a GlideDrawable at layer 1 counts as
        // loaded; a bare BitmapDrawable does not.
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
    }

    @Test
    @Config(qualifiers = "w360dp-h2560dp")
    public void discoveryTabShowsTheServersTipsWithPictures() throws Exception {
        openTab();
        XRecyclerView xrv = waitLoaded();
        View two = row(xrv, "路口积水严重");
        assertEquals("读者小王", text(two, R.id.tv_publish_name));
        assertEquals("杭州市西湖区", text(two, R.id.tv_publish_position));
        ViewGroup grid = (ViewGroup) two.findViewById(R.id.rv_pics);
        ImageView single = (ImageView) row(xrv, "小区门口新开便民菜场").findViewById(R.id.iv_pic);
        // The screen is tall enough that a row after the third is bound before the first draw.
        ImageView fourth = (ImageView) row(xrv, "公园步道路灯不亮").findViewById(R.id.iv_pic);
        // The two-picture row's grid must hold two loaded Glide pictures. The single-picture row
        // and the fourth row must still show BitmapDrawable placeholders.
        TestEnv.waitFor(() -> grid.getChildCount() == 2 && loaded(grid.getChildAt(0)) && loaded(grid.getChildAt(1))
                && single.getDrawable() instanceof BitmapDrawable && fourth.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void failedFirstLoadShowsNoNetworkPageWhoseRefreshLoadsTheList() throws Exception {
        // Points the list URL at an unreachable path and empties DBNewsMaterial_Item, so the first
        // load has no stored rows to show instead of the no-network page.
        String url = UrlAddress.BaoLiaoList;
        UrlAddress.BaoLiaoList = UrlAddress.HTTP + "/unreachable.do";
        DBNewsMaterial_Item.getInstance().clear();
        try {
            openTab();
            TestEnv.waitFor(() -> tab.getView().findViewById(R.id.tv_nonet) != null);
        } finally {
            // The URL is restored in finally, so the retry below, and later tests, reach the list
            // address even if the wait failed.
            UrlAddress.BaoLiaoList = url;
        }
        View page = tab.getView();
        page.findViewById(R.id.tv_nonet).performClick();
        // Clicking tv_nonet retries the load; success is the no-network view leaving the page and
        // the list rows appearing.
        TestEnv.waitFor(() -> page.findViewById(R.id.tv_nonet) == null);
        row(waitLoaded(), "路口积水严重");
    }

    @Test
    public void likeCountsAndTheServerKeepsIt() throws Exception {
        TestEnv.login("13800000003");
        openTab();
        XRecyclerView xrv = waitLoaded();
        View tip = row(xrv, "小区门口新开便民菜场");
        // The count is read before the click and the check is relative, so likes left on the
        // server by earlier runs don't matter.
        int before = Integer.parseInt(text(tip, R.id.tv_like));
        assertEquals(R.mipmap.ic_praise1, likeIcon(tip));

        tip.findViewById(R.id.ll_like).performClick();
        // The count and icon change at once on the click, before any server answer.
        assertEquals("" + (before + 1), text(tip, R.id.tv_like));
        assertEquals(R.mipmap.ic_praise2, likeIcon(tip));

        // 500 ms lets the like request finish before the refresh reloads the list from the server.
        TestEnv.settle(500); // logged in, the like's answer changes nothing on screen
        // setRefreshing(true) starts a reload, and waitLoaded returns the page shown after it. A
        // count of before + 1 there means the server kept the like.
        xrv.setRefreshing(true);
        xrv = waitLoaded();
        tip = row(xrv, "小区门口新开便民菜场");
        assertEquals("" + (before + 1), text(tip, R.id.tv_like));
        assertEquals(R.mipmap.ic_praise2, likeIcon(tip));
    }
}
