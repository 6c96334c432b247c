/*
 * Fetches the app's own ApplicationInfo with meta-data on every call, then returns the named
 * entry, or null when there is no bundle or no such key.
 */
package com.google.android.libraries.navigation.internal.od;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads string values from the application's manifest meta-data. */
final class a {
    private final Context a;

    a(Context context) {
        this.a = context;
    }

    final String a(String key) {
        ApplicationInfo applicationInfo = a(this.a);
        if (applicationInfo != null) {
            Bundle bundle = applicationInfo.metaData;
            // A value stored under the key with a non-string type also yields null, because
            // Bundle.getString returns null on a type mismatch.
            if (bundle != null && bundle.containsKey(key)) {
                return applicationInfo.metaData.getString(key);
            }
        }
        return null;
    }

    private static ApplicationInfo a(Context context) {
        try {
            // 128 = PackageManager.GET_META_DATA
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package name is not expected to fail, so a failure becomes
            // an AssertionError.
            throw new AssertionError(e);
        }
    }
}
