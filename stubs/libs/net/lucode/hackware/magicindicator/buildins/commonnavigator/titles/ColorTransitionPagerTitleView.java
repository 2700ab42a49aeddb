// Stand-in for MagicIndicator (net.lucode.hackware:magicindicator, not served): a title whose text colour blends from normal to selected as its page comes in.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private static final ArgbEvaluator BLEND = new ArgbEvaluator();
    private int normalColor, selectedColor;
    private float selection;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        apply(selection);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        apply(selection);
    }

    private void apply(float selection) {
        this.selection = selection;
        setTextColor((Integer) BLEND.evaluate(selection, normalColor, selectedColor));
    }

    /**
     * In this stub, onSelected and onDeselected jump straight to the full selected or normal
     * colour. The library's ColorTransitionPagerTitleView leaves both empty and colours the title
     * only in onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        apply(1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        apply(0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        apply(enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        apply(1 - leavePercent);
    }

    @Override
    public int getContentWidth() {
        return (int) getPaint().measureText(getText().toString());
    }
}
