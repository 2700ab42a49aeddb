package com.caldara.sytania.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Vertical layout of a header (id_stickynavlayout_topview), a tab bar (id_tab_indicator) and a
 * pager (id_stickynavlayout_viewpager). Dragging up first scrolls the header away until the tab
 * bar sticks at the top, with the pager filling the rest; dragging down brings the header back
 * once the shown page is at its top. The listener gets how much of the header is hidden, 0..100.
 */
public class StickyNavLayout extends LinearLayout {
    private View mTop;
    private View mNav;
    private ViewPager mViewPager;
    private CircleImageView mImageButton;
    private ShowViewPercentListenter mListener;
    private int mTopHeight;
    private int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public interface ShowViewPercentListenter {
        void getPercent(int percent);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_tab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        mImageButton = (CircleImageView) findViewById(R.id.iv_user_icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pager gets the whole height below the tab bar, so it fills the screen once the
        // header has gone.
        int pagerHeight = getMeasuredHeight() - mNav.getMeasuredHeight();
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        if (params.height != pagerHeight) {
            params.height = pagerHeight;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        mTopHeight = mTop.getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), mTopHeight + mNav.getMeasuredHeight() + pagerHeight);
    }

    /** Height of the header. */
    public int getViewHeight() {
        return mTop.getMeasuredHeight();
    }

    /** Sets the listener told how much of the header is scrolled away. */
    public void getShowViewPercentListenter(ShowViewPercentListenter listener) {
        mListener = listener;
    }

    /** The avatar inside the header. */
    public CircleImageView getImageButton() {
        return mImageButton;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                if (Math.abs(dy) > mTouchSlop) {
                    boolean topShown = getScrollY() < mTopHeight;
                    if ((dy < 0 && topShown) || (dy > 0 && getScrollY() > 0 && !pageCanScrollUp())) {
                        mDragging = true;
                        mLastY = y;
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mLastY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = y;
                }
                if (mDragging) {
                    scrollBy(0, (int) (mLastY - y));
                    mLastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, mTopHeight)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null && mTopHeight > 0) mListener.getPercent(t * 100 / mTopHeight);
    }

    /** Whether the page shown in the pager can still scroll up. */
    private boolean pageCanScrollUp() {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View page = mViewPager.getChildAt(i);
            if (page.getLeft() == mViewPager.getScrollX() && canScrollUp(page)) return true;
        }
        return false;
    }

    private static boolean canScrollUp(View v) {
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) return true;
            }
        }
        return false;
    }
}
