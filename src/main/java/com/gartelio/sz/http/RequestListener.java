package com.gartelio.sz.http;

/**
 * The answer of a request: the body text on success, the error on failure (on the main thread).
 */
public interface RequestListener {
    void onSuccess(Object msg) throws IllegalAccessException;

    void onFailure(Object msg);
}
