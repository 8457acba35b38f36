/*
 * Shows a short toast through MyApplication's context, so callers need no Context of their own.
 */
package com.gartelio.sz.utils;

import android.widget.Toast;

import com.gartelio.sz.myapplication.MyApplication;

public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
