/*
 * Click callback for a RecyclerView item, passing the tapped view and its position.
 */
package com.caldara.sytania.utils;

import android.view.View;

/**
 * recyclerView需要添加的点击事件
 */
public interface RecyclerViewOnClickListener {
    void onItemClick(View view, int position);
}
