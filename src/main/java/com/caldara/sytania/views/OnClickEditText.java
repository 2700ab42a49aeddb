/*
 * Extends ClearEditText so that taps on its left or right compound drawable are reported to
 * optional listeners. When a finger lifts, onTouchEvent checks the right drawable first and then
 * the left one. A hit calls that listener and consumes the event without passing it to
 * ClearEditText. Every other event, and a lift that hits neither drawable, goes to the superclass.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OnClickEditText  extends ClearEditText {
    /**
     * These are indexes into the array from getCompoundDrawables, which lists left, top, right and
     * bottom in that order.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    public OnClickEditText(Context context) {
        super(context);
    }

    public OnClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnClickEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private DrawableLeftListener mLeftListener;

    private DrawableRightListener mRightListener;

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (mRightListener != null) {
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    // A right hit is any x from the view width minus the drawable width up to the
                    // edge. For a 300px view and a 40px icon, x from 260 counts. Padding is not
                    // subtracted.
                    if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                        mRightListener.onDrawableRightClick(this);
                        break;
                    }
                }
                if (mLeftListener != null) {
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                        mLeftListener.onDrawableLeftClick(this);
                        break;
                    }
                }

            // The up case falls through to here when no listener took the tap, so normal
            // text-field handling still runs.
            default:
                consumed = super.onTouchEvent(event);
                break;
        }
        return consumed;
    }

    public interface DrawableLeftListener {
        public void onDrawableLeftClick(View view);
    }

    public interface DrawableRightListener {
        public void onDrawableRightClick(View view);
    }
}
