package com.gartelio.sz.http;

/**
 * The answer of a download: its progress, then the saved file or the error (on the main thread).
 */
public interface RequestFileListener {
    void progress(long max, long progress);

    void onSuccess(Object result);

    void onFailure(Object ex);
}
