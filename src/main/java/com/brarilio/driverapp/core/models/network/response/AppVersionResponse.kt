/*
 * Holds three nullable version strings; none is parsed or compared here.
 */
package com.brarilio.driverapp.core.models.network.response

data class AppVersionResponse(
    val minVersion: String?,
    val latestVersion: String?,
    val latestVersionBlockTimeout: String?
)
