/*
 * Draws a bitmap scaled to fit and centred in the view, shades everything outside a crop box, and
 * decorates the box with corner brackets and mid-side bars. A touch either resizes the box by a
 * side or corner that getActiveEdge picks and updateCropRect applies, or drags the whole box. Both
 * work from per-event deltas against lastTouchPoint and clamp to the view bounds, not to the
 * image. onDraw rebuilds the fit matrix on each draw and creates cropRect on the first draw after
 * setImageBitmap clears it. getCroppedBitmap maps the box back through that matrix, so it returns
 * null until a draw has happened. An OnTouchListener hears when each gesture starts and ends.
 */
package com.gartelio.sz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class CustomImageCropView extends View {
    // 裁剪框的绘制参数
    private float extendLength = 100; // 角线延伸长度
    private Paint borderPaint;        // 边框画笔
    private Paint cornerPaint;        // 角度线画笔
    private Paint linePaint;          // 中点线段画笔
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_TOP = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 3;
    public static final int CORNER_TOP_LEFT = 4;
    public static final int CORNER_TOP_RIGHT = 5;
    public static final int CORNER_BOTTOM_LEFT = 6;
    public static final int CORNER_BOTTOM_RIGHT = 7;
    /**
     * Touch slop in view pixels. It is the radius of the hit circle around each corner and the
     * half-width of the band along each edge.
     */
    private float touchTolerance = 40;
    /**
     * Holds -1 while no side or corner is held, and otherwise one of the EDGE_ or CORNER_ codes
     * from getActiveEdge; onDraw shows the red border while it is set.
     */
    private int activeEdge = -1;
    /**
     * True while the whole box is being dragged; cleared on ACTION_UP or ACTION_CANCEL.
     */
    private boolean isMoving = false;
    /**
     * Position of the previous event. It is created on ACTION_DOWN and updated after every move,
     * so deltas are per event.
     */
    private PointF lastTouchPoint;
    /**
     * Smallest box size, in view pixels, that resizing allows.
     */
    private float minCropWidth = 100;
    private float minCropHeight = 100;
    private float initialCropWidth;
    private float initialCropHeight;
    private float cornerRadius;
    /**
     * Length of the bar drawn centred on each side of the box.
     */
    private float lineLength;
    /**
     * Crop box in view coordinates, null until the first onDraw after a bitmap is set.
     */
    private RectF cropRect;
    private Paint overlayPaint;
    private Paint activeBorderPaint;
    /**
     * Bitmap-to-view transform that every onDraw with a bitmap rebuilds; getCroppedBitmap inverts
     * it.
     */
    private Matrix matrix;
    private Bitmap bitmap;
    private OnTouchListener onTouchListener;
    private Bitmap blurredBitmap; // 用于存储模糊处理后的Bitmap

    /**
     * onTouchStart fires on every ACTION_DOWN, and onTouchEnd fires on ACTION_UP or ACTION_CANCEL.
     */
    public interface OnTouchListener {
        void onTouchStart();
        void onTouchEnd();
    }

    public CustomImageCropView(Context context) {
        super(context);
        init();
    }

    public CustomImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomImageCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        matrix = new Matrix();
        
        // 1. 边框为深色半透明
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#96000000")); // 半透明黑色
        DisplayMetrics metrics =getResources().getDisplayMetrics();
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);

        // 圆角半径
        cornerRadius =0;
        
        // 2. 角度画笔
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.parseColor("#F5F5F5"));
        // Converts 3 dp into pixels for the screen density, giving 9 px at density 3; the corner
        // brackets and side bars share this width.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);

        cornerPaint.setStrokeWidth(strokeWidth);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);

        // 中点线段长度
         lineLength = 150;

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#F5F5F5"));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor("#96000000"));
        // SRC_OVER is the ordinary blending, so the shade darkens whatever lies beneath it.
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // Copies borderPaint's width and style and changes only the colour, which is used while a
        // side or corner is held.
        activeBorderPaint = new Paint(borderPaint);
        activeBorderPaint.setColor(Color.parseColor("#FF0000"));
    }

    /**
     * Takes this class's own OnTouchListener, so it overloads rather than overrides
     * View.setOnTouchListener. Passing null stops the callbacks.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        this.onTouchListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            // 初始化模糊Bitmap
            this.blurredBitmap = BlurBuilder.blur(getContext(), bitmap); // 使用BlurBuilder类处理模糊
        }
        cropRect = null; // the next draw makes the box for this bitmap
        // requestLayout is needed because onMeasure reports a different size with a bitmap than
        // without one.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a bitmap, the view takes the full size each spec offers, whatever its mode. Without
        // one, it shrinks to the suggested minimum.
        if (bitmap != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // 计算缩放比例
            float scale = Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight);

            // 重置矩阵并应用缩放
            matrix.reset();
            // The smaller ratio fits the whole bitmap inside the view and leaves bars on the other
            // axis. Scaling before translating keeps dx and dy in view pixels.
            matrix.postScale(scale, scale);

            // 计算居中后的位置
            float dx = (viewWidth - bitmapWidth * scale) / 2;
            // For example, a 2000×1000 bitmap in a 1080×1920 view has scale 0.54, dx = 0 and
            // dy = (1920 - 540) / 2 = 690.
            float dy = (viewHeight - bitmapHeight * scale) / 2;

            // 应用平移
            matrix.postTranslate(dx, dy);

            // 绘制缩放后居中的图片
            canvas.drawBitmap(bitmap, matrix, null);

            // 计算图片实际显示区域
            float displayedBitmapWidth = bitmapWidth * scale;
            float displayedBitmapHeight = bitmapHeight * scale;
            float displayLeft = dx;
            float displayTop = dy;

            // 初始化裁剪框（确保只在图片显示区域内）
            if (cropRect == null) {
                // defaultWidth only feeds initialCropWidth; the box itself spans the full
                // displayed image width, 0 to 1080 in the example.
                float defaultWidth = Math.min(displayedBitmapWidth, viewWidth);
                float defaultHeight = 250;

                float left = displayLeft;
                // A 250 px band is centred on the image and never placed above the view top. In
                // that example, 690 + (540 - 250) / 2 = 835.
                float top = Math.max(displayTop + (displayedBitmapHeight - defaultHeight) / 2, 0);

                // 确保最小宽高
                defaultWidth = Math.max(defaultWidth, minCropWidth);
                // 250 already exceeds minCropHeight, so this max leaves the height at 250 and the
                // example box runs from 835 to 1085.
                defaultHeight = Math.max(defaultHeight, minCropHeight);

                // 限制裁剪框的位置在图片实际显示区域内
                cropRect = new RectF(
                        left,
                        top,
                        left + displayedBitmapWidth,
                        top + defaultHeight
                );

                // 记录初始尺寸
                initialCropWidth = defaultWidth;
                initialCropHeight = defaultHeight;
            }

            // 1. 绘制圆角矩形裁剪区域和边框
            canvas.save();

            // 创建完整的圆角矩形路径
            Path roundRectPath = new Path();
            // With cornerRadius at 0, each oval collapses to a corner point, so the arcs below
            // trace a plain rectangle clockwise from the top-right corner.
            RectF tr = new RectF(cropRect.right - cornerRadius * 2, cropRect.top, 
                               cropRect.right, cropRect.top + cornerRadius * 2);
            RectF br = new RectF(cropRect.right - cornerRadius * 2, cropRect.bottom - cornerRadius * 2, 
                               cropRect.right, cropRect.bottom);
            RectF bl = new RectF(cropRect.left, cropRect.bottom - cornerRadius * 2, 
                               cropRect.left + cornerRadius * 2, cropRect.bottom);
            RectF tl = new RectF(cropRect.left, cropRect.top, 
                               cropRect.left + cornerRadius * 2, cropRect.top + cornerRadius * 2);

            // 顺时针绘制路径
            roundRectPath.arcTo(tr, 270, 90);
            roundRectPath.arcTo(br, 0, 90);
            roundRectPath.arcTo(bl, 90, 90);
            roundRectPath.arcTo(tl, 180, 90);
            roundRectPath.close();

            // 裁剪区域外绘制半透明遮罩
            canvas.clipPath(roundRectPath, Region.Op.DIFFERENCE);
            // Clipping with DIFFERENCE leaves only the area outside the box drawable, so this
            // full-view rectangle shades just the surroundings. restore then drops the clip before
            // the border and handles are drawn.
            canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
            canvas.restore();

            // 绘制裁剪框边框
            Paint currentBorderPaint = activeEdge != -1 ? activeBorderPaint : borderPaint;
            // The border uses the red paint only while a side or corner is held; dragging the
            // whole box keeps the normal border.
            canvas.drawPath(roundRectPath, currentBorderPaint);

            // 2. 绘制四角线
            float left = cropRect.left;
            float top = cropRect.top;
            float right = cropRect.right;
            float bottom = cropRect.bottom;

            // 左上角
            Path tlPath = new Path();
            // Each bracket runs extendLength along one side toward its corner, goes around the
            // corner's arc, and runs extendLength along the other side. At radius 0 that is two
            // 100 px arms meeting at the corner.
            tlPath.moveTo(left, top + cornerRadius + extendLength);
            tlPath.lineTo(left, top + cornerRadius);
            tlPath.arcTo(new RectF(left, top, left + cornerRadius * 2, top + cornerRadius * 2), 180, 90);
            tlPath.lineTo(left + cornerRadius + extendLength, top);
            canvas.drawPath(tlPath, cornerPaint);

            // 右上角
            Path trPath = new Path();
            trPath.moveTo(right - cornerRadius - extendLength, top);
            trPath.lineTo(right - cornerRadius, top);
            trPath.arcTo(new RectF(right - cornerRadius * 2, top, right, top + cornerRadius * 2), 270, 90);
            trPath.lineTo(right, top + cornerRadius + extendLength);
            canvas.drawPath(trPath, cornerPaint);

            // 左下角
            Path blPath = new Path();
            blPath.moveTo(left + cornerRadius + extendLength, bottom);
            blPath.lineTo(left + cornerRadius, bottom);
            blPath.arcTo(new RectF(left, bottom - cornerRadius * 2, left + cornerRadius * 2, bottom), 90, 90);
            blPath.lineTo(left, bottom - cornerRadius - extendLength);
            canvas.drawPath(blPath, cornerPaint);

            // 右下角
            Path brPath = new Path();
            brPath.moveTo(right, bottom - cornerRadius - extendLength);
            brPath.lineTo(right, bottom - cornerRadius);
            brPath.arcTo(new RectF(right - cornerRadius * 2, bottom - cornerRadius * 2, right, bottom), 0, 90);
            brPath.lineTo(right - cornerRadius - extendLength, bottom);
            canvas.drawPath(brPath, cornerPaint);

            // 3. 绘制中点线段
            float centerX = (left + right) / 2;
            float centerY = (top + bottom) / 2;

            // 上下边中点线
            canvas.drawLine(centerX - lineLength / 2, top, centerX + lineLength / 2, top, linePaint);
            canvas.drawLine(centerX - lineLength / 2, bottom, centerX + lineLength / 2, bottom, linePaint);

            // 左右边中点线
            canvas.drawLine(left, centerY - lineLength / 2, left, centerY + lineLength / 2, linePaint);
            canvas.drawLine(right, centerY - lineLength / 2, right, centerY + lineLength / 2, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A hit on a side or corner takes priority. Only a press inside the box, away from
                // those, starts a box drag.
                activeEdge = getActiveEdge(touchX, touchY);
                if (activeEdge == -1 && cropRect != null && cropRect.contains(touchX, touchY)) {
                    isMoving = true;
                }
                // ACTION_MOVE reads this point, so it must be set on every press.
                lastTouchPoint = new PointF(touchX, touchY);
                if (onTouchListener != null) {
                    onTouchListener.onTouchStart();
                }
                // Redraws so the border switches to the active colour at once.
                invalidate();
                // Claiming the press keeps the later events of the gesture coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaX = touchX - lastTouchPoint.x;
                float deltaY = touchY - lastTouchPoint.y;

                if (activeEdge != -1) {
                    // 边缘/角落拖动逻辑
                    updateCropRect(touchX, touchY);
                    invalidate();
                    // Stops the parent from intercepting the rest of the gesture, for example to
                    // scroll, while the box is changing.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (isMoving) {
                    // 移动裁剪框逻辑
                    float newLeft = cropRect.left + deltaX;
                    float newTop = cropRect.top + deltaY;
                    float newRight = cropRect.right + deltaX;
                    float newBottom = cropRect.bottom + deltaY;

                    // 边界检查
                    if (newLeft >= 0 && newRight <= getWidth() &&
                            newTop >= 0 && newBottom <= getHeight()) {
                        cropRect.offset(deltaX, deltaY);
                    }
                    invalidate();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (cropRect != null && cropRect.contains(touchX, touchY)) {
                    // 开始在裁剪框内移动
                    isMoving = true;
                    // Catches a press that began outside the box and slid into it. From this event
                    // on, the gesture becomes a box drag.
                    float newLeft = cropRect.left + deltaX;
                    float newTop = cropRect.top + deltaY;
                    float newRight = cropRect.right + deltaX;
                    float newBottom = cropRect.bottom + deltaY;

                    if (newLeft >= 0 && newRight <= getWidth() &&
                            newTop >= 0 && newBottom <= getHeight()) {
                        cropRect.offset(deltaX, deltaY);
                    }
                    invalidate();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Updated even when no branch acted, so a box drag that starts later measures from
                // the latest point and not from the press.
                lastTouchPoint.set(touchX, touchY);
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL is handled like ACTION_UP, so a gesture taken over elsewhere still
                // clears the drag state and informs the listener.
                activeEdge = -1;
                isMoving = false;
                // Gives the parent back its right to intercept touches.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onTouchListener != null) {
                    onTouchListener.onTouchEnd();
                }
                invalidate();
                return true;

            default:
                // Other actions go to the View default. Drag state is cleared on ACTION_UP or
                // ACTION_CANCEL.
                return super.onTouchEvent(event);
        }
    }
    /**
     * Corners are tested first, so a touch within 40 px of a corner resizes two sides. Edges then
     * match in the order left, top, right, bottom, each only along its own length.
     */
    private int getActiveEdge(float touchX, float touchY) {
        // No box exists before the first draw, so nothing can be hit.
        if (cropRect == null) return -1;

        // 检查角落点击
        if (isNearCorner(touchX, touchY, cropRect.left, cropRect.top)) {
            return CORNER_TOP_LEFT;
        }
        if (isNearCorner(touchX, touchY, cropRect.right, cropRect.top)) {
            return CORNER_TOP_RIGHT;
        }
        if (isNearCorner(touchX, touchY, cropRect.left, cropRect.bottom)) {
            return CORNER_BOTTOM_LEFT;
        }
        if (isNearCorner(touchX, touchY, cropRect.right, cropRect.bottom)) {
            return CORNER_BOTTOM_RIGHT;
        }

        // 检查边缘点击
        boolean alongX = touchX > cropRect.left && touchX < cropRect.right;
        boolean alongY = touchY > cropRect.top && touchY < cropRect.bottom;
        if (alongY && Math.abs(touchX - cropRect.left) < touchTolerance) {
            return EDGE_LEFT;
        }
        if (alongX && Math.abs(touchY - cropRect.top) < touchTolerance) {
            return EDGE_TOP;
        }
        if (alongY && Math.abs(touchX - cropRect.right) < touchTolerance) {
            return EDGE_RIGHT;
        }
        if (alongX && Math.abs(touchY - cropRect.bottom) < touchTolerance) {
            return EDGE_BOTTOM;
        }

        return -1;
    }

    private boolean isNearCorner(float touchX, float touchY, float cornerX, float cornerY) {
        // Euclidean distance: a touch 30 px right of a corner counts as near, while one 30 px
        // right and 30 px down is 42.4 px away and goes on to the edge tests.
        double distance = Math.sqrt(
            Math.pow(touchX - cornerX, 2) + Math.pow(touchY - cornerY, 2)
        );
        return distance < touchTolerance;
    }

    private void updateCropRect(float touchX, float touchY) {
        // Same per-event delta that onTouchEvent computes.
        float deltaX = touchX - lastTouchPoint.x;
        float deltaY = touchY - lastTouchPoint.y;

        // 计算中间值
        float tempLeft, tempTop, tempRight, tempBottom;

        switch (activeEdge) {
            case EDGE_LEFT:
                // The moved side is clamped to the view first and then to keep minCropWidth, so
                // the second clamp wins. With right at 1080, dragging left to 1000 gives min(1000,
                // 980) = 980.
                tempLeft = Math.max(cropRect.left + deltaX, 0);
                // 限制最小宽度
                cropRect.left = Math.min(tempLeft, cropRect.right - minCropWidth);
                break;
                
            case EDGE_TOP:
                tempTop = Math.max(cropRect.top + deltaY, 0);
                // 限制最小高度
                cropRect.top = Math.min(tempTop, cropRect.bottom - minCropHeight);
                break;
                
            case EDGE_RIGHT:
                tempRight = cropRect.right + deltaX;
                // 限制最小宽度
                cropRect.right = Math.min(Math.max(tempRight, cropRect.left + minCropWidth), getWidth());
                break;
                
            case EDGE_BOTTOM:
                // 限制最小高度
                tempBottom = Math.max(cropRect.bottom + deltaY, cropRect.top + minCropHeight);
                cropRect.bottom = Math.min(tempBottom, getHeight());
                break;
                
            case CORNER_TOP_LEFT:
                // Each corner applies the one-side rules to both of its sides independently, so
                // one axis can stop at a limit while the other keeps moving.
                tempLeft = Math.max(cropRect.left + deltaX, 0);
                tempTop = Math.max(cropRect.top + deltaY, 0);
                // 同时限制最小宽高
                cropRect.left = Math.min(tempLeft, cropRect.right - minCropWidth);
                cropRect.top = Math.min(tempTop, cropRect.bottom - minCropHeight);
                break;
                
            case CORNER_TOP_RIGHT:
                tempRight = cropRect.right + deltaX;
                tempTop = Math.max(cropRect.top + deltaY, 0);
                cropRect.right = Math.min(Math.max(tempRight, cropRect.left + minCropWidth), getWidth());
                cropRect.top = Math.min(tempTop, cropRect.bottom - minCropHeight);
                break;
                
            case CORNER_BOTTOM_LEFT:
                tempLeft = Math.max(cropRect.left + deltaX, 0);
                tempBottom = Math.max(cropRect.bottom + deltaY, cropRect.top + minCropHeight);
                cropRect.left = Math.min(tempLeft, cropRect.right - minCropWidth);
                cropRect.bottom = Math.min(tempBottom, getHeight());
                break;
                
            case CORNER_BOTTOM_RIGHT:
                tempRight = cropRect.right + deltaX;
                tempBottom = Math.max(cropRect.bottom + deltaY, cropRect.top + minCropHeight);
                cropRect.right = Math.min(Math.max(tempRight, cropRect.left + minCropWidth), getWidth());
                cropRect.bottom = Math.min(tempBottom, getHeight());
                break;
        }

        // The point advances even when a clamp absorbed the motion. A side pinned at a limit
        // therefore moves back as soon as the finger reverses, and stays offset from the finger
        // afterwards.
        lastTouchPoint.set(touchX, touchY);
    }

    /**
     * The view-space box is mapped into bitmap pixels with the inverse of the last draw matrix. In
     * onDraw's example, a top of 835 becomes (835 - 690) / 0.54 ≈ 268.5.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || cropRect == null) return null;

        // 计算裁剪区域（确保在图片范围内）
        Matrix inverse = new Matrix();
        // A scale of 0, as from a zero-size view, makes the matrix singular, and then no crop is
        // made.
        if (!matrix.invert(inverse)) return null;

        RectF mappedRect = new RectF();
        // setImageBitmap clears cropRect and only onDraw rebuilds it, so a non-null box means
        // matrix has been built for the current bitmap.
        inverse.mapRect(mappedRect, cropRect);

        // 确保裁剪区域在图片范围内
        float left = Math.max(mappedRect.left, 0);
        float top = Math.max(mappedRect.top, 0);
        float right = Math.min(mappedRect.right, bitmap.getWidth());
        float bottom = Math.min(mappedRect.bottom, bitmap.getHeight());

        // A box lying wholly over the bars leaves nothing, and the result is null. Each value is
        // truncated separately: top ≈ 268.5 gives y 268, and a height of 462.96 gives 462.
        if (right <= left || bottom <= top) return null;

        // 创建裁剪后的Bitmap
        return Bitmap.createBitmap(bitmap, (int) left, (int) top,
                (int) (right - left), (int) (bottom - top));
    }

    public Bitmap getOriginalBitmap() {
        // Returns the stored bitmap itself, not a copy.
        return bitmap;
    }

    public RectF getCropRect() {
        // Returns the live box that the view edits, so changes made to it show at the next draw.
        // It is null before the first draw after a bitmap is set.
        return cropRect;
    }
}
