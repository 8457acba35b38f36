// Stand-in for com.lcw.library.imagepicker.utils.ImageLoader of the ImagePicker library (not served by any registry):
// how the picker's screen loads its thumbnails.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
