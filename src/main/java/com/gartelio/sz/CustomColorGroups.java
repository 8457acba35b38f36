package com.gartelio.sz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The colour rows of activity_piceditor (cg_colors, cg_colors2), used there as ColorGroups.
 */
public class CustomColorGroups extends ColorGroup {
    public CustomColorGroups(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
