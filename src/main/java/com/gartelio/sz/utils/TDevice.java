/*
 * Converts dp to pixels through TypedValue and keeps the fractional float result, unlike
 * DisplayUtil.dip2px.
 */
package com.gartelio.sz.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class TDevice {

    public static float dipToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
