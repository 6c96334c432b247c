/*
 * Reports that a checklist row's checkbox was toggled, with the row and its new state.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes

interface RewardsAndTaxesCallbacks {

    fun onItemCheckedChanged(item: RewardsAndTaxesItem, checked: Boolean)
}
