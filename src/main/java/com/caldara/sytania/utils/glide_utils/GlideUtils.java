/*
 * Static helpers that start a Glide load into an ImageView from a URL string, a local File or a
 * resource id, and each sets its own placeholder, error image and crop. Most take the Glide
 * context from the view itself. The two-argument String LoadPhotoRound uses the context from
 * ContextUtil instead and loads only on the main thread. LoadPhotoWithCacheSource is the only one
 * that sets a disk cache strategy; the others keep Glide's default. Two methods add rounded
 * corners through GlideRoundTransform.
 */
package com.caldara.sytania.utils.glide_utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.caldara.sytania.R;
import com.caldara.sytania.utils.ContextUtil;

import java.io.File;

public class GlideUtils {

    /**
     * 缓存原图
     *
     * @param imageView
     * @param url
     */
    public static void LoadPhotoWithCacheSource(ImageView imageView, final String url) {    //加载图片
        // SOURCE keeps the downloaded original on disk, so later loads of the same URL at other
        // sizes can be decoded from it without downloading again.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * @param imageView
     * @param url
     */
    public static void LoadPhoto(ImageView imageView, final String url) {    //加载图片
        // Same request as LoadPhotoWithCacheSource but with no cache strategy, so Glide's default
        // disk caching applies.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }


    /**
     * 灰色默认图
     *
     * @param imageView
     * @param url
     */
    public static void LoadPhotoWithColor(ImageView imageView, final String url) {    //加载图片
        // Differs from LoadPhoto only in using the ic_default_gery image for both the placeholder
        // and the error.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default_gery)
                .error(R.mipmap.ic_default_gery)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * 本地文件加载
     * @param imageView
     * @param file
     */
    public static void LoadPhoto(ImageView imageView, final File file) {
        // A File source is read from local storage, and a file that cannot be decoded ends in the
        // ic_default error image.
        Glide.with(imageView.getContext())
                .load(file)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }


    /**
     * imageView默认大小
     *
     * @param imageView
     * @param id
     */
    public static void LoadPhoto(ImageView imageView, int id) {    //加载图片
        // Overload resolution sends an int here, so a drawable resource id is loaded as a resource
        // and not treated as a URL.
        Glide.with(imageView.getContext())
                .load(id)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * 占位图和错误图都用同一资源
     *
     * @param imageView
     * @param id
     */
    public static void LoadPhotoAllTheSame(ImageView imageView, int id) {    //加载图片
        // The same id is the source, the placeholder and the error image, so the view shows that
        // picture whether the load is pending, done or failed.
        Glide.with(imageView.getContext())
                .load(id)
                .placeholder(id)
                .error(id)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }


    /**
     * defaultPic和errorPic未使用
     *
     * @param imageView
     * @param url
     * @param defaultPic
     * @param errorPic
     */
    public static void LoadPhoto(final ImageView imageView, final String url, int defaultPic, int errorPic) {    //加载图片
        // No placeholder, error image or crop is set, so the view keeps its previous content until
        // the load finishes and then uses its own scale type.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }


    /**
     * 加载圆角
     *
     * @param imageView
     * @param url
     */
    public static void LoadPhotoRound(ImageView imageView, final String url, int dp) {    //加载图片
        // The rounding comes from a GlideRoundTransform built with the view's context and the
        // caller's dp value; the round default image covers loading and failure.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default_round)
                .error(R.mipmap.ic_default_round)
                .centerCrop()
                .transform(new GlideRoundTransform(imageView.getContext(), dp))
                .crossFade()
                .into(imageView);
    }

    /**
     * 仅在主线程加载
     *
     * @param imageView
     * @param url
     */
    public static void LoadPhotoRound(ImageView imageView, final String url) {    //加载图片

        // Glide's into must run on the main thread, so a call from any other thread loads nothing
        // and leaves the view as it was.
        if (Util.isOnMainThread()) {

            // The placeholder is a flat ColorDrawable of gery_h3, and failures show ic_default.
            // The request is tied to the ContextUtil context, not the view's.
            Glide.with(ContextUtil.getContext())
                    .load(url)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(ContextUtil.getContext(), R.color.gery_h3)))
                    .error(R.mipmap.ic_default)
                    .centerCrop()
                    .crossFade()
                    .into(imageView);
        }
    }


    /**
     * int类型
     *
     * @param imageView
     * @param id
     */
    public static void LoadPhotoRound(ImageView imageView, int id) {    //加载图片
        // Same gray placeholder as the String overload, but built from the view's own context; a
        // failed load shows the round default image.
        Context context = imageView.getContext();
        Glide.with(imageView.getContext())
                .load(id)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.gery_h3)))
                .error(R.mipmap.ic_default_round)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }


    /**
     * 加载圆角
     *
     * @param imageView
     */
    public static void LoadPhotoRoundLocation(ImageView imageView) {    //加载图片
        // Always loads the ic_pen resource, passing 100 as the transform's dp value; no
        // placeholder or error image is set.
        Glide.with(imageView.getContext())
                .load(R.mipmap.ic_pen)
                .centerCrop()
                .transform(new GlideRoundTransform(imageView.getContext(), 100))
                .crossFade()
                .into(imageView);
    }
}
