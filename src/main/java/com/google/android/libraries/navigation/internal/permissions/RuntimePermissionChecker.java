/*
 * Answers PermissionGate queries through ContextCompat.checkSelfPermission, after returning true
 * early for API levels and permissions that the code treats as granted.
 */
package com.google.android.libraries.navigation.internal.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.libraries.navigation.internal.permissioncheck.PermissionGate;

public final class RuntimePermissionChecker implements PermissionGate {

    private final Context context;

    RuntimePermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isGranted(String permission) {

        if (Build.VERSION.SDK_INT < 23){
            // Running on Android 5 and below, permissions are always granted
            return true;
        }

        // A null name throws NullPointerException at these equals calls on API 23 to 28.
        if (Build.VERSION.SDK_INT < 29) {
            // These permissions are treated as granted below API 29
            if (
                    permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ||
                    permission.equals(Manifest.permission.ACTIVITY_RECOGNITION)) {
                return true;
            }
        }
        // Reached on API 29 and up for any name, and on 23 to 28 for the other permissions. For
        // example, ACCESS_BACKGROUND_LOCATION returns true at once on API 28 but is checked here
        // on API 30.
        return  ContextCompat.checkSelfPermission(
                context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }
}
