package com.gartelio.sz.view;

import android.view.MotionEvent;

import com.gartelio.sz.DrawView;

/**
 * Flips the current sticker when the icon is released: direction 1 horizontally, 2 vertically.
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public void onActionDown(DrawView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(DrawView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(DrawView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
