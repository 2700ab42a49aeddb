/*
 * Shows the detail page for one disclosure item, named by an id read from the launching intent.
 * The content area of the titled screen holds at most one of three fragments: the detail view, a
 * no-network view or a no-data view. initMembersView reads the extras, styles the title bar and
 * calls intLoadData, which picks a fragment from the current network state through
 * setTabSelection. setTabSelection first removes any fragment already present through
 * hidefragment, in the same transaction, so fragments never stack. EventBus messages handled on
 * the main thread later switch fragments, reload, or close the screen.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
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
import com.caldara.sytania.utils.NetworkUtils;
import com.caldara.sytania.utils.ShareUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_NewsMaterialDetails extends BaseAppCompatActivity {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Extras read in initMembersView: discloseId defaults to 0, and userId and delPostion default
     * to -1 when absent. All three are passed unchanged to the detail fragment's factory.
     */
    private int discloseId;
    private int userId;
    private int delPostion;
    private Intent intent;
    private Fragment_NewMaterialDetails fragment_NewMaterialDetails;
    /**
     * Tag the detail fragment is added under. DialogFragment_DelTips finds the fragment by this
     * same tag, so renaming it breaks the confirm-delete path.
     */
    public static final String FRAGMENT_NEWSMATERIALDETAILS = "Fragment_NewMaterialDetails";
    /**
     * Intent extra keys for the user id and list position. The item id is read with the literal
     * key "DiscloseId" instead.
     */
    public static String UserId = "UserId";
    public static String DelPostion = "DelPostion";

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{getResources().getColor(R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.base_title_relativelayout_s1;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        intent = getIntent();
        discloseId = intent.getIntExtra("DiscloseId", 0);
        userId = intent.getIntExtra(UserId, -1);
        delPostion = intent.getIntExtra(DelPostion, -1);
        Lo.kk("discloseId+" + discloseId);
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_arrow_left_white);
        ibtnRight.setImageResource(R.mipmap.ic_share);
        tvTitle.setText("爆料详情");
        tvTitle.setTextColor(getResources().getColor(R.color.baseBg));
        // Must come after the extras are read, because the detail fragment is built from those
        // fields.
        intLoadData();
    }


    /**
     * Picks position 1 (detail) when NetworkUtils reports a network and position 2 (no-network)
     * otherwise. The check happens once per call, so the event handler calls this again to retry.
     */
    public void intLoadData() {
        boolean isNet = NetworkUtils.isNetworkAvailable();
        if (isNet) {
            setTabSelection(1);
        } else {
            setTabSelection(2);
        }
    }


    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ibtn_right:
                // Opens the share panel with every content argument null and a final 0.
                new ShareUtil(this).OpenShareView(null, null, null, null, null, 0);
                break;
            case R.id.ibtn_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Position 1 adds the detail fragment, 2 the no-network fragment and 4 the no-data fragment.
     * hidefragment has already nulled all three fields, so each case's null check always passes
     * and a new instance is built every time. For example, calling setTabSelection(1) twice swaps
     * the detail fragment for a fresh one.
     */
    public void setTabSelection(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hidefragment(fragmentTransaction);
        switch (position) {
            case 1:
                if (fragment_NewMaterialDetails == null) {
                    fragment_NewMaterialDetails = fragment_NewMaterialDetails.getInstance(discloseId, userId, delPostion);
                    fragmentTransaction.add(R.id.rl_content, fragment_NewMaterialDetails, FRAGMENT_NEWSMATERIALDETAILS);
                    fragmentTransaction.commit();
                }
                break;
            case 2:
                if (fragment_NoNet == null) {
                    // "details" is the same suffix that onEventMainThread appends to the
                    // RequestError and ButNoData keys.
                    fragment_NoNet = Fragment_NoNet.getInstance("details");
                    fragmentTransaction.add(R.id.rl_content, fragment_NoNet, FRAGMENT_NONET);
                    fragmentTransaction.commit();
                }
                break;
            case 4:
                if (fragment_but == null) {
                    fragment_but = new Fragment_But();
                    fragmentTransaction.add(R.id.rl_content, fragment_but, FRAGMENT_BUT);
                    fragmentTransaction.commit();
                }
                break;
        }
    }

    /**
     * Queues removal of every fragment present and nulls its field. The removals take effect only
     * when the caller commits the transaction.
     */
    public void hidefragment(FragmentTransaction fragmentTransaction) {

        if (fragment_NoNet != null) {
            fragmentTransaction.remove(fragment_NoNet);
            fragment_NoNet = null;
        }
        if (fragment_but != null) {
            fragmentTransaction.remove(fragment_but);
            fragment_but = null;
        }
        if (fragment_NewMaterialDetails != null) {
            fragmentTransaction.remove(fragment_NewMaterialDetails);
            fragment_NewMaterialDetails = null;
        }

    }

    /**
     * Runs on the main thread because every branch touches fragments or finishes the activity. The
     * first matching key wins: a refresh reloads by network state, the "details" request-error key
     * shows the no-network view, the "details" no-data key shows position 4, and "delBaoLiao"
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> model) {
        Lo.kk("Activity_NewsMaterialDetails+" + model.getKey());
        if (Constant.NoNetRefreshCurrentPage.equals(model.getKey())) {
            intLoadData();
        } else if (Constant.getEventBusModelBack(Constant.RequestError + "details", model)) {
            setTabSelection(2);
        } else if (Constant.getEventBusModelBack(Constant.ButNoData + "details", model)) {
            setTabSelection(4);
        } else if (Constant.getEventBusModelBack(Constant.NoNetRefreshCurrentPage, model)) {
            intLoadData();
        } else if (Constant.getEventBusModelBack("delBaoLiao", model)) {
            finish();
        }

    }
}
