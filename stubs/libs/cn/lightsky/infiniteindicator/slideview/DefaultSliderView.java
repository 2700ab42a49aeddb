// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator, not served): a slide that shows just its picture.
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView view = new ImageView(context);
        bindImage(view);
        return view;
    }
}
