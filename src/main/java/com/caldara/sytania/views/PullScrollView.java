/*
 * Turns a downward drag at the top of the scroll into header growth. onInterceptTouchEvent claims
 * the gesture once the finger passes touch slop at scroll position 0. onTouchEvent then turns half
 * the finger travel into extra header height through setStretch. On release the listener hears the
 * final height and, past the threshold, is asked to refresh while the header stays stretched.
 * Without a header every touch goes straight to ScrollView.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView whose header picture stretches when the content is pulled down at the top. Letting
 * go after a pull of at least REFRESH_DP asks the listener to refresh; the header stays stretched
 * until stopRefresh.
 */
public class PullScrollView extends ScrollView {
    /**
     * The header grows by half the finger travel, so a 200 px drag stretches it 100 px.
     */
    private static final float PULL_RATIO = 0.5f;
    /**
     * Converted with screen density on release: at density 3 the pull must reach 180 px, which is
     * 360 px of finger travel.
     */
    private static final int REFRESH_DP = 60;

    private ImageView mHeader;
    private OnTurnListener mOnTurnListener;
    private int mTouchSlop;
    /**
     * mDownY is where the gesture began, mLastY is the previous move and mStartY is where pulling
     * began; the pull is measured from mStartY.
     */
    private float mDownY, mLastY, mStartY;
    /**
     * mStretched is true while the header's original sizes below are saved and not yet restored.
     */
    private boolean mPulling, mStretched;
    /**
     * The measured height and the layout-param height saved at the first stretch; the param value,
     * such as WRAP_CONTENT, is what gets restored.
     */
    private int mHeaderHeight, mHeaderParamHeight;

    public interface OnTurnListener {
        void onPull(float scrollBottom);

        void onUp(float scrollBottom);

        void onRefresh();
    }

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(ImageView header) {
        mHeader = header;
    }

    public void setOnTurnListener(OnTurnListener onTurnListener) {
        mOnTurnListener = onTurnListener;
    }

    /** Ends a refresh: the header goes back to its own height. */
    public void stopRefresh() {
        setStretch(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs on every event so ScrollView keeps its own drag tracking.
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mHeader != null
                && getScrollY() == 0 && ev.getY() - mDownY > mTouchSlop) {
            // Claims the move only at the top and only beyond touch slop downward, so taps on
            // children still get through.
            return true;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeader == null) return super.onTouchEvent(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulling starts only when the content is at its top and the finger moves down;
                // mStartY is the position just before that move.
                if (!mPulling && getScrollY() == 0 && y > mLastY) {
                    mPulling = true;
                    mStartY = mLastY;
                }
                mLastY = y;
                if (mPulling) {
                    float pull = (y - mStartY) * PULL_RATIO;
                    // Dragging back above the start ends the pull and restores the header, and the
                    // move then goes to ScrollView to scroll normally.
                    if (pull <= 0) {
                        mPulling = false;
                        setStretch(0);
                        break;
                    }
                    setStretch((int) pull);
                    // onPull gets the header's full current height, which is its saved height plus
                    // the pull.
                    if (mOnTurnListener != null) mOnTurnListener.onPull(mHeaderHeight + pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    float pull = (y - mStartY) * PULL_RATIO;
                    if (mOnTurnListener != null) mOnTurnListener.onUp(mHeaderHeight + pull);
                    // Without a listener nothing can refresh, so the header snaps back even after
                    // a long pull.
                    if (pull >= REFRESH_DP * getResources().getDisplayMetrics().density && mOnTurnListener != null) {
                        mOnTurnListener.onRefresh();
                    } else {
                        setStretch(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Makes the header its own height plus stretch pixels; 0 gives it back its own size. */
    private void setStretch(int stretch) {
        if (mHeader == null) return;
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        if (stretch > 0) {
            // Saved once per stretch, so later calls add to the original height and not to the
            // already stretched one.
            if (!mStretched) {
                mStretched = true;
                mHeaderHeight = mHeader.getHeight();
                mHeaderParamHeight = params.height;
            }
            params.height = mHeaderHeight + stretch;
        } else if (mStretched) {
            mStretched = false;
            params.height = mHeaderParamHeight;
        } else {
            // Already at normal size, so there is nothing to reapply.
            return;
        }
        mHeader.setLayoutParams(params);
    }
}
