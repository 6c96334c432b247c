/*
 * Holds the delivery id and contact-override flag that DroppingOffActionView hands to
 * CxUnavailableFragment.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

data class ContactlessStepsViewState(
    val deliveryId: String,
    val shouldOverrideContacting: Boolean
)
