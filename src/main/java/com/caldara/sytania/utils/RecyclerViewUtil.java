package com.caldara.sytania.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Scrolls a list so that a given position ends up at the top. Add getListener() to the list: when
 * the position is below the visible rows, the first scroll brings it into view and the listener
 * then moves it to the top.
 */
public class RecyclerViewUtil {
    private LinearLayoutManager mLayoutManager;
    private XRecyclerView mRecyclerView;
    private boolean move = false;
    private int mIndex = 0;

    public RecyclerViewUtil(LinearLayoutManager layoutManager, XRecyclerView recyclerView) {
        this.mLayoutManager = layoutManager;
        this.mRecyclerView = recyclerView;
    }

    public void moveToPosition(int n) {
        mIndex = n;
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
            move = true;
        }
    }

    public RecyclerView.OnScrollListener getListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    int n = mIndex - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecyclerView.getChildCount()) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                }
            }
        };
    }
}
