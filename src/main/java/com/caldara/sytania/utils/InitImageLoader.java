package com.caldara.sytania.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options of the shared ImageLoader.
 */
public class InitImageLoader {

	/** The placeholder shows while loading, for an empty address and on failure; cached in memory and on disk. */
	public static DisplayImageOptions squareOptions(int placeholder) {
		return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
