package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.util.PreferenceStore

/**
 * Version rules of the update check: the installed version code against remote config and the
 * Play Store, and how long a newer latest version may wait before the update blocks the app.
 */
class DasherAppUpdateHelper(
    private val contextHelper: ContextHelper,
    private val preferenceStore: PreferenceStore
) {

    @Suppress("DEPRECATION")
    private fun currentVersionCode(): Int = contextHelper.getPackageInfo().versionCode

    /** Stands in for a version that remote config does not give: the installed one. */
    fun defaultVersionCode(): Int = currentVersionCode()

    fun isCurrentVersionNotSupported(minVersionCode: Int): Boolean = currentVersionCode() < minVersionCode

    /**
     * The Play Store offers a build newer than the installed one, and remote config, when it names
     * a latest version, names a newer one too.
     */
    fun isNewUpdateAvailable(latestVersionCode: Int?, playStoreVersionCode: Int?): Boolean {
        val current = currentVersionCode()
        return playStoreVersionCode != null && playStoreVersionCode > current &&
            (latestVersionCode == null || latestVersionCode > current)
    }

    /**
     * Remembers when a latest version was first seen; the update blocks once it has been
     * available for the given number of seconds.
     */
    fun isBlockingUpdateRequired(latestVersionCode: Int, blockTimeoutSec: Int): Boolean {
        val now = System.currentTimeMillis()
        if (preferenceStore.getInt2(KEY_LATEST_VERSION, -1) != latestVersionCode) {
            preferenceStore.putInt(KEY_LATEST_VERSION, latestVersionCode)
            preferenceStore.putLong(KEY_LATEST_VERSION_SEEN_AT, now)
        }
        val seenAt = preferenceStore.getLong2(KEY_LATEST_VERSION_SEEN_AT, now)
        return now - seenAt >= blockTimeoutSec * 1000L
    }

    private companion object {
        const val KEY_LATEST_VERSION = "PREF_KEY_LATEST_VERSION_CODE"
        const val KEY_LATEST_VERSION_SEEN_AT = "PREF_KEY_LATEST_VERSION_SEEN_AT"
    }
}
