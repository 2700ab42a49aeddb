/*
 * Hosts the city picker screen. It requests location and phone-state permissions, and on the grant
 * path it wires the title bar back button and shows the city list fragment in the R.id.fl
 * container. setTabSelection hides any fragment already shown, then adds the list fragment on
 * first use or shows it again. An event whose action is Constant.FragmentLocationList repeats that
 * step.
 */
package com.caldara.sytania.location;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.View_TitleBar_Img;

/**
 * 城市定位
 */
public class Activity_CityLocation extends BaseAppCompatActivity {
    @BindView(R.id.title_bar)
    View_TitleBar_Img title_bar;

    /*-----Fragment-----*/
    private Fragment_List fragment_List;

    /*-----StatusBar设置-----*/
    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    /*-----ContentViewId-----*/
    @Override
    public int getContentViewId() {
        return R.layout.activity_city_location;
    }

    /*-----MembersView-----*/
    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        // Request code 1. The first Runnable is the grant path that builds the view; the second
        // only shows a denial toast, so the title bar and list are never set up on that path.
        requestPermissions(this,Manifest.permission.ACCESS_FINE_LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1, new Runnable() {
            @Override
            public void run() {
                initView();
            }
        }, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong("权限被拒绝");
            }
        });

    }

    private void initView() {
        title_bar.setTitleBarClickListener(new View_TitleBar_Img.TitleBarClickListener() {
            @Override
            public void tv_left() {
                onBackPressed();
            }

            @Override
            public void tv_right() {

            }

            @Override
            public void ibtn_right() {

            }
        });
        setTabSelection(1, null);

    }

    /**
     * Only index 1 is handled, and tag is not read. Hiding first keeps a fragment shown earlier
     * from staying visible under the one being shown.
     */
    public void setTabSelection(int index, String tag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hidefragment(fragmentTransaction);
        switch (index) {
            case 1:
                if (fragment_List == null) {
                    fragment_List = new Fragment_List();
                    // The tag Constant.FragmentLocationList is attached on the first add; later
                    // calls reuse the held instance and only show it.
                    fragmentTransaction.add(R.id.fl, fragment_List, Constant.FragmentLocationList);
                } else {
                    fragmentTransaction.show(fragment_List);
                }
                // commitAllowingStateLoss lets this run after the activity state was saved, for
                // example from an event, without an IllegalStateException. The change may then be
                // lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    public void hidefragment(FragmentTransaction fragmentTransaction) {
        if (fragment_List != null) {
            fragmentTransaction.hide(fragment_List);
        }
    }


    /*-----OnEventMainThread-----*/
    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (Constant.FragmentLocationList.equals(intent.getAction())) {
            setTabSelection(1, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the base back handling so the screen closes; the title bar's left
        // button also comes here.
        finish();
    }

}
