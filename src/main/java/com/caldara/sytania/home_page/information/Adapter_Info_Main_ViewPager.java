/*
 * Supplies the two top-level pages, news information and the media library, both created once when
 * the adapter is built and kept in a list whose order matches the title array.
 */
package com.caldara.sytania.home_page.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.caldara.sytania.home_page.media_library.Fragment_Media_Main;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 -- 媒体库 的适配器
 */
public class Adapter_Info_Main_ViewPager extends FragmentStatePagerAdapter {
    /**
     * Indexed by page position alongside fragmentList, so both must keep the same order and
     * length; position 1 yields the media library fragment and the second title.
     */
    private static final String[] title_name = new String[]{"资讯", "媒体库"};
    private Fragment_Info_Main fragment_info_main = new Fragment_Info_Main();
    private Fragment_Media_Main fragment_media_main = new Fragment_Media_Main();
    private List<Fragment> fragmentList = new ArrayList<>();

    public Adapter_Info_Main_ViewPager(FragmentManager fm) {
        super(fm);
        fragmentList.add(fragment_info_main);
        fragmentList.add(fragment_media_main);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return title_name[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用super，保证Fragment不被销毁
    }
}
