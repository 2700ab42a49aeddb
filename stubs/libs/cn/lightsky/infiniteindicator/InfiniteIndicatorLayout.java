// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator, not served): a looping, auto-scrolling banner of slides with a title line and page dots.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicatorLayout extends RelativeLayout {
    public enum IndicatorPosition {Center_Bottom}

    public interface ViewPagerActionDownListener {
        void viewPagerActionDown(float y);
    }

    private static final long INTERVAL = 3000;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private final TextView title;
    private final LinearLayout bar, dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPagerActionDownListener actionDownListener;
    private boolean autoScroll, stopScrollWhenTouch;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            handler.postDelayed(this, INTERVAL);
        }
    };

    // Past one slide the pages run on and on; page n shows slide n % count.
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size() > 1 ? Integer.MAX_VALUE / 2 : sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position % sliders.size()).getView();
            container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bar = new LinearLayout(context);
        bar.setVisibility(GONE);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = dp(6);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        bar.addView(title);
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER_HORIZONTAL);
        bar.addView(dots);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                showDot(position);
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        View dot = new View(getContext());
        dot.setBackground(new ShapeDrawable(new OvalShape()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
        params.setMargins(dp(3), dp(3), dp(3), 0);
        dots.addView(dot, params);
        adapter.notifyDataSetChanged();
        showDot(pager.getCurrentItem());
        bar.setVisibility(VISIBLE);
    }

    public void removeAllSliders() {
        sliders.clear();
        dots.removeAllViews();
        bar.setVisibility(GONE);
        adapter.notifyDataSetChanged();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ShapeDrawable) dots.getChildAt(i).getBackground()).getPaint()
                    .setColor(i == position % dots.getChildCount() ? 0xFFFFFFFF : 0x88FFFFFF);
            dots.getChildAt(i).invalidate();
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        // The argument is ignored and the dots stay centred in the bottom bar. In the
        // InfiniteIndicator library, IndicatorPosition has further values that place the indicator
        // elsewhere.
        dots.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPagerActionDownListener(ViewPagerActionDownListener listener) {
        actionDownListener = listener;
    }

    public void setStopScrollWhenTouch(boolean stop) {
        stopScrollWhenTouch = stop;
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (actionDownListener != null) actionDownListener.viewPagerActionDown(ev.getY());
            if (stopScrollWhenTouch) handler.removeCallbacks(next);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stopScrollWhenTouch && autoScroll) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }
}
