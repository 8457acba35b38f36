// Stand-in for com.github.chrisbanes.photoview.PhotoView of the PhotoView library (not served by any registry):
// an ImageView, inflatable from XML, whose single tap reaches OnViewTapListener and, on the picture,
// OnPhotoTapListener; a long press reaches View's OnLongClickListener. No zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private final GestureDetector detector;
    private float tapX = -1;
    private float tapY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapX = e.getX();
                tapY = e.getY();
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no pinch zoom, drag or double-tap zoom here, unlike the library's PhotoView:
        // each touch goes only to this tap and long-press detector.
        return detector.onTouchEvent(event);
    }

    /** A tap (or a click from code, taken at the centre) goes to the tap listeners. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // A performClick from code with no pending tap also reaches the tap listeners, at the
        // view's centre, which the library's PhotoView does not do.
        float x = tapX >= 0 ? tapX : getWidth() / 2f;
        float y = tapY >= 0 ? tapY : getHeight() / 2f;
        tapX = tapY = -1;
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
            handled = true;
        }
        Drawable drawable = getDrawable();
        if (photoTapListener != null && drawable != null) {
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
            if (shown.contains(x, y)) {
                photoTapListener.onPhotoTap(this, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
                handled = true;
            }
        }
        return handled;
    }
}
