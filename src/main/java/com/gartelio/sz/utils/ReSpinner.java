/*
 * A Spinner that adds no behaviour; it offers only the constructor that layout inflation calls
 * with XML attributes.
 */
package com.gartelio.sz.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The Spinner of dialog_schedule.
 */
public class ReSpinner extends Spinner {

    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
