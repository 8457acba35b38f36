/*
 * Adapts xUtils callbacks, which arrive on the main thread, to the app's two listener interfaces.
 * XutilsTool passes text() to its GET and POST calls and file() to downloads. Each RequestDate
 * holds one listener, set by whichever constructor built it, while the other field stays null. So
 * text() needs an object built with a RequestListener and file() one built with a
 * RequestFileListener. Waiting, start, cancel and finish events are dropped.
 */
package com.gartelio.sz.http;

import org.xutils.common.Callback;

import java.io.File;

/**
 * Hands xUtils' callbacks (on the main thread) on to a RequestListener or a RequestFileListener.
 */
public class RequestDate {
    private RequestListener listener;
    private RequestFileListener fileListener;

    public RequestDate(RequestListener listener) {
        this.listener = listener;
    }

    public RequestDate(RequestFileListener fileListener) {
        this.fileListener = fileListener;
    }

    /** The callback of a request whose answer is text. */
    Callback.CommonCallback<String> text() {
        return new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An IllegalAccessException thrown by the listener's own success handling goes
                    // to its onFailure instead of escaping into xUtils.
                    listener.onSuccess(result);
                } catch (IllegalAccessException e) {
                    listener.onFailure(e);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFailure(ex);
            }

            // A cancelled request reaches neither listener method.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
    }

    /** The callback of a download. */
    Callback.ProgressCallback<File> file() {
        return new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Passed as (total, current), matching RequestFileListener's (max, progress)
                // order.
                fileListener.progress(total, current);
            }

            @Override
            public void onSuccess(File result) {
                fileListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                fileListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
    }
}
