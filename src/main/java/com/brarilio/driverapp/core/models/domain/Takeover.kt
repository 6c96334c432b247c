/*
 * Groups a nullable rest-until time with a takeover screen and banner.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class Takeover(
    val restUntilTime: Date?,
    val takeoverScreen: TakeoverScreen,
    val takeoverBanner: TakeoverBanner
)
