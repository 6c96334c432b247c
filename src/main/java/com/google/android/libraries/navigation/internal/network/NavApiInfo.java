/*
 * Builds text identifiers for requests: a user agent from a version name, and an install id read
 * through the device context.
 */
package com.google.android.libraries.navigation.internal.network;

import android.content.Context;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.util.InstallIdHelper;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public class NavApiInfo {
    private static final Logger logger = Logger.forClassName("com/google/android/libraries/navigation/internal/na/b");

    public static String buildUserAgent(VersionSource versionSource) {
        String versionName = versionSource.getVersionName();
        // An empty version name yields the bare suffix, so the result never starts with a hyphen.
        if (versionName.isEmpty()) {
            return "NavAPI-2.7.1";
        }
        // The capacity is sized exactly; for version name "5.0" the result is "5.0-NavAPI-2.7.1".
        return new StringBuilder(versionName.length() + 1 + "NavAPI-2.7.1".length()).append(versionName).append("-").append("NavAPI-2.7.1").toString();
    }

    /** Returns the install id as text, or "1" when no id is set. */
    public static String getInstallId(Context context) {
        Long id = InstallIdHelper.get(context);
        // Unboxing means InstallIdHelper.get must not return null; an id of 42 yields "42", and 0
        // yields "1".
        if (id.longValue() == 0) {
            return "1";
        }
        return String.valueOf(id);
    }
}
