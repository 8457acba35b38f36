// Stand-in for com.lcw.library.imagepicker.ImagePicker of the ImagePicker library (not served by any registry):
// the builder chain the app calls, and start/starts, which open activity.ImagePickerActivity for a result.
// showCamera, showVideo and setSingleType are taken but the screen offers pictures only, with no camera
// (every caller asks for exactly that).
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public final class ImagePicker {

    /** The result's ArrayList<String> of the chosen pictures' paths, in the order they were ticked. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    /** The result's String: {@link #ERASE} or {@link #IMPORT}, after the button that confirmed. */
    public static final String EXTRA_ERASE = "cachu";
    public static final String ERASE = "cachu";
    public static final String IMPORT = "bcachu";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title;
    private boolean showImage = true;
    private boolean filterGif;
    private int maxCount = 1;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isFilterGif() {
        return filterGif;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    /** The same as {@link #start}; the app's callers use both names. */
    public void starts(Activity activity, int requestCode) {
        start(activity, requestCode);
    }
}
