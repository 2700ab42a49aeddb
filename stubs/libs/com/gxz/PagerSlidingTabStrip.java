// Stand-in for com.gxz PagerSlidingTabStrip (not served): a scrolling row of tab titles over a ViewPager with an underline; the selected title is coloured and zoomed.
package com.gxz;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final ArgbEvaluator BLEND = new ArgbEvaluator();
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final float density;
    private ViewPager pager;
    private int current;
    private float offset;
    private boolean shouldExpand, fadeEnabled, smoothScrollWhenClickTab;
    private int textColor = 0xFF666666, selectedTextColor = 0xFF333333, tabPadding;
    private float zoomMax;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            current = position;
            offset = positionOffset;
            updateTabStyles();
            View tab = tabs.getChildAt(position);
            if (tab != null) scrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
        }

        @Override
        public void onPageSelected(int position) {
            current = position;
            offset = 0;
            updateTabStyles();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        // XML attributes are not read here, unlike the library, which takes indicator, underline,
        // divider and text settings from them; only the setters below change this strip.
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (12 * density);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) this.pager.removeOnPageChangeListener(pageListener);
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        current = pager.getCurrentItem();
        offset = 0;
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter fails here with a NullPointerException, where the library
        // checks first and throws an IllegalStateException.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(index, smoothScrollWhenClickTab);
                }
            });
            tabs.addView(tab);
        }
        layoutTabs();
    }

    private void layoutTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            float selection = i == current ? 1 - offset : i == current + 1 ? offset : 0;
            if (!fadeEnabled) selection = selection > 0.5f ? 1 : 0;
            tab.setTextColor((Integer) BLEND.evaluate(selection, textColor, selectedTextColor));
            tab.setScaleX(1 + zoomMax * selection);
            tab.setScaleY(1 + zoomMax * selection);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabs.getChildAt(current + 1);
        if (next != null) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        paint.setColor(selectedTextColor);
        // Only the moving indicator is drawn, in the selected text colour; the library also draws
        // a full-width underline and dividers between tabs, each in a colour of its own.
        canvas.drawRect(left, getHeight() - 2 * density, right, getHeight(), paint);
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        layoutTabs();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabStyles();
    }

    /** In dp. */
    public void setTabPaddingLeftRight(int paddingDp) {
        tabPadding = (int) (paddingDp * density);
        layoutTabs();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        updateTabStyles();
    }

    /** The selected title grows by this fraction. */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        updateTabStyles();
    }

    public void setSmoothScrollWhenClickTab(boolean smooth) {
        smoothScrollWhenClickTab = smooth;
    }
}
