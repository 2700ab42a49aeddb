package com.caldara.sytania.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView used as a list inside a list header (Activity_Media_Choose's suggestions).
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
}
