/*
 * Bundles four boolean experiment flags into one immutable value object.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

data class DroppingOffActionExperimentResult(
    val dropoffContactlessV4: Boolean,
    val dropoffShowArrivalButton: Boolean,
    val enforceCxAndDxCommunication: Boolean,
    val shouldShowAlcoholCompliance: Boolean
)
