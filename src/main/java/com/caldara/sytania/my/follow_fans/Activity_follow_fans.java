/*
 * Shows either the user's follow list or fans list in R.id.rl_content, chosen from the "key"
 * intent extra, and switches to an error or no-data page when EventBus events arrive.
 * initMembersView sets the title and the first page, and setTabSelection changes the content, each
 * time first removing every held fragment through hidefragment in the same transaction. Event keys
 * end in "fo" or "fans", which ties each event to the follow or the fans list.
 */
package com.caldara.sytania.my.follow_fans;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.base.Fragment_But;
import com.caldara.sytania.base.Fragment_NoNet;
import com.caldara.sytania.utils.Lo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_follow_fans extends BaseAppCompatActivity {


    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    private String title;
    private String key;
    private Fragment_Follow fragment_Follow;
    private Fragment_Fans fragment_Fans;

    /**
     * Fragment manager tags for the two list fragments, used to find an existing instance before a
     * new one is created.
     */
    private String FRAGMENT_FOLLOW = "Fragment_Follow";
    private String FRAGMENT_FANS = "Fragment_Fans";

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Any value other than "isFollow", including a missing extra, selects the fans title and
        // the fans page.
        key = this.getIntent().getStringExtra("key");
        if ("isFollow".equals(key)) {
            title = "关注";
        } else {
            title = "粉丝";
        }
        initTitle();
        if ("isFollow".equals(key)) {
            setTabSelection(1);

        } else {
            setTabSelection(5);

        }
    }

    private void initTitle() {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        ibtnBack.setImageResource(R.mipmap.ic_arrow_left_white);
        tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(R.color.baseBg));
    }


    @OnClick(R.id.ibtn_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * 1: 关注列表, 2: 请求失败页, 4: 无数据页, 5: 粉丝列表
     */
    public void setTabSelection(int index) {
        // One transaction per call: held fragments are queued for removal first, then the chosen
        // page is added or shown in that same transaction.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        hidefragment(transaction);
        switch (index) {
            case 1:
                fragment_Follow = (Fragment_Follow) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FOLLOW);
                if (fragment_Follow == null) {
                    fragment_Follow = new Fragment_Follow();
                    transaction.add(R.id.rl_content, fragment_Follow, FRAGMENT_FOLLOW);
                } else {
                    transaction.show(fragment_Follow);
                }
                // commitAllowingStateLoss lets this run even after the activity state has been
                // saved, for example when an event arrives late, at the cost of the change not
                // being restored later.
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                // The no-network page is added only when no fragment with its tag exists;
                // otherwise nothing is committed, including the removals queued by hidefragment.
                fragment_NoNet = (Fragment_NoNet) getSupportFragmentManager().findFragmentByTag(FRAGMENT_NONET);
                if (fragment_NoNet == null) {
                    // Uses the same "fo" or "fans" suffix as the event keys handled in
                    // onEventMainThread.
                    if ("isFollow".equals(key)) {
                        fragment_NoNet = Fragment_NoNet.getInstance("fo");
                    } else {
                        fragment_NoNet = Fragment_NoNet.getInstance("fans");
                    }
                    transaction.add(R.id.rl_content, fragment_NoNet, FRAGMENT_NONET);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 4:
                fragment_but = (Fragment_But) getSupportFragmentManager().findFragmentByTag(FRAGMENT_BUT);
                if (fragment_but == null) {
                    fragment_but = new Fragment_But();
                    transaction.add(R.id.rl_content, fragment_but, FRAGMENT_BUT);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 5:
                fragment_Fans = (Fragment_Fans) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FANS);
                if (fragment_Fans == null) {
                    fragment_Fans = new Fragment_Fans();
                    transaction.add(R.id.rl_content, fragment_Fans, FRAGMENT_FANS);
                } else {
                    transaction.show(fragment_Fans);
                }
                transaction.commitAllowingStateLoss();
                break;

        }

    }

    /**
     * Queues removal, not hiding, of each held fragment and clears its field, so the chosen case
     * either finds its fragment again by tag or creates a new one.
     */
    public void hidefragment(FragmentTransaction transaction) {
        if (fragment_Follow != null) {
            transaction.remove(fragment_Follow);
            fragment_Follow = null;
        }
        if (fragment_Fans != null) {
            transaction.remove(fragment_Fans);
            fragment_Fans = null;
        }
        if (fragment_NoNet != null) {
            transaction.remove(fragment_NoNet);
            fragment_NoNet = null;
        }
        if (fragment_but != null) {
            transaction.remove(fragment_but);
            fragment_but = null;
        }

    }

    /**
     * Runs on the main thread because it changes fragments. Failure and no-data events lead to
     * pages 2 and 4 whichever list sent them, while NoNetRefreshCurrentPage keys return to the
     * fans page (5) or the follow page (1) according to their suffix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> eventBusModel) {
        Lo.kk("eventBusModel+" + eventBusModel.getKey());
        if (Constant.getEventBusModelBack((Constant.RequestError + "fo"), eventBusModel)) {
            setTabSelection(2);
        } else if (Constant.getEventBusModelBack((Constant.ButNoData + "fo"), eventBusModel)) {
            setTabSelection(4);
        } else if (Constant.getEventBusModelBack((Constant.RequestError + "fans"), eventBusModel)) {
            setTabSelection(2);
        } else if (Constant.getEventBusModelBack((Constant.ButNoData + "fans"), eventBusModel)) {
            setTabSelection(4);
        } else if ((Constant.NoNetRefreshCurrentPage + "fans").equals(eventBusModel.getKey())) {
            setTabSelection(5);
        } else if ((Constant.NoNetRefreshCurrentPage + "fo").equals(eventBusModel.getKey())) {
            setTabSelection(1);
        }
    }
}
