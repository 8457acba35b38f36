/*
 * Sets the window's status bar colour from a colour resource, resolved through ContextCompat with
 * the activity as context.
 */
package com.gartelio.sz.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {

    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
