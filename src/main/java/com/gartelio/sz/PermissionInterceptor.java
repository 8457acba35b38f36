package com.gartelio.sz;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The request interceptor that AIJtActivity and ApplyActivity pass to XXPermissions; it keeps the library's
 * default handling (ask Android, then call back).
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
