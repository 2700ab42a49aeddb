// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): a row of titles with an indicator drawn over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles sit in a plain row that never scrolls, unlike MagicIndicator, whose CommonNavigator
 * scrolls a row wider than itself to keep the selected title in view; here titles past the edge
 * are cut off.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: the titles share the width equally. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) build();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titles = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        addView(titles, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titles == null || indicator == null) return;
        List<Rect> bounds = new ArrayList<>(), contents = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            Rect r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            int half = ((IPagerTitleView) v).getContentWidth() / 2;
            bounds.add(r);
            contents.add(new Rect(r.centerX() - half, r.top, r.centerX() + half, r.bottom));
        }
        indicator.onPositionDataProvide(bounds, contents);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles == null) return;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) t.onLeave(i, n, positionOffset);
            else if (i == position + 1) t.onEnter(i, n, positionOffset);
            else t.onDeselected(i, n);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        selected = position;
        if (titles == null) return;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) t.onSelected(i, n);
            else t.onDeselected(i, n);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
