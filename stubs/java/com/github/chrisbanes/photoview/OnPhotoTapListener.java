// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener of the PhotoView library (not served by any registry).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** A tap on the shown picture; x and y are fractions (0..1) of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
