/*
 * Keeps the stroke in progress in a Path that is drawn live over an offscreen ARGB bitmap. On
 * finger-up, the stroke is painted onto that bitmap, and its bounds, widened by the pen, grow the
 * inked rectangle that getBitmap crops to. A resize replaces the board and drops earlier strokes.
 */
package com.gartelio.sz.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The signature pad: finger strokes are drawn on a transparent board the size of the view.
 */
public class HandwritingBoardView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    // The area the finished strokes cover.
    private final RectF inked = new RectF();
    /**
     * Created in onSizeChanged, so onDraw and getBitmap need a view that has been laid out.
     */
    private Bitmap board;
    private Canvas boardCanvas;

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setPenWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * The signature: the part of the board its strokes cover, or the whole board when nothing is
     * drawn.
     */
    public Bitmap getBitmap() {
        Rect area = new Rect();
        inked.roundOut(area);
        // An empty inked rectangle fails intersect, so a blank board is copied whole. For example,
        // inked (-6,-6,50,40) on a 100×80 board clips to (0,0,50,40).
        if (!area.intersect(0, 0, board.getWidth(), board.getHeight())) {
            return board.copy(Bitmap.Config.ARGB_8888, false);
        }
        return Bitmap.createBitmap(board, area.left, area.top, area.width(), area.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        board = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        boardCanvas = new Canvas(board);
        inked.setEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(board, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                // Each finished stroke is baked in with the pen color and width current at
                // finger-up; later pen changes affect only new strokes.
                boardCanvas.drawPath(path, paint);
                RectF stroke = new RectF();
                path.computeBounds(stroke, true);
                // Path bounds cover only its points, so they grow by half the stroke plus 1 pixel
                // for the round caps and antialiasing; a width of 10 adds 6 on each side.
                float half = paint.getStrokeWidth() / 2 + 1;
                stroke.inset(-half, -half);
                inked.union(stroke);
                path.reset();
                break;
        }
        // Redraws after every event so the live path follows the finger; returning true keeps the
        // gesture's move and up events coming to this view.
        invalidate();
        return true;
    }
}
