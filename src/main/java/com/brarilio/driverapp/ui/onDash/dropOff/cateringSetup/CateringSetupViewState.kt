/*
 * Immutable screen state; omitted fields default to null or false, which hides intro and pay.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup

data class CateringSetupViewState(
    val setupExtraPay: String? = null,
    val guidelinePhotoUrl: String? = null,
    val doShowCateringIntroView: Boolean = false,
    val doShowSetupPay: Boolean = false
)
