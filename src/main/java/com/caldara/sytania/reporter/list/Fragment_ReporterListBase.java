/*
 * Hosts one child page at a time, either the reporter list in R.id.rl_content or a no-network or
 * no-data page in R.id.rv_fw, and switches between them through setTabSelection. It opens on the
 * list, and EventBus events move it to the no-data page, to the error page, or back to a new list.
 * Each switch first queues removal of every child page it holds before adding the new one.
 */
package com.caldara.sytania.reporter.list;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseFragment;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.base.Fragment_But;
import com.caldara.sytania.base.Fragment_NoNet;
import com.caldara.sytania.utils.Lo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_ReporterListBase extends BaseFragment {
    /**
     * Tag used both to add the list child and to look it up again.
     */
    private String FRAGMENT_REPORTERLIST = "FRAGMENT_REPORTERLIST";
    private Fragment_ReporterList fragment_ReporterList;
    private String requestUrl;

    /**
     * Stores the URL under "RequestUrl", which initMembersView reads and passes on to each new
     * list child.
     */
    public static Fragment_ReporterListBase newInstance(String requestUrl) {
        Fragment_ReporterListBase fragment_reporterListBase = new Fragment_ReporterListBase();
        Bundle bundle = new Bundle();
        bundle.putString("RequestUrl", requestUrl);
        fragment_reporterListBase.setArguments(bundle);
        return fragment_reporterListBase;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_reporter;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        requestUrl = getArguments().getString("RequestUrl");
        setTabSelection(1);

    }

    /**
     * 根据传入的index参数来显示对应的页面。
     *
     * @param index 1表示记者列表，2表示无网络页，4表示无数据页。
     */
    public void setTabSelection(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Kept because hidefragment nulls the field; case 1 compares the tag lookup against it.
        Fragment_ReporterList shown = fragment_ReporterList;
        hidefragment(transaction);
        switch (index) {
            case 1:
                fragment_ReporterList = (Fragment_ReporterList) getChildFragmentManager().findFragmentByTag(FRAGMENT_REPORTERLIST);

                // The list that hidefragment has just removed is replaced, not shown again.
                if (fragment_ReporterList == null || fragment_ReporterList == shown) {
                    fragment_ReporterList = Fragment_ReporterList.getInstance(requestUrl);
                    transaction.add(R.id.rl_content, fragment_ReporterList, FRAGMENT_REPORTERLIST);
                } else {

                    transaction.show(fragment_ReporterList);
                }

                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, at the cost of losing it if the state is restored.
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                fragment_NoNet = (Fragment_NoNet) getFragmentManager().findFragmentByTag("Fragment_NoNet");
                // A transaction is committed only when no page is found under the tag. If one is
                // found, nothing is committed, including the removals that hidefragment queued.
                if (fragment_NoNet == null) {
                    fragment_NoNet = Fragment_NoNet.getInstance("12");
                    transaction.add(R.id.rv_fw, fragment_NoNet, "Fragment_NoNet");
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 4:
                fragment_but = (Fragment_But) getFragmentManager().findFragmentByTag(FRAGMENT_BUT);
                if (fragment_but == null) {
                    fragment_but = new Fragment_But();
                    transaction.add(R.id.rv_fw, fragment_but, FRAGMENT_BUT);
                    transaction.commitAllowingStateLoss();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 将所有的Fragment都移除。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    public void hidefragment(FragmentTransaction transaction) {

        if (fragment_ReporterList != null) {
            transaction.remove(fragment_ReporterList);
            fragment_ReporterList = null;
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

    //Eventbus接收回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        Lo.k("eventBusModel.getKey()+" + eventBusModel.getKey());
        // Checked in order: the no-data key with "rl" appended, then the request-error key with
        // "rl" appended, then NoNetRefreshCurrentPage. The first match wins.
        if (Constant.getEventBusModelBack(Constant.ButNoData + "rl", eventBusModel)) {
            setTabSelection(4);
        } else if (Constant.getEventBusModelBack(Constant.RequestError + "rl", eventBusModel)) {
            setTabSelection(2);
        } else if (Constant.NoNetRefreshCurrentPage.equals(eventBusModel.getKey())) {
            setTabSelection(1);

        }
    }
}
