// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator, not served): told when a banner page is tapped.
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
