/*
 * Host fragment for one notification page. Its type argument decides which child list, Fragment_Xx
 * or Fragment_Tz, goes into rl_content. setTabSelection swaps children in one transaction.
 * hidefragment first queues removal of whatever child is held. The requested child is then looked
 * up by its tag and, if absent, created and added under that tag. After a switch, at most one of
 * the held child fields is non-null.
 */
package com.caldara.sytania.my.notification;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.Fragment_But;
import com.caldara.sytania.base.Fragment_NoNet;
import com.caldara.sytania.my.notification.tz.Fragment_Tz;
import com.caldara.sytania.my.notification.xx.Fragment_Xx;

public class Fragment_NotificationListBase extends BaseFragment {

    public static  final String FRAGMENT_XX="FRAGMENT_XX";
    public static  final String FRAGMENT_TZ="FRAGMENT_TZ";

    private Fragment_Xx fragment_Xx;

    private Fragment_Tz fragment_Tz;

    private String type;

    /**
     * The type travels in the arguments Bundle under TYPE, so it survives the system recreating
     * the fragment.
     */
    public static Fragment_NotificationListBase getInstance(String type){
        Fragment_NotificationListBase fragment = new Fragment_NotificationListBase();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_reporter;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {

        type=getArguments().getString("TYPE");
        // FRAGMENT_TZ selects index 1; any other value, null included, selects index 5.
        if (FRAGMENT_TZ.equals(type)){
            setTabSelection(1);
        }else{
            setTabSelection(5);
        }
    }

    // 1: notifications, 2: no network, 4: placeholder, 5: messages
    public void setTabSelection(int index) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // Removals are only queued in trans; they take effect if trans is committed below.
        hidefragment(trans);
        switch (index) {
            case 5:
                fragment_Xx = (Fragment_Xx) getChildFragmentManager().findFragmentByTag(FRAGMENT_XX);
                // The commit happens only inside this branch. When a child with the tag already
                // exists it is reused, and trans, with its queued removals, is not committed.
                // commitAllowingStateLoss lets the commit through even after state has been saved.
                if (fragment_Xx==null) {
                    fragment_Xx = new Fragment_Xx();
                    trans.add(R.id.rl_content, fragment_Xx, FRAGMENT_XX);
                    trans.commitAllowingStateLoss();
                }
                break;
            case 1:
                fragment_Tz = (Fragment_Tz) getChildFragmentManager().findFragmentByTag(FRAGMENT_TZ);
                if (fragment_Tz==null) {
                    fragment_Tz = new Fragment_Tz();
                    trans.add(R.id.rl_content, fragment_Tz, FRAGMENT_TZ);
                    trans.commitAllowingStateLoss();
                }
                break;
            case 4:
                fragment_but = (Fragment_But) getFragmentManager().findFragmentByTag(FRAGMENT_BUT);
                if (fragment_but==null) {
                    fragment_but = new Fragment_But();
                    trans.add(R.id.rl_content, fragment_but, FRAGMENT_BUT);
                    trans.commitAllowingStateLoss();
                }
                break;

            case 2:
                fragment_NoNet = (Fragment_NoNet) getFragmentManager().findFragmentByTag("Fragment_NoNet");
                if (fragment_NoNet == null) {
                    fragment_NoNet = Fragment_NoNet.getInstance("12");
                    trans.add(R.id.rl_content, fragment_NoNet,   "Fragment_NoNet");
                    trans.commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * Removes each held child rather than hiding it and clears its field, so the next switch looks
     * the child up or builds it again.
     */
    public  void  hidefragment(FragmentTransaction trans) {

        if (fragment_Tz != null) {
            trans.remove(fragment_Tz);
            fragment_Tz = null;
        }

        if (fragment_Xx != null) {
            trans.remove(fragment_Xx);
            fragment_Xx = null;
        }

        if (fragment_NoNet != null) {
            trans.remove(fragment_NoNet);
            fragment_NoNet = null;
        }

        if (fragment_but != null) {
            trans.remove(fragment_but);
            fragment_but = null;
        }
    }
}
