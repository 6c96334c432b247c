package com.brarilio.driverapp.delivery

/**
 * Returning false stops the remaining migrations and leaves the last successful version stored.
 */
abstract class VersionMigration {
    /**
     * Perform a migration of the app data from [fromVersion] to [toVersion].
     * @param currentVersionCode the version of the current app.
     * @return `true` if the migration is successful or `false` if failed.
     */
    abstract fun migrate(fromVersion: Int, toVersion: Int, currentVersionCode: Int): Boolean
}
