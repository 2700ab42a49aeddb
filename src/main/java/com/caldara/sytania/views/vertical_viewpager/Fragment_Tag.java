package com.caldara.sytania.views.vertical_viewpager;

import android.support.v4.app.Fragment;

/**
 * A page of Adatater_ViewPager.
 */
public class Fragment_Tag extends Fragment {
}
