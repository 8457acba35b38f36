package com.gartelio.sz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The colour chip of layout_dialog; an ImageView.
 */
public class ColorTagImageView extends ImageView {
    public ColorTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
