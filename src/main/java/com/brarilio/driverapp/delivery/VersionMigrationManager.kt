package com.brarilio.driverapp.delivery

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AppUtils
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.util.PreferenceStore

/**
 * Runs the registered version migrations when the app's version code changes.
 */
class VersionMigrationManager(
    private val sharedPreferencesHelper: PreferenceStore,
    private val contextWrapper: ContextHelper
) {

    /**
     * Keyed by target version and sorted, so migrations run in ascending order.
     */
    private val migrations = sortedMapOf<Int, VersionMigration>()

    // The version code stored in shared preferences.
    private val getStoredVersionCode: Int
        get() = sharedPreferencesHelper.prefs.getInt(KEY_VERSION_CODE, -1)

    /**
     * commit writes synchronously, so each step's progress is saved before the next migration
     * runs.
     */
    private fun storeVersionCode(versionCode: Int) {
        sharedPreferencesHelper.prefs.edit().putInt(KEY_VERSION_CODE, versionCode).commit()
    }

    /**
     * Check if there is a current version difference with the stored preference version. If there is a change,
     * perform and store any migration based on the any new version code changes.
     */
    fun migrate() {
        var migrationWasSucceeded = true
        Logger.warn(TAG, "init()")

        // Reads -1 when nothing is stored, so on first run every migration with a non-negative key
        // runs.
        val storedVersionCode = getStoredVersionCode
        val currentVersionCode = AppUtils.getVersionCode(contextWrapper)
        if (storedVersionCode != currentVersionCode) {
            Logger.info(TAG, "Version change detected: $storedVersionCode -> $currentVersionCode")

            var nextVersion = storedVersionCode
            for ((newVersion, migration) in migrations) {
                // Skips steps already applied. Example: stored 10, keys 5, 12, 15 gives 10 -> 12,
                // then 12 -> 15.
                if (newVersion <= nextVersion) {
                    continue
                }
                Logger.info(TAG, "Performing an update: $nextVersion -> $newVersion")
                if (!migration.migrate(nextVersion, newVersion, currentVersionCode)) {
                    Logger.logException(VersionMigrationException(), "Failed to update $nextVersion -> $newVersion")
                    migrationWasSucceeded = false
                    // Later steps are skipped and the stored code stays at the last good step, so
                    // the next launch resumes from there.
                    break
                } else {
                    // Save the current updated version
                    storeVersionCode(newVersion)
                    nextVersion = newVersion
                }
            }
            // The current code is stored only when every step succeeded.
            if (migrationWasSucceeded) {
                storeVersionCode(currentVersionCode)
            }
        }
    }

    companion object {
        private const val TAG = "AppVersionMigrationManager"
        private const val KEY_VERSION_CODE = "KEY_VERSION_CODE"
    }
}
