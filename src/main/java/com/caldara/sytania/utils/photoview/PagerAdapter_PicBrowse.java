/*
 * Supplies the browser's ViewPager with one Fragment_ShowPic per path, using a list it shares with
 * the activity. getItemPosition always returns POSITION_NONE, so after removeItem every page
 * fragment is dropped and rebuilt from the updated list.
 */
package com.caldara.sytania.utils.photoview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class PagerAdapter_PicBrowse extends FragmentStatePagerAdapter {
    private Context         context;
    private FragmentManager fm;
    private List<String>    images;
    private boolean         isDelModel;

    public PagerAdapter_PicBrowse(FragmentManager fm, Context context, List<String> images, boolean isDelModel) {
        super(fm);

        this.fm         = fm;
        this.images     = images;
        this.context    = context;
        this.isDelModel = isDelModel;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images != null ? images.size() : 0;
    }


    @Override
    public Fragment getItem(int position) {

        String url      = images.get(position);
        Fragment_ShowPic fragmentShowPic = Fragment_ShowPic.newInstance(url, isDelModel);
        return fragmentShowPic;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;    //使getItem方法重新调用(即调用notifyDatachanged)
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds because getItem only returns Fragment_ShowPic.
        Fragment_ShowPic ff = (Fragment_ShowPic) super.instantiateItem(container, position);

        return ff;
    }

    public void removeItem(int i) {
        // Removes by index: [a, b, c] with i = 1 becomes [a, c]. When the list is empty no refresh
        // runs, and the activity then closes itself.
        images.remove(i);
        if (images.size() != 0)
            notifyDataSetChanged();
    }
}
