/*
 * Turns the server's version response into integer version information.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.AppVersionInformation
import com.brarilio.driverapp.core.models.network.response.AppVersionResponse

object CountsMapper {

    fun toCounts(response: AppVersionResponse): AppVersionInformation {
        // Each value is parsed separately. A null or non-integer string becomes 0, so "42" gives
        // 42 but "4.2" gives 0.
        val minVersion = response.minVersion?.toIntOrNull() ?: 0
        val latestVersion = response.latestVersion?.toIntOrNull() ?: 0
        val latestVersionBlockTimeout = response.latestVersionBlockTimeout?.toIntOrNull() ?: 0
        return AppVersionInformation(minVersion, latestVersion, latestVersionBlockTimeout)
    }
}
