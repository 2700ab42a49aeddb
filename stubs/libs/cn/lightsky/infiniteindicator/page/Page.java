// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator, not served): one banner page: its text, its picture source and its click listener.
package cn.lightsky.infiniteindicator.page;

public class Page {
    public String data;
    public Object res;
    public OnPageClickListener onPageClickListener;

    public Page(String data, Object res, OnPageClickListener onPageClickListener) {
        this.data = data;
        this.res = res;
        this.onPageClickListener = onPageClickListener;
    }
}
