/*
 * Shows the FragmentFW list, a no-network panel or a no-data panel in R.id.rv_fw, and passes the
 * user id on to the list. initMembersView reads the id and calls intLoadData, which picks the list
 * when the network is available and the no-network panel otherwise. setTabSelection queues removal
 * of every panel it holds through hidefragment, then adds or shows the chosen one. Event-bus
 * messages whose keys end in "fw" switch to the no-data or error panel, or rerun intLoadData.
 */
package com.caldara.sytania.my.user_info;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.base.Fragment_But_Small;
import com.caldara.sytania.base.Fragment_NoNet_Small;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFWBase extends BaseFragment {
    private FragmentFW fragmentFW;
    public int userId;
    private String FRAGMENT_FW = "FragmentFW";
    protected final String FRAGMENT_NONET="Fragment_NoNet_Small_FW";
    protected final String FRAGMENT_BUT="fragment_But_Small_FW";
    private Fragment_NoNet_Small fragment_NoNet_Small;
    private Fragment_But_Small fragment_But_Small;

    public static FragmentFWBase newInstance(int userId) {
        FragmentFWBase tabFragment = new FragmentFWBase();
        Bundle bundle = new Bundle();
        bundle.putInt("UserId", userId);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_fwbase;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            userId = getArguments().getInt("UserId", 0);
        }
        intLoadData();
    }

    public void intLoadData(){
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        if (networkAvailable){
            setTabSelection(1);
        }else {
            setTabSelection(2);
        }
    }


    /**
     * The transaction comes from the child manager, while the no-network and no-data lookups use
     * getFragmentManager. Any index other than 1, 2 or 4, or a case that finds its panel already
     * present, leaves the queued removals uncommitted.
     */
    public void setTabSelection(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Saved before hidefragment nulls fragmentFW, so case 1 can compare the tag lookup with
        // it.
        FragmentFW shown = fragmentFW;
        hidefragment(transaction);
        switch (index) {
            case 1:
                //首次加载网络不为空
                fragmentFW = (FragmentFW) getChildFragmentManager().findFragmentByTag(FRAGMENT_FW);
                // The list that hidefragment has just removed is replaced, not shown again.
                if (fragmentFW == null || fragmentFW == shown) {
                    fragmentFW = FragmentFW.newInstance(userId);
                    transaction.add(R.id.rv_fw, fragmentFW, FRAGMENT_FW);
                } else {
                    transaction.show(fragmentFW);
                }
                // Case 1 commits in both branches, so the removals from hidefragment always apply
                // when the list is chosen.
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                //首次加载网络为空
                fragment_NoNet_Small = (Fragment_NoNet_Small) getFragmentManager().findFragmentByTag(FRAGMENT_NONET);
                if (fragment_NoNet_Small == null) {
                    fragment_NoNet_Small = fragment_NoNet_Small.newInstance("fw");
                    transaction.add(R.id.rv_fw, fragment_NoNet_Small, FRAGMENT_NONET);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 4:
                Lo.k("---2");
                fragment_But_Small = (Fragment_But_Small) getFragmentManager().findFragmentByTag(FRAGMENT_BUT);
                if (fragment_But_Small == null) {
                    fragment_But_Small = new Fragment_But_Small();
                    transaction.add(R.id.rv_fw, fragment_But_Small, FRAGMENT_BUT);
                    transaction.commitAllowingStateLoss();
                }
        }
    }

    /**
     * Queues removal of every panel the fields currently hold and nulls each field. The fields,
     * not the manager's contents, decide what is removed.
     */
    public void hidefragment(FragmentTransaction transaction) {
        if (fragmentFW != null) {
            transaction.remove(fragmentFW);
            fragmentFW = null;
        }
        if (fragment_NoNet_Small != null) {
            transaction.remove(fragment_NoNet_Small);
            fragment_NoNet_Small = null;
        }
        if (fragment_But_Small != null) {
            transaction.remove(fragment_But_Small);
            fragment_But_Small = null;
        }
    }

    /**
     * Checks no data first, then request error, then refresh. Only the first match acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        Lo.k("FragmentFWBase+" + eventBusModel.getKey());
        if (Constant.getEventBusModelBack(Constant.ButNoData + "fw", eventBusModel)) {
            Lo.k("---1");
            setTabSelection(4);
        } else if (Constant.getEventBusModelBack(Constant.RequestError + "fw", eventBusModel)) {
            setTabSelection(2);
        } else if ((Constant.NoNetRefreshCurrentPage + "fw").equals(eventBusModel.getKey())) {
            intLoadData();
        }
    }
}
