/*
 * Pager adapter that turns a list of channels into one content fragment per page, titled by the
 * channel name; the page count follows the list size, with null treated as empty.
 */
package com.caldara.sytania.home_page.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.greendao.model.ChannelItem;

import java.util.List;

public class Adapter_Info_Main_Content_ViewPager extends FragmentStatePagerAdapter {

    /**
     * Holds the list passed to the constructor itself, not a copy.
     */
    private List<ChannelItem> catalogs = null;


    public Adapter_Info_Main_Content_ViewPager(FragmentManager fm, List<ChannelItem> mContent) {
        super(fm);
        this.catalogs = mContent;

    }


    @Override
    public Fragment getItem(int position) {


        Fragment_Info_Main_Content fiim = new Fragment_Info_Main_Content();
        // Each page receives its channel's name, order id and type, plus its own index as a
        // decimal string, e.g. position 3 passes "3".
        return fiim.newInstance(catalogs.get(position).getName(),
                catalogs.get(position).getOrderId(), catalogs.get(position).getType(), position + "");

    }



    @Override
    public int getCount() {
        return catalogs == null ? 0 : catalogs.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs == null ? "推荐" : catalogs.get(position).getName();
    }
}
