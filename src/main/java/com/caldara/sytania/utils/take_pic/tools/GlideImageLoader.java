package com.caldara.sytania.utils.take_pic.tools;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The picture loader handed to GalleryFinal's picker.
 */
public class GlideImageLoader implements ImageLoader {
}
