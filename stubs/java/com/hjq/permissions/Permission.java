// Stand-in for com.hjq.permissions.Permission of the XXPermissions library (not served by any registry):
// only the permission names the app uses.
package com.hjq.permissions;

public final class Permission {

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    public static final class Group {
        /** Shared storage; on API 33+ XXPermissions answers it with READ_MEDIA_IMAGES. */
        public static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }

    private Permission() {
    }
}
