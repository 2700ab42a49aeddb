/*
 * Supplies one Fragment_Vedio_List page per video category, using each category's id and name, and
 * uses the name as the tab title.
 */
package com.caldara.sytania.vedio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.greendao.model.VedioCategoryMini;

import java.util.List;

public class Adapter_Fragment_Vedio_ViewPager extends FragmentStatePagerAdapter{
    private List<VedioCategoryMini> mList;
    public Adapter_Fragment_Vedio_ViewPager(FragmentManager fm,List<VedioCategoryMini> list) {
        super(fm);
        mList=list;
    }
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call; FragmentStatePagerAdapter calls getItem only
        // when it must create a page.
        Fragment fragment = Fragment_Vedio_List.newInstance(mList.get(position).getVideoCategoryId(),mList.get(position).getVideoCategoryName());
        return fragment;

    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The fallback title applies only to a null list, and in that case getCount is 0.
        return mList==null?"推荐":mList.get(position).getVideoCategoryName();
    }
}
