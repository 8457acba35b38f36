package com.gartelio.sz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pen colour row of activity_sign (cg_colors).
 */
public class CustomColorGroup extends ColorGroup {
    public CustomColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
