/*
 * Reports whether any activity on the device answers an intent, using the context's
 * PackageManager.
 */
package com.google.android.libraries.navigation.internal.intents;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class IntentResolver {
    public static boolean canResolve(Context context, Intent intent, boolean unusedFlag) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        // A missing PackageManager, a null result or an empty match list all give false.
        return (queryIntentActivities == null || queryIntentActivities.isEmpty()) ? false : true;
    }
}
