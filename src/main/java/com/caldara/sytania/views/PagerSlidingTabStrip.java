/*
 * Subclass of the com.gxz strip that keeps its constructors and adds setSelectedPosition, which
 * only scrolls the strip and does not change the selected page.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 资讯栏目条：com.gxz.PagerSlidingTabStrip，加上setSelectedPosition（把选中的栏目滚到中间）。
 */
public class PagerSlidingTabStrip extends com.gxz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPosition(final int position) {
        // Posted to run after pending layout, so the tab's left edge and width are already
        // measured.
        post(new Runnable() {
            @Override
            public void run() {
                // The tabs sit in the strip's first child; an out-of-range position gives null and
                // nothing scrolls.
                View tab = ((ViewGroup) getChildAt(0)).getChildAt(position);
                if (tab != null) {
                    // Centres the tab: a 200 px tab at left 900 in a 1080 px strip scrolls to 900
                    // - 440 = 460.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }
}
