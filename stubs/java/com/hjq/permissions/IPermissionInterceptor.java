// Stand-in for com.hjq.permissions.IPermissionInterceptor of the XXPermissions library (not served by any
// registry): the hook that XXPermissions.interceptor(...) takes, e.g. to explain a request before Android asks.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /** Called before Android is asked for the permissions; {@code request.run()} asks. */
    default void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request) {
        request.run();
    }

    /** Called once Android has answered, before the callback. */
    default void finishPermissionRequest(Activity activity, List<String> permissions) {
    }
}
