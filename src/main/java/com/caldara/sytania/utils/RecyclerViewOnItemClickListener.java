/*
 * Click callback that hands its handler one value typed only as Object.
 */
package com.caldara.sytania.utils;

public interface RecyclerViewOnItemClickListener {
    void onItemClick(Object view);
}
