/*
 * Folds all grant results into one flag. It then scans the activity's declared methods by
 * reflection and invokes, with no arguments, every method whose PermissionSuccess (all granted) or
 * PermissionFail (any refused) annotation carries this request code.
 */
package com.gartelio.sz.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.gartelio.sz.permissiongen.annotation.PermissionFail;
import com.gartelio.sz.permissiongen.annotation.PermissionSuccess;

import java.lang.reflect.Method;

/**
 * Hands a permission result on to the activity's method marked for that request code.
 */
public class PermissionGen {

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // An empty grantResults array leaves this true, so an empty result counts as granted.
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // getDeclaredMethods covers only the activity's own class, not inherited methods;
        // setAccessible below lets private handlers run.
        for (Method method : activity.getClass().getDeclaredMethods()) {
            PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
            PermissionFail fail = method.getAnnotation(PermissionFail.class);
            if (granted ? success != null && success.requestCode() == requestCode
                    : fail != null && fail.requestCode() == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(activity);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
