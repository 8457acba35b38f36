// Stand-in for com.hjq.permissions.XXPermissions of the XXPermissions library (not served by any registry):
// with(..).permission(..).interceptor(..).request(callback) and isGranted(..), over Android's own permission API.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Granted ones call back at once; otherwise Android is asked through the activity. */
    public void request(OnPermissionCallback callback) {
        // An empty permission list counts as granted, so onGranted gets an empty list with all
        // true; the library instead rejects a request with no permissions.
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // The cast needs the context given to with() to be a FragmentActivity, or it throws
        // ClassCastException.
        FragmentActivity activity = (FragmentActivity) context;
        IPermissionInterceptor hook = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        LinkedHashSet<String> asked = new LinkedHashSet<>();
        for (String permission : permissions) {
            // The set drops duplicates that map to the same runtime permission, for example both
            // storage names on API 33 and later.
            asked.add(effective(permission));
        }
        hook.launchPermissionRequest(activity, permissions, () -> RequestFragment.launch(activity,
                asked.toArray(new String[0]), result -> {
                    hook.finishPermissionRequest(activity, permissions);
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : permissions) {
                        String name = effective(permission);
                        // A permission also counts as granted if a fresh check passes, even when
                        // it is missing from the result map.
                        if (Boolean.TRUE.equals(result.get(name)) || isGranted(activity, permission)) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, never);
                    }
                }));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, effective(permission)) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permission that answers for {@code permission} on this API level. */
    private static String effective(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (permission.equals(Permission.WRITE_EXTERNAL_STORAGE) && sdk >= 30) {
            permission = Permission.READ_EXTERNAL_STORAGE;
        }
        if (permission.equals(Permission.READ_EXTERNAL_STORAGE) && sdk >= 33) {
            permission = Permission.READ_MEDIA_IMAGES;
        }
        if (permission.equals(Permission.READ_MEDIA_VISUAL_USER_SELECTED) && sdk < 34) {
            permission = Permission.READ_MEDIA_IMAGES;
        }
        if (permission.startsWith("android.permission.READ_MEDIA_") && sdk < 33) {
            permission = Permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    interface ResultListener {
        void onResult(Map<String, Boolean> result);
    }

    /** A headless fragment that asks Android once and removes itself. */
    public static final class RequestFragment extends Fragment {

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        private String[] asked;
        private ResultListener listener;

        static void launch(FragmentActivity activity, String[] asked, ResultListener listener) {
            RequestFragment fragment = new RequestFragment();
            fragment.asked = asked;
            fragment.listener = listener;
            // commitNow adds the fragment at once, so its onCreate runs and starts the request
            // before launch returns, as long as the activity is already created.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no permissions set, the fragment removes itself and asks for nothing.
            if (asked == null) {
                // Re-created by the system after the request's owner is gone.
                remove();
            } else {
                launcher.launch(asked);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            remove();
            if (listener != null) {
                ResultListener done = listener;
                listener = null;
                done.onResult(result);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
