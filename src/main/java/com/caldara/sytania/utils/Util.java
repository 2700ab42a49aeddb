/*
 * Keeps static references to the four tip views of one list footer and switches which one is
 * visible as paging goes on. setFootLoadTipsInit must run first with the inflated footer, because
 * every other footer method dereferences these fields. Only one footer is tracked at a time, so a
 * later init replaces the views of the earlier one. Also forwards dp conversion and the network
 * check to ScreenUtil and NetworkUtils.
 */
package com.caldara.sytania.utils;

import android.content.Context;
import android.view.View;

/**
 * The load state shown in a list's footer (layout lv_foot), plus small helpers.
 */
public class Util {

    /**
     * Null until setFootLoadTipsInit fills them.
     */
    private static View rl_foot, ll_loading, ll_finish, ll_fail, ll_noinfo;

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dip2px(context, dpValue);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable();
    }

    public static void setFootLoadTipsInit(View view) {
        setFootLoadTipsInit(view, View.VISIBLE);
    }

    /**
     * @param visibility the footer's visibility until the first load
     */
    public static void setFootLoadTipsInit(View view, int visibility) {
        rl_foot = view.findViewById(com.caldara.sytania.R.id.rl_foot);
        ll_loading = view.findViewById(com.caldara.sytania.R.id.ll_loading);
        ll_finish = view.findViewById(com.caldara.sytania.R.id.ll_finish);
        ll_fail = view.findViewById(com.caldara.sytania.R.id.ll_fail);
        ll_noinfo = view.findViewById(com.caldara.sytania.R.id.ll_noinfo);
        rl_foot.setVisibility(visibility);
        // Starts on the finish tip, so an idle footer reads as loaded rather than loading.
        show(ll_finish);
    }

    /** 正在加载 */
    public static void setFootLoadTipsOnScroll() {
        rl_foot.setVisibility(View.VISIBLE);
        show(ll_loading);
    }

    /** 加载完成 */
    public static void setFootLoadTipsSuccess() {
        show(ll_finish);
    }

    /** 加载失败 */
    public static void setFootLoadTipsFail() {
        show(ll_fail);
    }

    /** 没有更多数据 */
    public static void setFootLoadTipsNOMoreInfo() {
        show(ll_noinfo);
    }

    /** 暂无数据: the footer shows nothing */
    public static void setFootLoadTipsNOInfo() {
        show(null);
    }

    private static void show(View shown) {
        // Exactly one tip ends VISIBLE, or none when shown is null; the rest become GONE so they
        // take no space.
        for (View v : new View[]{ll_loading, ll_finish, ll_fail, ll_noinfo}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }
}
