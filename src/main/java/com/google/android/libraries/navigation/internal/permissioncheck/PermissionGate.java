/*
 * Single-method contract that answers whether a named permission is granted.
 */
package com.google.android.libraries.navigation.internal.permissioncheck;

public interface PermissionGate {
    boolean isGranted(String permissionName);
}
