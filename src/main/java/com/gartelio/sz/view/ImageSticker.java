package com.gartelio.sz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A picture sticker (a signature): the bitmap at its own size, scaled down to maxWidth when wider.
 * The two ints the callers pass (1 and 0) show no meaning in the code and are not used.
 */
public class ImageSticker extends Sticker {
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ImageSticker(Context context, int unused1, Bitmap bitmap, int unused2, int maxWidth) {
        this.bitmap = bitmap;
        float scale = Math.min(1f, (float) maxWidth / bitmap.getWidth());
        width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        height = Math.max(1, Math.round(bitmap.getHeight() * scale));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
    }
}
