/*
 * Requests permissions and routes their results. requestPermission checks each permission: if all
 * are granted, it calls onRequestPermissionsResult at once; otherwise it asks the system, and the
 * platform's result must then be passed to onRequestPermissionsResult. That method turns the names
 * into PERMISSION values and the codes into booleans, offers them to the callback and, if the
 * callback declines, to the activity.
 */
package basic.common.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 权限申请与结果分发：结果先交给发起的回调（如Fragment），未处理时再交给Activity
 */
public class PermissionManager {

    /**
     * When every permission is already granted, the result is delivered at once without asking.
     * A Fragment callback asks through the fragment, so the result comes back to it.
     */
    public static void requestPermission(Activity activity, IPermissionCallback callback, int requestCode, IPermissionEnum.PERMISSION... permissions) {
        String[] names = new String[permissions.length];
        int[] results = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].getPermission();
            results[i] = ContextCompat.checkSelfPermission(activity, names[i]);
            // One denied permission makes allGranted false for the rest of the loop.
            allGranted &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            // There is nothing to ask, so the result is delivered now with the checked grant
            // codes.
            onRequestPermissionsResult(activity, callback, requestCode, names, results);
        } else if (callback instanceof Fragment) {
            ((Fragment) callback).requestPermissions(names, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, names, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, IPermissionCallback callback, int requestCode, String[] permissions, int[] grantResults) {
        IPermissionEnum.PERMISSION[] perms = new IPermissionEnum.PERMISSION[permissions.length];
        boolean[] granted = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // A name not listed in PERMISSION becomes null in perms, so callbacks must allow for
            // null entries.
            perms[i] = IPermissionEnum.PERMISSION.fromPermission(permissions[i]);
            // A grantResults array shorter than permissions leaves the remaining entries marked
            // not granted.
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (callback != null && callback.dealPermissionsRequest(requestCode, perms, granted)) {
            return;
        }
        // The activity is skipped when it is itself the callback, so it never gets the same result
        // twice.
        if (activity instanceof IPermissionCallback && activity != callback) {
            ((IPermissionCallback) activity).dealPermissionsRequest(requestCode, perms, granted);
        }
    }

    /**
     * An empty or null result list counts as not granted.
     */
    public static boolean isAllPermissionGranted(boolean[] grantResults) {
        // Example: {true, true} gives true, {true, false} gives false, and {} gives false.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (boolean granted : grantResults) {
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, IPermissionEnum.PERMISSION permission) {
        return ContextCompat.checkSelfPermission(context, permission.getPermission()) == PackageManager.PERMISSION_GRANTED;
    }
}
