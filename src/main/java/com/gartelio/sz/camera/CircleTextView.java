package com.gartelio.sz.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A count badge: the number drawn on a filled circle of the background colour.
 */
public class CircleTextView extends TextView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Colours the circle instead of the whole rectangle.
     */
    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setNotifiText(int count) {
        setText(String.valueOf(count));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        super.onDraw(canvas);
    }
}
