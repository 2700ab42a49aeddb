package com.caldara.sytania.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal Image Loader display options.
 */
public class InitImageLoader {

    /**
     * Shows the given drawable while loading, for an empty url and on failure; caches in memory and
     * on disk.
     */
    public static DisplayImageOptions squareOptions(int defaultImage) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
