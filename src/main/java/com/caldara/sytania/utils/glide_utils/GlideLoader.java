/*
 * Loads images for the infinite-indicator carousel through Glide, and only String sources are
 * loaded; any other res type leaves the view untouched. Both branches use the same white
 * placeholder and error color, center crop, cross-fade, source disk caching and high priority. The
 * width and height from the second constructor add a fixed decode size only when both are
 * non-zero.
 */
package com.caldara.sytania.utils.glide_utils;

import android.content.Context;
import android.widget.ImageView;

import cn.lightsky.infiniteindicator.loader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldara.sytania.R;

public class GlideLoader implements ImageLoader {
    /**
     * Zero in either field means no size override.
     */
    int width  = 0;
    int height = 0;

    public GlideLoader() {}

    public GlideLoader(int width, int height) {
        this.width  = width;
        this.height = height;
    }

    /**
     * Nothing to prepare here, because each load call starts from Glide.with(context).
     */
    @Override
    public void initLoader(Context context) {

    }


    @Override
    public void load(Context context, ImageView targetView, Object res) {

        if (res instanceof String ) {

            // For example, GlideLoader(720, 0) still takes this branch because height is zero.
            if (width == 0 || height == 0) {
                Glide.with(context)
                        .load((String) res)
                        .error(R.color.white_h2)
                        .placeholder(R.color.white_h2)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .priority(Priority.HIGH)
                        .into(targetView);
            } else {

                Glide.with(context)
                        .load((String) res)
                        .error(R.color.white_h2)
                        .placeholder(R.color.white_h2)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(width, height)
                        .priority(Priority.HIGH)
                        .into(targetView);
            }
        }
    }
}
