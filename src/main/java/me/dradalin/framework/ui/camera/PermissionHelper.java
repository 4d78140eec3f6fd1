/*
 * Static helpers for Android runtime permissions. checkPermission reports whether a permission is
 * already granted. requestPermission asks the system for one permission under a request code.
 * requestPermissionsResult reads the two arrays that the activity's result callback later receives
 * for that code.
 */
package me.dradalin.framework.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限工具
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * True when the result grants this permission.
     */
    public static boolean requestPermissionsResult(String permission, String[] permissions, int[] grantResults) {
        // Walks only the part both arrays share, so a shorter grantResults is never overrun; the
        // first entry with the same name decides the answer.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        // A permission missing from the result, or the empty arrays of an interrupted request,
        // counts as not granted.
        return false;
    }
}
