package com.gartelio.sz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores the IllegalArgumentException ("pointerIndex out of range") that
 * multi-touch on zoomable pages can raise in ViewPager's touch handling.
 */
public class ViewPager_Exceptions extends ViewPager {

    public ViewPager_Exceptions(Context context) {
        super(context);
    }

    public ViewPager_Exceptions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
