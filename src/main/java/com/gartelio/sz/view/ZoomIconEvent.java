/*
 * Connects a corner icon's touch sequence to the DrawView. Press and release report the start and
 * end of a zoom to the view's listener, and each move in between is handed to the view to apply to
 * the current sticker.
 */
package com.gartelio.sz.view;

import android.view.MotionEvent;

import com.gartelio.sz.DrawView;

/**
 * Dragging this icon zooms and rotates the current sticker about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(DrawView stickerView, MotionEvent event) {
        // The listener is used without a null check, so one must be set on the DrawView before
        // this icon can be pressed.
        stickerView.getOnStickerOperationListener().onStickerZoomStart(stickerView.getCurrentSticker());
    }

    @Override
    public void onActionMove(DrawView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(DrawView stickerView, MotionEvent event) {
        stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
    }
}
