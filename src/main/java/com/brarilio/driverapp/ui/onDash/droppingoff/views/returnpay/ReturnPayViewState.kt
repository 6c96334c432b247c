/*
 * Immutable snapshot holding whether to show the view and its title text.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay

data class ReturnPayViewState(
    val doShow: Boolean,
    val titleText: String
)
