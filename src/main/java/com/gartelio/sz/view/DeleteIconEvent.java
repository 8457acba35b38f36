/*
 * Icon event handler for a DrawView that removes the current sticker when the touch is released;
 * the press and move callbacks do nothing.
 */
package com.gartelio.sz.view;

import android.view.MotionEvent;

import com.gartelio.sz.DrawView;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(DrawView stickerView, MotionEvent event) {
        // 处理按下事件
    }

    @Override
    public void onActionUp(DrawView stickerView, MotionEvent event) {
        // 处理抬起事件，删除当前贴纸
        stickerView.removeCurrentSticker();
    }

    @Override
    public void onActionMove(DrawView stickerView, MotionEvent event) {
        // 处理移动事件
    }
}
