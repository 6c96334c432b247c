package com.brarilio.android.ddchat.enummaps.misc

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.brarilio.android.logging.Logger

/**
 * Provides access to application versions.
 */
class AppVersionProvider {

    /**
     * Gets the name of the app version.
     *
     * @return version name.
     */
    fun getVersionName(appContext: Context): String? {
        // A missing package is logged and turned into null instead of being thrown.
        val info = try {
            getPackageInfo(appContext)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logError(e, "error getting current version name")
            return null
        }
        // This can still be null when no version name is set.
        return info.versionName
    }

    /**
     * Gets package info for the app
     *
     * @return PackageInfo
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getPackageInfo(appContext: Context): PackageInfo {
        // Flags of 0 request no optional package fields.
        return appContext.packageManager.getPackageInfo(appContext.packageName, 0)
    }

}
