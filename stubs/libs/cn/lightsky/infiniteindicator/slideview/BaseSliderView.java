// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator, not served): one banner slide: a picture URL, how it is scaled, a click listener and a bundle of extras.
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {
    public enum ScaleType {CenterCrop}

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    private final Bundle bundle = new Bundle();
    private String url;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** A new view for this slide each time (a looping banner can show one slide on two pages). */
    public abstract View getView();

    protected void bindImage(ImageView view) {
        if (scaleType == ScaleType.CenterCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (url != null) Glide.with(context).load(url).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSliderClick(BaseSliderView.this);
            }
        });
    }
}
