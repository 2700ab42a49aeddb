// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): a frame around a title view (room for a badge); passes every title call on to the inner title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Holds no badge view, unlike MagicIndicator's, which can show a badge beside the title and drop
 * it when the title is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        removeAllViews();
        this.inner = inner;
        addView((View) inner, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent);
    }

    @Override
    public int getContentWidth() {
        return inner == null ? 0 : inner.getContentWidth();
    }
}
