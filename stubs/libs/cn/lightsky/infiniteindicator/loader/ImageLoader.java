// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator, not served): loads a page's picture into its ImageView.
package cn.lightsky.infiniteindicator.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void initLoader(Context context);

    void load(Context context, ImageView targetView, Object res);
}
