/*
 * Keeps at most one non-cancelable ProgressDialog in a process-wide singleton. Each show first
 * dismisses and forgets any dialog still held, and dismiss clears the field even when the dialog
 * is no longer showing.
 */
package com.gartelio.sz.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog of the app: shown while a request runs, dismissed when it ends.
 */
public class DialogUtil {
    private static final DialogUtil instance = new DialogUtil();
    private ProgressDialog progressDialog;

    public static DialogUtil getInstance() {
        return instance;
    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context, null);
    }

    public void showProgressDialog(Context context, String message) {
        // A finishing Activity can no longer show a window, so the call returns here and leaves
        // any earlier dialog as it was.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
