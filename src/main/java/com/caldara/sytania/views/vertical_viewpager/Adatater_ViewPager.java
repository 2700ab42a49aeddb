/*
 * Supplies a ViewPager with fragments from a list the caller passes in; the adapter keeps that
 * same list object, so its order sets page order and addNewItem's changes show up in the caller's
 * list too. Item ids and positions are tied to each fragment instance, so after addNewItem swaps
 * the contents, notifyDataSetChanged can move or drop pages to match.
 */
package com.caldara.sytania.views.vertical_viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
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

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(viewLists.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = viewLists.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void addNewItem(List<Fragment_Tag>  mViewLists) {
      // The copy is taken first because the argument may be this same list, which the next line
      // empties.
      List<Fragment_Tag> newItems = new ArrayList<>(mViewLists);
      viewLists.removeAll(viewLists);
      viewLists.addAll(newItems);
        notifyDataSetChanged();
    }

}
