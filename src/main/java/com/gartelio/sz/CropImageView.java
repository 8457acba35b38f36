/*
 * Shows a bitmap unscaled at the view's top-left corner, shades everything outside a rectangular
 * crop box, and lets one side of the box be dragged at a time. setBitmap resets the box to the
 * whole bitmap. onTouchEvent picks a side on ACTION_DOWN through getDragEdge, then feeds
 * whole-pixel deltas to updateCropRect on each move. getCroppedBitmap copies the boxed pixels.
 * Because the bitmap is drawn at (0, 0) with no scaling, touch coordinates, mCropRect and bitmap
 * pixels all share one coordinate space.
 */
package com.gartelio.sz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private Bitmap mBitmap;
    /**
     * Crop box in bitmap pixels, null until a non-null bitmap is set; updateCropRect keeps 0 <=
     * left < right <= width and 0 <= top < bottom <= height.
     */
    private Rect mCropRect;
    private Paint mCropPaint;
    private Paint mOverlayPaint;
    /**
     * Reference point for move deltas, set on ACTION_DOWN.
     */
    private float mLastX, mLastY;

    // 定义拖拽边角的常量
    private static final int DRAG_NONE = 0;
    private static final int DRAG_LEFT = 1;
    private static final int DRAG_TOP = 2;
    private static final int DRAG_RIGHT = 3;
    private static final int DRAG_BOTTOM = 4;
    private int mDragEdge = DRAG_NONE; // 当前拖拽边

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCropPaint = new Paint();
        mCropPaint.setColor(Color.WHITE);
        mCropPaint.setStyle(Paint.Style.STROKE);
        mCropPaint.setStrokeWidth(5);

        mOverlayPaint = new Paint();
        mOverlayPaint.setColor(Color.parseColor("#80000000")); // 透明黑色
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        if (mBitmap != null) {
            // A new bitmap resets the box to cover it fully. A null bitmap leaves the old box in
            // place, and onDraw and getCroppedBitmap then skip it.
            mCropRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // The four shades tile the area outside the box without overlap: full-height strips
            // left and right, then strips above and below that span only the box width, so no
            // region is darkened twice.
            canvas.drawBitmap(mBitmap, 0, 0, null);
            // 绘制阴影
            canvas.drawRect(0, 0, mCropRect.left, mBitmap.getHeight(), mOverlayPaint); // 左侧阴影
            canvas.drawRect(mCropRect.right, 0, mBitmap.getWidth(), mBitmap.getHeight(), mOverlayPaint); // 右侧阴影
            canvas.drawRect(mCropRect.left, 0, mCropRect.right, mCropRect.top, mOverlayPaint); // 上方阴影
            canvas.drawRect(mCropRect.left, mCropRect.bottom, mCropRect.right, mBitmap.getHeight(), mOverlayPaint); // 下方阴影

            // 绘制裁剪框
            canvas.drawRect(mCropRect, mCropPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragEdge = getDragEdge(x, y); // 设置拖拽边角
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A press that missed every side leaves DRAG_NONE, so moves do nothing until the
                // next ACTION_DOWN.
                if (mDragEdge != DRAG_NONE) {
                    // Deltas are per event in whole pixels. The last point advances only by what
                    // was applied, so the fractions of slow moves add up instead of being dropped.
                    int dx = (int) (x - mLastX), dy = (int) (y - mLastY);
                    updateCropRect(dx, dy); // 更新裁剪框
                    // With 0.6 px steps, the first move gives dx = 0 and mLastX stays. At 1.2 px
                    // dx = 1 and mLastX rises by 1, carrying the 0.2 forward.
                    mLastX += dx;
                    mLastY += dy;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                mDragEdge = DRAG_NONE;
                break;
        }
        // Returning true, above all for ACTION_DOWN, keeps the later MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    private int getDragEdge(float x, float y) {
        // 判断触摸点是否在裁剪框的边上
        if (mCropRect == null) return DRAG_NONE; // no bitmap set yet
        // Each test looks at one coordinate only and the first match wins in the order left,
        // right, top, bottom. A touch within 20 px of the line x = left counts at any height, and
        // near a corner the vertical side is chosen.
        if (Math.abs(x - mCropRect.left) < 20) return DRAG_LEFT;
        if (Math.abs(x - mCropRect.right) < 20) return DRAG_RIGHT;
        if (Math.abs(y - mCropRect.top) < 20) return DRAG_TOP;
        if (Math.abs(y - mCropRect.bottom) < 20) return DRAG_BOTTOM;
        return DRAG_NONE;
    }

    private void updateCropRect(float dx, float dy) {
        switch (mDragEdge) {
            // With right = 300, dragging the left side from 0 by +350 gives 350, which is cut back
            // to 299, so the width stays at least 1.
            case DRAG_LEFT:
                // Rect fields are int; onTouchEvent passes whole-pixel deltas, so none is cut.
                mCropRect.left += dx;
                if (mCropRect.left < 0) mCropRect.left = 0; // 限制在左边界
                if (mCropRect.left >= mCropRect.right) mCropRect.left = mCropRect.right - 1; // 避免左边大于或等于右边
                break;
            case DRAG_TOP:
                mCropRect.top += dy;
                if (mCropRect.top < 0) mCropRect.top = 0; // 限制在上边界
                if (mCropRect.top >= mCropRect.bottom) mCropRect.top = mCropRect.bottom - 1; // 避免上边大于或等于下边
                break;
            case DRAG_RIGHT:
                mCropRect.right += dx;
                if (mCropRect.right > mBitmap.getWidth()) mCropRect.right = mBitmap.getWidth(); // 限制在右边界
                if (mCropRect.right <= mCropRect.left) mCropRect.right = mCropRect.left + 1; // 确保右边大于左边
                break;
            case DRAG_BOTTOM:
                mCropRect.bottom += dy;
                if (mCropRect.bottom > mBitmap.getHeight()) mCropRect.bottom = mBitmap.getHeight(); // 限制在下边界
                if (mCropRect.bottom <= mCropRect.top) mCropRect.bottom = mCropRect.top + 1; // 确保下边大于上边
                break;
        }
    }

    public Bitmap getCroppedBitmap() {
        if (mBitmap != null && mCropRect != null) {
            // updateCropRect keeps the box inside the bitmap with a width and height of at least
            // 1, which is the region createBitmap needs.
            return Bitmap.createBitmap(mBitmap, mCropRect.left, mCropRect.top, mCropRect.width(), mCropRect.height());
        }
        return null; // 没有图片或裁剪框时返回null
    }
}
