/*
 * Plugs Glide into the image picker library's ImageLoader interface: it loads images by path into
 * ImageViews and clears Glide's memory cache on request. Both load methods skip the disk and
 * memory caches, so every call decodes the file again and a changed file at the same path shows
 * its new content.
 */
package com.gartelio.sz.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.myapplication.MyApplication;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 图片加载器
 */
public class GlideLoader implements ImageLoader {
    /* API提供加载图片方法，每次加载都会调用此法 */
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }
    /* API提供加载图片方法，预览图片时调用此法 */
    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }
    /* API提供清除内存缓存的方法 */
    @Override
    public void clearMemoryCache() {
        // Uses the application context, so it needs no view. Glide requires clearMemory to run on
        // the main thread.
        Glide.get(MyApplication.getContext()).clearMemory();
    }
}
