/*
 * Keeps one fragment per tab inside R.id.fl_content and switches tabs by hiding and showing
 * fragments instead of replacing them. Each fragment is created on its first visit and added under
 * the tag "tab"+index. Tab clicks reach onClick through the generated binding, and onClick turns
 * the clicked view into its index in tabs before calling showTab. showTab reads tabs for every
 * index, so the binding must fill tabs before initMembersView runs.
 */
package com.caldara.sytania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.caldara.sytania.ad.Serviec_AdList;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.boot.Serviec_WelcomePager;
import com.caldara.sytania.discovery.Fragment_Discovery;
import com.caldara.sytania.home_page.Fragment_HomePage;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.Fragment_My;
import com.caldara.sytania.vedio.Fragment_Vedio;

import java.util.List;

/**
 * The main screen: four tabs (home, video, discovery, my), each one fragment created on first
 * use. It starts the ad list and welcome page services, and opens the page of a push
 * notification handed over under Constant.NOTIFICATION.
 */
public class Activity_MainTab extends BaseAppCompatActivity {

    @BindViews({R.id.tv_tab_home, R.id.tv_tab_vedio, R.id.tv_tab_discovery, R.id.tv_tab_my})
    List<TextView> tabs;

    /**
     * Fragments cached by tab index, taken from the fragment manager by tag or created in showTab;
     * the length 4 has to match the four ids bound into tabs.
     */
    private final Fragment[] fragments = new Fragment[4];

    @Override
    public int getContentViewId() {
        return R.layout.activity_main_tab;
    }

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(this, R.color.base_red)};
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        startService(new Intent(this, Serviec_AdList.class));
        startService(new Intent(this, Serviec_WelcomePager.class));
        showTab(0);
        Bundle notification = getIntent().getBundleExtra(Constant.NOTIFICATION);
        if (notification != null) {
            startActivity(new Intent(this, Activity_WebView.class).putExtras(notification));
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_vedio, R.id.tv_tab_discovery, R.id.tv_tab_my})
    public void onClick(View view) {
        // indexOf gives the clicked view's position in the bound order home, video, discovery, my;
        // for example, the discovery tab yields 2.
        showTab(tabs.indexOf(view));
    }

    /** Shows the fragment of tab index (0 home, 1 video, 2 discovery, 3 my), hiding the others. */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs.get(i).setSelected(i == index);
            if (fragments[i] == null) {
                // Picks up a fragment the manager already holds under "tab"+i, for example after
                // the activity is recreated, so a second copy is not added over it.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Every tab but the chosen one is hidden, so only one fragment is visible at a time.
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // On the first visit the fragment is added with its tag so later tag lookups find it; on
        // later visits it is only shown.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new Fragment_HomePage() : index == 1 ? new Fragment_Vedio()
                    : index == 2 ? new Fragment_Discovery() : new Fragment_My();
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the transaction at once, so a fragment added here is already in the
        // manager when the next showTab looks it up by tag.
        transaction.commitNow();
    }
}
