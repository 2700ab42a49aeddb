/*
 * Gives the notification ViewPager two fixed pages, one Fragment_NotificationListBase per type.
 * Both are built once, when the adapter is created.
 */
package com.caldara.sytania.my.notification;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ViewPager  extends FragmentStatePagerAdapter {

    /**
     * Read by position, so the order must match fragmentList: position 0 is the FRAGMENT_XX page
     * and position 1 the FRAGMENT_TZ page.
     */
    private static final String[] title_name={"消息","通知"};

    private Fragment_NotificationListBase fragment_xx = Fragment_NotificationListBase.getInstance(Fragment_NotificationListBase.FRAGMENT_XX);
    private Fragment_NotificationListBase fragment_tz = Fragment_NotificationListBase.getInstance(Fragment_NotificationListBase.FRAGMENT_TZ);

    private List<Fragment> fragmentList=new ArrayList<>();

    public Adapter_ViewPager(FragmentManager fm) {
        super(fm);
        fragmentList.add(fragment_xx);
        fragmentList.add(fragment_tz);
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance, not a new fragment. Positions outside 0..1 throw
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList==null?0:fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title_name[position];
    }
}
