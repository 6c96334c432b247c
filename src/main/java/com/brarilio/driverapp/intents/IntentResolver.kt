/*
 * Wraps PackageManager queries: whether an intent resolves, whether a package is enabled, and
 * granting URI write access to the packages that handle an intent.
 */
package com.brarilio.driverapp.intents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class IntentResolver(private val context: Context, private val packageManager: PackageManager) {
    fun grantUriToResolvers(intent: Intent, uri: Uri) {
        // Only default-category matches are granted here, while canResolve queries with no flags;
        // a package with several matching activities receives the grant once per activity.
        for (resInfo in packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            val packageName = resInfo.activityInfo.packageName
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    fun canResolve(intent: Intent): Boolean {
        val resInfos = packageManager.queryIntentActivities(intent, 0)
        return resInfos != null && resInfos.isNotEmpty()
    }

    fun isAppEnabled(packageName: String?): Boolean {
        var enabled = false

        try {
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            enabled = appInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            // an unknown package counts as not enabled
        }

        return enabled
    }
}
