package com.caldara.sytania.discovery.news_material.release;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid manager of the picture grids on the release forms (tips and article covers).
 */
public class FixGridLayoutManager extends GridLayoutManager {
    public FixGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
