/*
 * Sets the message and cancel behaviour once, at construction; showing and dismissing are left to
 * the caller.
 */
package com.gartelio.sz.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog with a message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        setMessage(message);
        setCancelable(cancelable);
    }
}
