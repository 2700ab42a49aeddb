/*
 * Follows a reader's own tip from posting to deletion, and checks two cases where the release form
 * refuses to finish. click, openDiscovery and tips are public and are reused by
 * NewsMaterialDetailsTest. The main test places two pictures, logs in as 13800000031, fills the
 * form and picks pictures from the album, then sends. It finds the tip in the discovery list and
 * in Activity_MyNewsMaterial, comments on it and likes it on its details page, then deletes it and
 * checks both lists and a refresh. signOut clears the login after each test.
 */
package com.caldara.sytania.discovery.news_material.release;

import static com.caldara.sytania.reporter.apply.ReporterApplyTest.placePicture;
import static com.caldara.sytania.TestEnv.next;
import static com.caldara.sytania.reporter.list.ReporterListTest.row;
import static com.caldara.sytania.reporter.list.ReporterListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldara.sytania.Activity_MainTab;
import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.discovery.Fragment_Discovery;
import com.caldara.sytania.discovery.news_material.details.Activity_NewsMaterialDetails;
import com.caldara.sytania.discovery.news_material.list.Fragment_NewsMaterial;
import com.caldara.sytania.discovery.news_material.my.Activity_MyNewsMaterial;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A reader's tip from the discovery tab against the server stand-in: posting it with pictures,
 * finding it in the lists, commenting and liking it, and its author deleting it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class NewsMaterialReleaseTest {

    @After
    public void signOut() {
        Constant.ExitLogin();
    }

    public static void click(View v) throws Exception {
        v.performClick();
        // The 100 ms settle lets the main looper run what the click posted, such as starting an
        // activity that next then picks up.
        TestEnv.settle(100);
    }

    /** Launches the app and opens the discovery tab. */
    public static Fragment_Discovery openDiscovery() throws Exception {
        Activity_MainTab main = TestEnv.launch();
        click(main.findViewById(R.id.tv_tab_discovery));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first Fragment_Discovery among the main screen's fragments, or throws an
            // AssertionError if there is none.
            if (f instanceof Fragment_Discovery) return (Fragment_Discovery) f;
        }
        throw new AssertionError("no discovery tab");
    }

    /** The tab's shown tips list, once loaded. */
    public static ViewGroup tips(Fragment_Discovery tab) throws Exception {
        View[] list = {null};
        TestEnv.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // Only a page that is not hidden counts, since the tab can keep a hidden page
                // whose spinner is already gone.
                if (f instanceof Fragment_NewsMaterial && !f.isHidden()) list[0] = f.getView();
            }
            return list[0] != null && list[0].findViewById(R.id.spin_kit).getVisibility() == View.GONE;
        });
        // The returned view is the shown page's list, whose children are the bound tip rows that
        // row and texts search.
        return (ViewGroup) list[0].findViewById(R.id.xrv);
    }

    /** The release form opened from the discovery tab's write button. */
    static Activity_NewsMaterialRelease openForm(Fragment_Discovery tab) throws Exception {
        // ibtn_right on the discovery tab opens the release form; next returns the activity it
        // started.
        click(tab.getView().findViewById(R.id.ibtn_right));
        return next(Activity_NewsMaterialRelease.class);
    }

    private static void fill(Activity_NewsMaterialRelease form, String title, String content) {
        ((EditText) form.findViewById(R.id.edt_title)).setText(title);
        ((EditText) form.findViewById(R.id.edt_content)).setText(content);
    }

    @Test
    public void postsATipWithPicturesThatIsListedCommentedLikedAndDeletedByItsAuthor() throws Exception {
        placePicture("red.png");
        placePicture("green.png");
        TestEnv.login("13800000031");
        Fragment_Discovery tab = openDiscovery();
        tips(tab);
        Activity_NewsMaterialRelease form = openForm(tab);
        fill(form, "桥下涵洞积水", "下雨后涵洞积水过膝。");
        ViewGroup grid = (ViewGroup) form.findViewById(R.id.rv);
        // The grid's first cell opens Activity_GetPic. The grid reaching 3 children below means
        // both placed pictures were added.
        click(grid.getChildAt(0));
        Activity_GetPic pick = next(Activity_GetPic.class);
        click(pick.findViewById(R.id.btn_album));
        TestEnv.waitFor(() -> grid.getChildCount() == 3);
        click(form.findViewById(R.id.btn_right));
        // The form finishing is the sign that the send, with both uploads, succeeded.
        TestEnv.waitFor(form::isFinishing);

        // tips is called inside the lambda on each poll, since the tab can swap in a new shown
        // page after the post.
        TestEnv.waitFor(() -> texts(tips(tab)).contains("桥下涵洞积水"));
        // The row's own rv_pics grid must come to hold 2 children, one for each uploaded picture.
        ViewGroup pictures = (ViewGroup) row(tips(tab), "桥下涵洞积水").findViewById(R.id.rv_pics);
        TestEnv.waitFor(() -> pictures.getChildCount() == 2);
        // ibtn_left opens the reader's own tips list, Activity_MyNewsMaterial.
        click(tab.getView().findViewById(R.id.ibtn_left));
        ViewGroup mine = (ViewGroup) next(Activity_MyNewsMaterial.class).findViewById(R.id.rv);
        TestEnv.waitFor(() -> texts(mine).contains("桥下涵洞积水"));

        click(row(mine, "桥下涵洞积水").findViewById(R.id.rl));
        Activity_NewsMaterialDetails details = next(Activity_NewsMaterialDetails.class);
        View page = details.getWindow().getDecorView();
        TestEnv.waitFor(() -> texts(page).contains("下雨后涵洞积水过膝。"));
        click(details.findViewById(R.id.et_comment));
        // Tapping the comment box opens a PopupWindow, so the write field and send button are
        // looked up in the latest popup's content view, not in the activity.
        PopupWindow write = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) write.getContentView().findViewById(R.id.et_comment_write)).setText("已经报给市政了");
        click(write.getContentView().findViewById(R.id.tv_send));
        TestEnv.waitFor(() -> texts(page).contains("已经报给市政了"));
        TextView likes = (TextView) details.findViewById(R.id.tv_like);
        click(details.findViewById(R.id.ll_like));
        // The count reads "1" right after the click, as the new tip had no likes before.
        assertEquals("1", likes.getText().toString());

        // For its author, tv_report reads "删除" and opens the delete dialog instead of the report
        // dialog.
        assertEquals("删除", ((TextView) details.findViewById(R.id.tv_report)).getText().toString());
        click(details.findViewById(R.id.tv_report));
        // DialogFragment_DelTips is found on the support FragmentManager; its confirm button
        // deletes the tip and finishes the details page.
        click(details.getSupportFragmentManager().findFragmentByTag("DialogFragment_DelTips").getView().findViewById(R.id.confirm));
        TestEnv.waitFor(details::isFinishing);
        // The tip has to leave the author's list, be absent from the discovery list, and still be
        // absent after a refresh that reloads from the server.
        TestEnv.waitFor(() -> !texts(mine).contains("桥下涵洞积水"));
        assertFalse(texts(tips(tab)).contains("桥下涵洞积水"));
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) tips(tab)).setRefreshing(true);
        TestEnv.settle(500);
        assertFalse(texts(tips(tab)).contains("桥下涵洞积水"));
    }

    @Test
    public void aSecondSendAfterAFailedPictureUploadsThePicturesAgain() throws Exception {
        placePicture("red.png");
        placePicture("green.png");
        TestEnv.login("13800000031");
        Activity_NewsMaterialRelease form = openForm(openDiscovery());
        fill(form, "断电通知", "今晚停电。");
        ViewGroup grid = (ViewGroup) form.findViewById(R.id.rv);
        click(grid.getChildAt(0));
        click(next(Activity_GetPic.class).findViewById(R.id.btn_album));
        TestEnv.waitFor(() -> grid.getChildCount() == 3);
        // The second picture is gone before sending, so its upload fails each time.
        ((AdapterReleaselPic) ((RecyclerView) grid).getAdapter()).getList().get(1).delete();
        // Sends twice. ShadowToast.reset before each send lets the wait tell this send's toast
        // from the last one. Both sends must end in a toast with the form still open, so the
        // second send tried the pictures again and did not pass.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            click(form.findViewById(R.id.btn_right));
            TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || form.isFinishing());
        }
        assertFalse(form.isFinishing());
    }

    @Test
    public void anAllEmptyTipIsCaughtByTheForm() throws Exception {
        TestEnv.login("13800000031");
        Activity_NewsMaterialRelease form = openForm(openDiscovery());
        // A title of one space and empty content, with no pictures, must raise "不能全部为空" and leave
        // the form open: the blank title counts as empty.
        fill(form, " ", "");
        click(form.findViewById(R.id.btn_right));
        assertEquals("不能全部为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
