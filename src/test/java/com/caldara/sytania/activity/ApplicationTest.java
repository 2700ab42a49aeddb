package com.caldara.sytania.activity;

import static com.caldara.sytania.activity.OldLoginTest.back;
import static com.caldara.sytania.activity.OldLoginTest.loggedIn;
import static com.caldara.sytania.activity.OldLoginTest.menu;
import static com.caldara.sytania.activity.OldLoginTest.screen;
import static com.caldara.sytania.activity.OldLoginTest.type;
import static com.caldara.sytania.activity.PersonSettingTest.pick;
import static com.caldara.sytania.activity.PersonSettingTest.serverUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The older generation's applications against the server stand-in: VIP from the personal centre,
 * reporter from the side menu, each with an ID photo, then its status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * One ID number is shared by all three applications; each test logs in with its own seed
     * mobile (…66, …67, …68), so their server users stay apart.
     */
    private static final String ID_CARD = "110101199003071233";

    /** Logged in; the VIP form from the personal centre's VIP row. */
    private static ActivityController<Activity_Person_setting_vip> vipForm(String mobile) throws Exception {
        // The route is login, user icon, personal centre, VIP row; each screen is reached from the
        // one before it, so the order cannot change.
        menu(loggedIn(mobile).get(), R.id.iv_user_icon);
        Activity person = screen(Activity_Person_setting.class).get();
        person.findViewById(R.id.person_setting_vip).performClick();
        return screen(Activity_Person_setting_vip.class);
    }

    /** Fills the form's boxes (name first; an empty name left out), sex, agreement and a picked ID photo. */
    private static void fill(ActivityController<? extends Activity> form, int[] boxes, String[] values, int sex, int agree, int photo) throws Exception {
        Activity a = form.get();
        // values[i] goes into boxes[i], so both arrays need the same length and order; the
        // empty-name test passes four of each.
        for (int i = 0; i < boxes.length; i++) type(a.findViewById(boxes[i]), values[i]);
        a.findViewById(sex).performClick();
        ((CheckBox) a.findViewById(agree)).setChecked(true);
        ImageView picture = (ImageView) a.findViewById(photo);
        picture.performClick();
        // The photo click asks for a picture, and pick answers that request with green.png.
        pick(form, "green.png");
        // The wait ends once the photo view is enabled and shows a drawable, that is, once the
        // picked image is back in the form.
        TestEnv.waitFor(() -> picture.isEnabled() && picture.getDrawable() != null);
    }

    /**
     * The order is name, phone, company, job, ID number, matching the values that the VIP test
     * passes.
     */
    private static final int[] VIP_BOXES = {R.id.vip_name, R.id.vip_phone, R.id.vip_company, R.id.vip_jobname, R.id.vip_IDcard_No};

    @Test
    public void applyForVipWithAPhotoThenSeeTheStatus() throws Exception {
        ActivityController<Activity_Person_setting_vip> form = vipForm("13800000066");
        // Opens the agreement screen and leaves it with back, so the form is filled only after the
        // round trip.
        form.get().findViewById(R.id.tv_VipXieYi).performClick();
        TestEnv.open(Activity_Vipxieyi.class).onBackPressed();
        fill(form, VIP_BOXES, new String[]{"周晓", "13900000066", "示例日报", "编辑", ID_CARD}, R.id.vip_girl, R.id.cb_VipXieYi, R.id.vip_ID_card_imgv);
        form.get().findViewById(R.id.vip_msg_get).performClick();
        // The form finishes once the application has gone through; waitFor runs the looper for at
        // most 10 s.
        TestEnv.waitFor(form.get()::isFinishing);

        Activity status = screen(Activity_VIPapply_result.class).get();
        assertEquals(View.VISIBLE, status.findViewById(R.id.VIP_apply_succese).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.VIP_apply_in).getVisibility());
        assertTrue(serverUser().isVip());
        assertEquals("示例日报", serverUser().getCompanyName());
    }

    @Test
    public void anApplicationWithAnEmptyNameIsCaughtByTheForm() throws Exception {
        ActivityController<Activity_Person_setting_vip> form = vipForm("13800000068");
        // The name box is left out of the list, so the name stays empty while every other field is
        // filled.
        fill(form, new int[]{R.id.vip_phone, R.id.vip_company, R.id.vip_jobname, R.id.vip_IDcard_No},
                new String[]{"13900000068", "示例日报", "编辑", ID_CARD}, R.id.vip_boy, R.id.cb_VipXieYi, R.id.vip_ID_card_imgv);
        form.get().findViewById(R.id.vip_msg_get).performClick();
        // Nothing finishes in this case, so the looper just runs 300 ms to let the toast appear.
        TestEnv.settle(300);

        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.get().isFinishing());
        // A status still at 0 on the server shows the application was stopped before it was sent.
        assertEquals(0, serverUser().getVipStatus());
    }

    @Test
    public void applyAsAReporterFromTheMenuWithAPhotoThenSeeTheStatus() throws Exception {
        ActivityController<Activity_Main> main = loggedIn("13800000067");
        menu(main.get(), R.id.pbtn_cwjz);
        ActivityController<Activity_Person_setting_reporter> form = screen(Activity_Person_setting_reporter.class);
        form.get().findViewById(R.id.tv_JzXieYi).performClick();
        TestEnv.open(Activity_Jzxieyi.class).onBackPressed();
        form.get().findViewById(R.id.tyjz).performClick();
        fill(form, new int[]{R.id.reporter_name, R.id.reporter_phone, R.id.reporter_company, R.id.reporter_jobname, R.id.reporter_IDcard_No},
                new String[]{"吴记", "13900000067", "示例日报", "记者", ID_CARD}, R.id.boy, R.id.cb_JzXieYi, R.id.reporter_ID_card_imgv);
        form.get().findViewById(R.id.reporter_msg_get).performClick();
        TestEnv.waitFor(form.get()::isFinishing);

        Activity status = screen(Activity_JZapply_rusult.class).get();
        // The success view is waited for rather than asserted at once as in the VIP test, because
        // it may not show immediately.
        TestEnv.waitFor(() -> status.findViewById(R.id.JZ_apply_succese).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.findViewById(R.id.JZ_apply_in).getVisibility());
        assertTrue(serverUser().IsReporter());
        // Back on the main screen, the side menu now hides the application button and shows
        // pbtn_wdwz in its place.
        back(main);
        assertEquals(View.GONE, main.get().findViewById(R.id.pbtn_cwjz).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.pbtn_wdwz).getVisibility());
    }
}
