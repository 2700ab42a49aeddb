// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView with pull-to-refresh, load-more at the end, and header/footer views.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = -10001, TYPE_LOAD_MORE = -10002, TYPE_HEADER = -20000, TYPE_FOOTER = -30000;
    private final List<View> headers = new ArrayList<>(), footers = new ArrayList<>();
    private final LinearLayout refreshHeader, loadMoreFooter;
    private final ProgressBar refreshProgress;
    private final TextView refreshText;
    private final int refreshHeight;
    private LoadingListener listener;
    private WrapAdapter wrap;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private float lastY = -1;

    // Every change of the app's adapter redraws the whole wrapped list, so rows never go stale.
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { if (wrap != null) wrap.notifyDataSetChanged(); }
        // Range events become a full redraw, so RecyclerView plays no insert, remove or move
        // animations; the library passes each range on to its wrapping adapter.
        @Override public void onItemRangeChanged(int start, int count) { onChanged(); }
        @Override public void onItemRangeInserted(int start, int count) { onChanged(); }
        @Override public void onItemRangeRemoved(int start, int count) { onChanged(); }
        @Override public void onItemRangeMoved(int from, int to, int count) { onChanged(); }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        // This header is only a spinner and a line of text; the library's refresh header also
        // shows a turning arrow and the time of the last refresh.
        refreshHeader = row(context);
        refreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        refreshProgress.setVisibility(GONE);
        refreshText = new TextView(context);
        refreshText.setText("下拉刷新");
        refreshHeader.addView(refreshProgress);
        refreshHeader.addView(refreshText);
        setRowHeight(refreshHeader, 0);
        loadMoreFooter = row(context);
        loadMoreFooter.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView loading = new TextView(context);
        loading.setText("正在加载...");
        loadMoreFooter.addView(loading);
        setRowHeight(loadMoreFooter, 0);
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    // The same LayoutParams object is kept: RecyclerView keeps the row's ViewHolder in it.
    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.height = height;
        row.setLayoutParams(params);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        observer.onChanged();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) loadMoreComplete();
        observer.onChanged();
    }

    // One plain spinner is drawn for every style.
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Also ignored here; the library switches its load-more footer to the chosen indicator style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headers.add(view);
        observer.onChanged();
    }

    public void addFootView(View view) {
        footers.add(view);
        observer.onChanged();
    }

    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            refreshComplete();
        } else if (pullRefreshEnabled && listener != null && !refreshing) {
            scrollToPosition(0);
            startRefresh();
        }
    }

    private void startRefresh() {
        refreshing = true;
        refreshProgress.setVisibility(VISIBLE);
        refreshText.setText("正在刷新...");
        setRowHeight(refreshHeader, refreshHeight);
        listener.onRefresh();
    }

    public void refreshComplete() {
        // The header closes at once; the library first shows a finished state for a moment and
        // then collapses it.
        refreshing = false;
        refreshProgress.setVisibility(GONE);
        refreshText.setText("下拉刷新");
        setRowHeight(refreshHeader, 0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        setRowHeight(loadMoreFooter, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrap != null) wrap.inner.unregisterAdapterDataObserver(observer);
        wrap = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrap);
    }

    // The list is at its top when the refresh header row is laid out at the top edge.
    private boolean canPull() {
        return pullRefreshEnabled && listener != null && !refreshing && refreshHeader.getParent() == this
                && refreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int pulled = refreshHeader.getLayoutParams().height;
                if (canPull() && (dy > 0 || pulled > 0)) {
                    // The header grows by half the finger's travel; the library divides the travel
                    // by three.
                    pulled = Math.max(0, pulled + (int) (dy / 2));
                    setRowHeight(refreshHeader, pulled);
                    refreshText.setText(pulled > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (pulled > 0) return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (canPull()) {
                    if (refreshHeader.getLayoutParams().height > refreshHeight) startRefresh();
                    else setRowHeight(refreshHeader, 0);
                }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    // Loads more once the last row before the load-more footer is on screen and the list is longer than the screen.
    private void checkLoadMore() {
        LayoutManager lm = getLayoutManager();
        if (listener == null || !loadingMoreEnabled || loadingMore || refreshing || wrap == null || lm == null || lm.getChildCount() == 0)
            return;
        int last = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition()
                : getChildAdapterPosition(lm.getChildAt(lm.getChildCount() - 1));
        if (last >= wrap.getItemCount() - 2 && lm.getItemCount() > lm.getChildCount()) {
            loadingMore = true;
            setRowHeight(loadMoreFooter, ViewGroup.LayoutParams.WRAP_CONTENT);
            listener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        // The refresh header is row 0 even while pulling is off (the app's positions count it).
        private int top() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            return top() + inner.getItemCount() + footers.size() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position-- == 0) return TYPE_REFRESH;
            if (position < headers.size()) return TYPE_HEADER - position;
            position -= headers.size();
            if (position < inner.getItemCount()) return inner.getItemViewType(position);
            position -= inner.getItemCount();
            return position < footers.size() ? TYPE_FOOTER - position : TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view;
            if (type == TYPE_REFRESH) view = refreshHeader;
            else if (type == TYPE_LOAD_MORE) view = loadMoreFooter;
            else if (type <= TYPE_FOOTER) view = footers.get(TYPE_FOOTER - type);
            else if (type <= TYPE_HEADER) view = headers.get(TYPE_HEADER - type);
            else return inner.onCreateViewHolder(parent, type);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int p = position - top();
            if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p, payloads);
        }
    }
}
