// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): a tab title; selection runs from 0 (normal) to 1 (selected).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);

    /** Width of the title's text, for indicators that fit the text. */
    int getContentWidth();
}
