// Stand-in for com.github.chrisbanes.photoview.OnViewTapListener of the PhotoView library (not served by any registry).
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    /** A tap anywhere on the view; x and y in the view's pixels. */
    void onViewTap(View view, float x, float y);
}
