// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): ties a MagicIndicator to a ViewPager.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class SimpleViewPagerDelegate {
    private final MagicIndicator indicator;
    private final ViewPager pager;

    private SimpleViewPagerDelegate(MagicIndicator indicator, ViewPager pager) {
        this.indicator = indicator;
        this.pager = pager;
    }

    public static SimpleViewPagerDelegate with(MagicIndicator indicator, ViewPager pager) {
        return new SimpleViewPagerDelegate(indicator, pager);
    }

    public void delegate() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
