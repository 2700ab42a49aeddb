// Stand-in for SlidingMenu (jfeinstein10, not served): a side menu behind the activity's content; the content slides right to show it.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0; // a swipe from the left edge opens the menu
    public static final int SLIDING_CONTENT = 1; // only the activity's content slides, not its title bar

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout behind, above;
    private Drawable shadow;
    private int shadowWidth, behindOffset, touchMode;
    private float fadeDegree, downX = -1;
    private boolean open;
    private OnOpenListener openListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(above, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        above.setBackgroundColor(0xFFFFFFFF);
        behind.setVisibility(INVISIBLE);
    }

    // Only a left menu is made.
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId);
    }

    /** How much of the content stays in view while the menu is open, in px. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = offset;
        behind.setLayoutParams(params);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    /** Moves the activity's content into this view and puts this view in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        content.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public void toggle() {
        if (open) showContent();
        else showMenu();
    }

    private void showMenu() {
        open = true;
        behind.setVisibility(VISIBLE);
        above.animate().translationX(getWidth() - behindOffset).setDuration(250).setUpdateListener(a -> invalidate());
        if (openListener != null) openListener.onOpen();
    }

    private void showContent() {
        open = false;
        above.animate().translationX(0).setDuration(250).setUpdateListener(a -> invalidate())
                .withEndAction(() -> behind.setVisibility(open ? VISIBLE : INVISIBLE));
        if (closedListener != null) closedListener.onClosed();
    }

    // Open: a tap on the content closes the menu. Closed: a swipe right from the left margin opens it.
    private boolean track(MotionEvent ev) {
        float margin = 24 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return open && downX > above.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                if (!open && touchMode == TOUCHMODE_MARGIN && downX >= 0 && downX < margin && ev.getX() - downX > margin) {
                    downX = -1;
                    showMenu();
                    return true;
                }
                return false;
            default:
                downX = -1;
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && open && ev.getX() > above.getTranslationX()) showContent();
        return true;
    }

    // Draws the shadow at the content's left edge and darkens the menu while it is not fully open.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float x = above.getTranslationX();
        if (x <= 0) return;
        float shown = x / Math.max(1, getWidth() - behindOffset);
        if (fadeDegree > 0) {
            canvas.save();
            canvas.clipRect(0, 0, x, getHeight());
            canvas.drawARGB((int) (255 * fadeDegree * (1 - Math.min(1, shown))), 0, 0, 0);
            canvas.restore();
        }
        if (shadow != null) {
            shadow.setBounds((int) x - shadowWidth, 0, (int) x, getHeight());
            shadow.draw(canvas);
        }
    }
}
