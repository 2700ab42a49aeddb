package com.caldara.sytania.views.vertical_viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class Adatater_ViewPager extends FragmentPagerAdapter {
    List<Fragment_Tag> viewLists;

    public Adatater_ViewPager(FragmentManager fm, List<Fragment_Tag>  viewLists) {
        super(fm);
        this.viewLists = viewLists;
    }

    @Override
    public Fragment getItem(int position) {
        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    /**
     * Replaces the contents of the list passed to the constructor in place, so the caller's list
     * changes too, then asks the pager to refresh.
     */
    public void addNewItem(List<Fragment_Tag>  mViewLists) {
      viewLists.removeAll(viewLists);
      viewLists.addAll(mViewLists);
        notifyDataSetChanged();
    }

}
