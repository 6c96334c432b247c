/*
 * Immutable data class holding two integer versions and a timeout in seconds.
 */
package com.brarilio.driverapp.core.models.domain

data class AppVersionInformation(
    val minVersion: Int,
    val latestVersion: Int,
    val latestVersionBlockTimeoutSec: Int
)
