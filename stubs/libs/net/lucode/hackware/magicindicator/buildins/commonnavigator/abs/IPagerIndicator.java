// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): the mark under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title and of each title's text, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titles, List<Rect> contents);
}
