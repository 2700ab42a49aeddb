// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): the progress style numbers.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
