package com.gartelio.sz.sign;

import android.graphics.Bitmap;

public class BitmapUtils {
    /**
     * The bitmap scaled to width × height; a size of 0 or less (a view not yet laid out) gives
     * the bitmap back unscaled.
     */
    public static Bitmap createScaleBitmap(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
