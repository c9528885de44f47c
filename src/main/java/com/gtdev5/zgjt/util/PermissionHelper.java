package com.gtdev5.zgjt.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions. The request methods need the context to be an
 * Activity, because the system answers in its onRequestPermissionsResult.
 */
public class PermissionHelper {

    /** Reading and writing the phone's pictures. */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Called at once when everything asked for is already granted. */
    public interface SimpleCallback {
        void onPermissionReady();
    }

    /** One of the three outcomes of a check. */
    public interface PermissionCallback {
        void onGranted();

        /** Denied, but the system would still show the request again. */
        void onRationale(String... deniedPermissions);

        /** Denied for good: only the app settings can grant it now. */
        void onDenied(String... deniedPermissions);
    }

    /**
     * A pure check: true only when both storage permissions are granted. It never asks.
     */
    public static boolean hasStoragePermission(Context context) {
        return deniedOf(context, storagePermissions).isEmpty();
    }

    /**
     * Calls onPermissionReady when all permissions are granted. Otherwise it asks for the missing
     * ones and the answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestIfNeeded(Context context, String[] permissions, int requestCode, SimpleCallback callback) {
        // Only the missing permissions are asked for, so the dialog never repeats granted ones.
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            // Runs at once. On the request path it is never called; the answer goes to
            // onRequestPermissionsResult.
            callback.onPermissionReady();
        } else {
            // The cast throws ClassCastException for a context that is not an Activity.
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void requestIfNeeded(Context context, String permission, int requestCode, SimpleCallback callback) {
        requestIfNeeded(context, new String[]{permission}, requestCode, callback);
    }

    /**
     * Reports the current grant state of permissions: all granted, some denied with the rationale
     * still allowed, or some denied for good.
     */
    public static void checkPermissions(Context context, String[] permissions, PermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            reportDenied((Activity) context, denied.toArray(new String[denied.size()]), callback);
        }
    }

    /**
     * Reads the result of a request for one permission. An empty result (the request was
     * cancelled) counts as denied.
     */
    public static void onRequestResult(Context context, String permission, int[] grantResults, PermissionCallback callback) {
        boolean granted = grantResults.length > 0;
        // One entry that is not granted makes the whole result denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            // Only the permission passed in is reported, whatever else grantResults holds.
            reportDenied((Activity) context, new String[]{permission}, callback);
        }
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted by hand.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" Uri tells the settings screen which app's page to open.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // context should be an Activity; another context needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        context.startActivity(intent);
    }

    private static List<String> deniedOf(Context context, String[] permissions) {
        // Order follows permissions; an empty array gives an empty list, which counts as all
        // granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * onRationale when the system would still ask for any of them, otherwise onDenied.
     */
    private static void reportDenied(Activity activity, String[] denied, PermissionCallback callback) {
        for (String permission : denied) {
            // This is also false for a permission that was never requested, so checkPermissions
            // before any request reports onDenied.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // All denied permissions are passed, not only the one that allows a rationale.
                callback.onRationale(denied);
                return;
            }
        }
        callback.onDenied(denied);
    }
}
