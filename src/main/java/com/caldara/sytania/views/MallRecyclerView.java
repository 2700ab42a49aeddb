package com.caldara.sytania.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that takes the full height of its rows, so it can sit inside another scrolling list
 * (the header of Activity_Media_Choose) without scrolling on its own.
 */
public class MallRecyclerView extends RecyclerView {

    public MallRecyclerView(Context context) {
        super(context);
    }

    public MallRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
