package com.gartelio.sz.view;

import android.view.MotionEvent;

import com.gartelio.sz.DrawView;

/**
 * What a corner icon of the current sticker does while it is pressed, moved and released.
 */
public interface StickerIconEvent {
    void onActionDown(DrawView stickerView, MotionEvent event);

    void onActionMove(DrawView stickerView, MotionEvent event);

    void onActionUp(DrawView stickerView, MotionEvent event);
}
