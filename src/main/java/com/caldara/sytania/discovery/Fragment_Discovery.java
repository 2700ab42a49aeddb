/*
 * Hosts the discovery tab. Its title bar has a left button that opens the user's own news-material
 * list and a right button that opens the release screen, or a login prompt when not logged in. The
 * content area rl_content shows one of three child fragments chosen by setTabSelection: the list
 * (1), a no-network page (2) or an empty-data page (4). Event bus messages received on the main
 * thread switch between them. Before each switch, hidefragment hides the list and removes the
 * other two.
 */
package com.caldara.sytania.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.base.Fragment_But;
import com.caldara.sytania.base.Fragment_NoNet;
import com.caldara.sytania.discovery.news_material.list.Fragment_NewsMaterial;
import com.caldara.sytania.discovery.news_material.my.Activity_MyNewsMaterial;
import com.caldara.sytania.discovery.news_material.release.Activity_NewsMaterialRelease;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.views.DialogFragment_LoginTips;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Discovery extends BaseFragment {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    /**
     * Tag under which the list fragment is added to the child fragment manager, so a later switch
     * can find and replace it.
     */
    private String FRAGMENT_NEWSMATERIAL = "Fragment_NewsMaterial";
    private Fragment_NewsMaterial fragment_NewsMaterial;
    /**
     * Reused by both buttons; it holds only the last intent built.
     */
    private Intent intent;

    @Override
    public void setStatusBar() {
        initState(llBar);
    }
    @Override
    public int getContentViewId() {
        return R.layout.base_title_relativelayout_s1;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        rlTilte.setBackgroundColor(ContextCompat.getColor(getHoldingActivity(), R.color.base_red));
        ibtnLeft.setImageResource(R.mipmap.ic_user);
        ibtnRight.setImageResource(R.mipmap.ic_write);
        tvTitle.setText("爆料");
        tvTitle.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.baseBg));

        // The list is shown as soon as the views are set up.
        setTabSelection(1);
    }

    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onClickView(View v){
        switch (v.getId()) {
            case R.id.ibtn_left:
                intent = new Intent(getHoldingActivity(), Activity_MyNewsMaterial.class);
                getHoldingActivity().startActivity(intent);
                break;
            case R.id.ibtn_right:
                // Only the release button checks login. Users who are not logged in get the
                // login-tips dialog, shown under its own tag, instead of the release screen.
                if(Constant.isLogin()){
                    intent = new Intent(getHoldingActivity(), Activity_NewsMaterialRelease.class);
                    getHoldingActivity().startActivity(intent);
                }else {
                    DialogFragment_LoginTips dialogFragment_loginTips = new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(getFragmentManager(), "DialogFragment_LoginTips");
                }
                break;
        }
    }

    /**
     * A commit happens only when a fragment is added. For index 2 or 4 with a fragment already
     * under the tag, or for any other index, the hide and remove steps are built but never
     * committed.
     */
    public void setTabSelection(int index){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // hidefragment clears fragment_NoNet and fragment_but, so in cases 2 and 4 only the tag
        // lookup decides whether a new fragment is added.
        hidefragment(transaction);
        switch (index){
            case 1:
                fragment_NewsMaterial = (Fragment_NewsMaterial)
                        getChildFragmentManager().findFragmentByTag(FRAGMENT_NEWSMATERIAL);
                // A list found here is one whose load failed: it is replaced by a new one, which
                // loads afresh, so no old list stays stacked under it.
                if(fragment_NewsMaterial != null){
                    transaction.remove(fragment_NewsMaterial);
                }
                fragment_NewsMaterial = new Fragment_NewsMaterial();
                transaction.add(R.id.rl_content, fragment_NewsMaterial, FRAGMENT_NEWSMATERIAL);
                // commitAllowingStateLoss lets the switch run even after the fragment's state has
                // been saved, e.g. when an event arrives then; the change may be lost if the state
                // is later restored.
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                fragment_NoNet = (Fragment_NoNet)
                        getFragmentManager().findFragmentByTag("Fragment_NoNet");
                if(fragment_NoNet == null){
                    // The "dis" key passed here matches the suffix this fragment checks for
                    // NoNetRefreshCurrentPage, so a refresh from the no-network page comes back to
                    // index 1.
                    fragment_NoNet = Fragment_NoNet.getInstance("dis");
                    transaction.add(R.id.rl_content, fragment_NoNet, "Fragment_NoNet");
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 4:
                fragment_but = (Fragment_But)
                        getFragmentManager().findFragmentByTag(FRAGMENT_BUT);
                if(fragment_but == null){
                    fragment_but = new Fragment_But();
                    transaction.add(R.id.rl_content, fragment_but, FRAGMENT_BUT);
                    transaction.commitAllowingStateLoss();
                }
                break;
        }

    }
    /**
     * The list is only hidden and keeps its instance; the no-network and empty fragments are
     * removed and their fields nulled.
     */
    public void hidefragment(FragmentTransaction transaction){
        if(fragment_NewsMaterial != null){
            transaction.hide(fragment_NewsMaterial);
        }
        if(fragment_NoNet != null){
            transaction.remove(fragment_NoNet);
            fragment_NoNet = null;
        }
        if(fragment_but != null){
            transaction.remove(fragment_but);
            fragment_but = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel){
        Lo.kk("Fragment_Discovery+" + eventBusModel.getKey());
        // A refresh request reloads the list, a no-data event for "list" shows the empty page, and
        // a request error for "list" shows the no-network page; the keys are checked in that
        // order.
        if((Constant.NoNetRefreshCurrentPage + "dis").equals(eventBusModel.getKey())){
            setTabSelection(1);
        }else if(Constant.getEventBusModelBack(Constant.ButNoData +"list", eventBusModel)){
            setTabSelection(4);
        }else if(Constant.getEventBusModelBack(Constant.RequestError +"list", eventBusModel)){
            setTabSelection(2);
        }
    }
}
