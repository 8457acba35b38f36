package com.gartelio.sz.view;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurBuilder {
    /**
     * A blurred copy: shrunk to an eighth and enlarged again with filtering.
     */
    public static Bitmap blur(Context context, Bitmap image) {
        Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / 8),
                Math.max(1, image.getHeight() / 8), true);
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
    }
}
