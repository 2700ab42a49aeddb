/*
 * Puts a full-size ViewPager under a translucent bottom bar that holds a title and one dot per
 * added page. The pager's adapter creates an ImageView for each position on demand and maps it
 * back to a page by modulo, so every repeat shares the same Page and dot. A Handler runnable
 * advances one page every INTERVAL ms between start and stop, or until the view is detached. Page
 * selections recolour the dots and are relayed to an optional outer listener.
 */
package com.caldara.sytania.views.vertical_viewpager.InfiniteIndicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.loader.ImageLoader;
import cn.lightsky.infiniteindicator.page.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：一页一张图（由ImageLoader加载），底部一行标题和页码圆点，定时翻页。
 * 无限模式下页数是张数的300倍，从中间开始，第n页显示第 n % 张数 张。
 */
public class InfiniteIndicatorLayout extends RelativeLayout {
    /**
     * The only value; setPosition applies the same layout whatever it is given.
     */
    public enum IndicatorPosition {Right_Bottom}

    /**
     * Milliseconds between automatic page advances.
     */
    private static final long INTERVAL = 4000;
    private final List<Page> pages = new ArrayList<>();
    private final ViewPager pager;
    private final TextView title;
    private final LinearLayout dots;
    /**
     * Bound to the looper of the thread that creates the view, so the auto-advance runs there.
     */
    private final Handler handler = new Handler();
    private ImageLoader imageLoader;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean infinite;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every time, so with zero or one page it keeps ticking without moving.
            if (pages.size() > 1) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            handler.postDelayed(this, INTERVAL);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Example: 5 pages in infinite mode gives 1500 positions; a single page never repeats.
            return infinite && pages.size() > 1 ? pages.size() * 300 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: position 752 with 5 pages is index 2. Click listeners receive this index,
            // not the pager position.
            final int index = position % pages.size();
            final Page page = pages.get(index);
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // While no loader is set, the ImageView is added without an image.
            if (imageLoader != null) imageLoader.load(getContext(), view, page.res);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page.onPageClickListener != null) page.onPageClickListener.onPageClick(index, page);
                }
            });
            container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new
            // page lists and infinite toggles show at once.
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
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = dp(6);
        bar.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        bar.addView(dots);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Rounds to the nearest pixel.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void showDot(int position) {
        // The modulo runs only inside the loop, so having no dots never divides by zero. The cast
        // relies on the GradientDrawable backgrounds that addPages gives each dot.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground())
                    .setColor(i == position % dots.getChildCount() ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // initLoader runs as soon as the loader is set.
        imageLoader.initLoader(getContext());
    }

    /** 页码圆点的位置：Right_Bottom 在底部标题的右边。 */
    public void setPosition(IndicatorPosition position) {
        ((LinearLayout) dots.getParent()).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    /**
     * Receives raw pager positions, which in infinite mode run up to 300 times the page count
     * rather than being page indexes.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        // Changes getCount, which reads infinite live.
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void addPages(ArrayList<Page> list) {
        if (list == null) return;
        for (Page page : list) {
            pages.add(page);
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            // One dot per page, 6dp wide with 3dp on each side.
            dots.addView(dot, params);
        }
        adapter.notifyDataSetChanged();
        // 无限模式从中间一页（页数的倍数）开始，这样往前也能翻
        int start = adapter.getCount() > pages.size() ? adapter.getCount() / 2 / pages.size() * pages.size() : 0;
        // Example: 5 pages in infinite mode gives 1500 / 2 / 5 * 5 = 750, which shows page 0. An
        // empty or non-infinite list starts at 0.
        pager.setCurrentItem(start, false);
        showDot(start);
        // The title comes from the first page's data; nothing in this class updates it on page
        // changes.
        if (!pages.isEmpty()) setTitle(pages.get(0).data);
    }

    public void removeAllPage(ArrayList<Page> list) {
        // Auto-advance stays off until start is called again.
        stop();
        if (list != null) pages.removeAll(list);
        while (dots.getChildCount() > pages.size()) dots.removeViewAt(dots.getChildCount() - 1);
        adapter.notifyDataSetChanged();
    }

    public void start() {
        // Clearing first keeps repeated start calls from queueing several runnables and advancing
        // faster.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so the handler stops advancing a pager that is off screen.
        stop();
        super.onDetachedFromWindow();
    }
}
