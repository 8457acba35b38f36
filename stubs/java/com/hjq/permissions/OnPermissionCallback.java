// Stand-in for com.hjq.permissions.OnPermissionCallback of the XXPermissions library (not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; {@code all} is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions denied; {@code never} is true when Android will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
