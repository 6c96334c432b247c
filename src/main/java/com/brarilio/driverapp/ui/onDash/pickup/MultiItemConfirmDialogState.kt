/*
 * Bundles an adapter position, a name and a quantity into one value.
 */
package com.brarilio.driverapp.ui.onDash.pickup

data class MultiItemConfirmDialogState(
    val adapterPosition: Int,
    val name: String,
    val quantity: Int
)
