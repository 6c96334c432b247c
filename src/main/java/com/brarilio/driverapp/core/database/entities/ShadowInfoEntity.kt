/*
 * Groups optional delivery distance figures with the display text and flags for pay and
 * compensation info.
 */
package com.brarilio.driverapp.core.database.entities

/**
 * Every parameter has a default, so a no-argument construction works. The two Boolean flags
 * default to false, and all other fields default to null.
 */
data class ShadowInfoEntity constructor(
    val avgDeliveryDistanceMeters: Int? = null,
    val maxDeliveryDistanceMeters: Int? = null,
    val shouldHideShadowPayInfo: Boolean? = false,
    val shadowPayInfoTitle: String? = null,
    val shadowPayInfoDescription: String? = null,
    val additionalCompensationTitle: String? = null,
    val additionalCompensationDescription: String? = null,
    val showWaitingForOrderViewV2: Boolean? = false
)
