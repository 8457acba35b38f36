package com.gartelio.sz.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A corner icon of the current sticker. position: 0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right; DrawView centres the icon on that corner and hands presses on it to its event.
 */
public class BitmapStickerIcon {
    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public void draw(Canvas canvas, float x, float y) {
        int r = getWidth() / 2;
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }
}
