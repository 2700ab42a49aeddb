package com.caldara.sytania.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Scrolls a list so that one row sits at its top. A row below the screen is first scrolled into
 * view; the scroll listener then moves it up to the top.
 */
public class RecyclerViewUtil {
    private LinearLayoutManager mLinearLayoutManager;
    private XRecyclerView mRecyclerView;
    private boolean move = false;
    private int mIndex = 0;

    public RecyclerViewUtil(LinearLayoutManager linearLayoutManager, XRecyclerView recyclerView) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.mRecyclerView = recyclerView;
    }

    public RecyclerView.OnScrollListener getListener() {
        return listener;
    }

    public void moveToPosition(int n) {
        mIndex = n;
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // The row only comes into view at the bottom; onScrolled finishes the move.
            mRecyclerView.scrollToPosition(n);
            move = true;
        }
    }

    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(n).getTop();
                    mRecyclerView.scrollBy(0, top);
                }
            }
        }
    };
}
