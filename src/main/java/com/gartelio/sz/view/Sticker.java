package com.gartelio.sz.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something placed on the DrawView: it draws itself in its own 0..width, 0..height box, and its
 * matrix puts that box on the view (move, zoom, rotate, flip).
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    //图片贴纸为true,文字贴纸为false
    private boolean drawableSticker;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws in the sticker's own box; the caller has already applied the matrix.
     */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public boolean isDrawableSticker() {
        return drawableSticker;
    }

    public void setDrawableSticker(boolean drawableSticker) {
        this.drawableSticker = drawableSticker;
    }

    /**
     * The four corners on the view: top-left, top-right, bottom-left, bottom-right (x, y pairs).
     */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
