/*
 * Immutable settings for shadow pay: optional average and maximum distances, titles, descriptions
 * and visibility flags.
 */
package com.brarilio.driverapp.core.models.domain

data class ShadowInfo(
    val avgDeliveryDistance: Distance?,
    val maxDeliveryDistance: Distance?,
    val shouldHideShadowPayInfo: Boolean,
    val shadowPayInfoTitle: String,
    val shadowPayInfoDescription: String,
    val additionalCompensationTitle: String,
    val additionalCompensationDescription: String,
    val shouldShowWaitingForOrderViewV2: Boolean
)
