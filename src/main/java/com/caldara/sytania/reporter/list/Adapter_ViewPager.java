/*
 * Pager adapter with exactly two fixed pages, each a Fragment_ReporterListBase built for a
 * different list URL. The page titles come from title_name at the same index as fragmentList. Both
 * fragments are created once in the constructor, and getItem returns those same instances.
 * destroyItem has an empty body, so the superclass's fragment removal does not run when a page
 * leaves the pager.
 */
package com.caldara.sytania.reporter.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.caldara.sytania.UrlAddress;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ViewPager extends FragmentStatePagerAdapter {
    private Fragment_ReporterListBase fragment_tyjz;
    private Fragment_ReporterListBase fragment_zljz;
    private List<Fragment> fragmentList;
    /**
     * Parallel to fragmentList: index 0 titles the TYJZFY page and index 1 the ZLJZFY page.
     */
    private static final String[] title_name ={"特约记者","专栏记者"};


    public Adapter_ViewPager(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<Fragment>();
        fragment_tyjz = Fragment_ReporterListBase.newInstance(UrlAddress.TYJZFY);
        fragment_zljz = Fragment_ReporterListBase.newInstance(UrlAddress.ZLJZFY);
        // Add Fragments to list
        fragmentList.add(fragment_tyjz);
        fragmentList.add(fragment_zljz);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return  fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 and 1, the two entries of title_name.
        return title_name[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
