/*
 * Shows one child panel at a time in the R.id.rv_baoliao container: the disclosure list, a
 * no-network panel, a login tip or a no-data panel. initMembersView reads the user id from the
 * arguments and calls intLoadData. intLoadData picks a panel from the network state and from
 * whether an id was passed. setTabSelection then queues removal of the current panel through
 * hidefragment and adds the chosen one in the same transaction. Event-bus messages whose keys end
 * in "bl" later switch to the error or no-data panel, or run intLoadData again.
 */
package com.caldara.sytania.my.user_info;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.base.Fragment_But_Small;
import com.caldara.sytania.base.Fragment_LoginTips;
import com.caldara.sytania.base.Fragment_NoNet_Small;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentBaoLiaoBase extends BaseFragment {
    /**
     * Bundle key for the user id. newInstance writes it, initMembersView reads it, and
     * Fragment_BaoLiao uses the same string for its own argument.
     */
    static final String AttentionUserId = "AttentionUserId";
    private Fragment_BaoLiao fragment_BaoLiao;
    private String FRAGMENT_BAOLIAO = "Fragment_BaoLiao";
    int attentionUserId;
    private Fragment_NoNet_Small fragment_NoNet_Small;
    private Fragment_But_Small fragment_But_Small;
    protected final String FRAGMENT_NONET="Fragment_NoNet_Small_BAOLIAO";
    protected final String FRAGMENT_BUT="fragment_But_Small_BAOLIAO";
    /**
     * Wraps the id in the arguments Bundle so it survives fragment recreation, rather than keeping
     * it in a field set from outside.
     */
    public static FragmentBaoLiaoBase newInstance(int attentionUserId) {
        Lo.k("getReporterId+2"+attentionUserId);
        FragmentBaoLiaoBase tabFragment = new FragmentBaoLiaoBase();
        Bundle bundle = new Bundle();
        bundle.putInt(AttentionUserId, attentionUserId);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_baoliaobase;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // -1 is the fallback when the key is absent, and intLoadData treats -1 as having no user.
        // Example: newInstance(-1) or missing arguments with the network up lead to panel 4
        // instead of the list.
        attentionUserId = getArguments().getInt(AttentionUserId,-1);
        Lo.k("AttentionUserId+"+attentionUserId);
        intLoadData();
    }

    /**
     * Maps state to a panel index. Network up with an id gives 1 (the list), network up with id -1
     * gives 4 (no data), and no network gives 2 whatever the id. The refresh event calls this
     * again.
     */
    public void intLoadData(){
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        if (networkAvailable){
            if (attentionUserId != -1){
                setTabSelection(1);
            }else {
                setTabSelection(4);
            }
        }else {
            setTabSelection(2);
        }
    }

    /**
     * Index 1 is the list, 2 no network, 3 the login tip and 4 no data. Each case commits only
     * when it adds a new fragment, so any other index, or a case that adds nothing, leaves the
     * removal queued by hidefragment uncommitted. Lookups and the transaction use
     * getFragmentManager, not the child manager.
     */
    public void setTabSelection(int index) {
        FragmentTransaction	transaction = getFragmentManager().beginTransaction();
        hidefragment(transaction);
        switch (index) {
            //爆料列表
            case 1:
                // When a fragment with this tag is already in the manager it is kept, and this
                // call neither adds nor commits anything.
                fragment_BaoLiao = (Fragment_BaoLiao) getFragmentManager().findFragmentByTag(FRAGMENT_BAOLIAO);
                if (fragment_BaoLiao == null) {
                    // The list fragment gets the same attentionUserId and passes it to the
                    // presenter as a string.
                    fragment_BaoLiao = Fragment_BaoLiao.getInstance(attentionUserId);
                    transaction.add(R.id.rv_baoliao, fragment_BaoLiao, FRAGMENT_BAOLIAO);
                    transaction.commitAllowingStateLoss();
                }
                break;
            //网络错误
            case 2:
                if (fragment_NoNet_Small == null) {
                    // "bl" is the same suffix the event handler below appends to the keys it
                    // checks.
                    fragment_NoNet_Small = fragment_NoNet_Small.newInstance("bl");
                    transaction.add(R.id.rv_baoliao, fragment_NoNet_Small, FRAGMENT_NONET);
                    transaction.commitAllowingStateLoss();
                }
                break;
            //登录提示
            case 3:
                if (fragment_LoginTips == null) {
                    fragment_LoginTips = new Fragment_LoginTips();
                    transaction.add(R.id.rv_baoliao, fragment_LoginTips, FRAGMENT_LOGINTIPS);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 4:
                if (fragment_But_Small == null) {
                    fragment_But_Small = new Fragment_But_Small();
                    transaction.add(R.id.rv_baoliao, fragment_But_Small, FRAGMENT_BUT);
                    transaction.commitAllowingStateLoss();
                }
        }
    }

    /**
     * Removes at most one child, checked in the order list, no-network, login tips, no data. It clears that
     * field so the next selection creates it again.
     */
    public void hidefragment(FragmentTransaction transaction) {
        if (fragment_BaoLiao != null) {
            transaction.remove(fragment_BaoLiao);
            fragment_BaoLiao = null;
        } else {
            if (fragment_NoNet_Small != null) {
                transaction.remove(fragment_NoNet_Small);
                fragment_NoNet_Small = null;
            } else {
                if (fragment_LoginTips != null) {
                    transaction.remove(fragment_LoginTips);
                    fragment_LoginTips = null;
                } else if (fragment_But_Small != null) {
                    transaction.remove(fragment_But_Small);
                    fragment_But_Small = null;
                }
            }
        }
    }
    /**
     * Keys are checked in a fixed order: request error selects panel 2, no data selects panel 4,
     * and the refresh key reruns intLoadData. The first match returns, so an event matching an
     * earlier key never reaches a later check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel<String> eventBusModel) {
        Lo.kk("FragmentBaoLiaoBase+" + eventBusModel.getKey());
        boolean eventBusModelBack = Constant.getEventBusModelBack(Constant.RequestError + "bl", eventBusModel);
        if (eventBusModelBack){
            setTabSelection(2);
            return;
        }
        boolean butNoData = Constant.getEventBusModelBack(Constant.ButNoData + "bl", eventBusModel);
        if (butNoData){
            setTabSelection(4);
            return;
        }
        if ((Constant.NoNetRefreshCurrentPage + "bl").equals(eventBusModel.getKey())) {
            intLoadData();
        }
    }

}
