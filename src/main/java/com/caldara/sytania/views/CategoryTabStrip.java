/*
 * Restyles the astuetz tab strip in code and turns its page-change callback into a one-method
 * listener that reports the selected position.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.astuetz.PagerSlidingTabStrip;

/**
 * 标题栏里的栏目条：白字、白色下划线，标题取自ViewPager适配器的getPageTitle。
 * 选中页改变时告诉ViewPagerSelectedListener。
 */
public class CategoryTabStrip extends PagerSlidingTabStrip {

    public interface ViewPagerSelectedListener {
        void onNowPostion(int postion);
    }

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has read attrs, so these values override the same properties from the
        // layout.
        setTextColor(Color.WHITE);
        setIndicatorColor(Color.WHITE);
        setUnderlineColor(Color.TRANSPARENT);
        setDividerColor(Color.TRANSPARENT);
        // 16 sp converted to pixels before being passed on, for example 32 at a scaled density of
        // 2.
        setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setViewPagerSelectedListener(final ViewPagerSelectedListener listener) {
        // Takes the strip's own page-change listener slot, so this replaces any listener set
        // earlier through setOnPageChangeListener; a null listener simply ignores selections.
        setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onNowPostion(position);
                }
            }
        });
    }
}
