// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): a line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Lacks MagicIndicator's fixed-width mode, rounded corners and slide interpolators.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0; // as wide as the title
    public static final int MODE_WRAP_CONTENT = 1; // as wide as the title's text
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private int[] colors = {0xFF000000};
    private List<Rect> titles, contents;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> rects = mode == MODE_WRAP_CONTENT ? contents : titles;
        if (rects == null || rects.isEmpty()) return;
        Rect a = rects.get(Math.min(position, rects.size() - 1)), b = rects.get(Math.min(position + 1, rects.size() - 1));
        // Picks one colour per page and switches at the next page, unlike MagicIndicator, whose
        // line blends the current and next colours by the scroll offset.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(a.left + (b.left - a.left) * offset, getHeight() - lineHeight,
                a.right + (b.right - a.right) * offset, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titles, List<Rect> contents) {
        this.titles = titles;
        this.contents = contents;
        invalidate();
    }
}
