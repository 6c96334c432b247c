/*
 * Actions that substitution screen rows report back to their owner.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions

interface SubstitutionCallbacks {
    fun onAddSubstitutionClicked()
    fun onContinueClicked()
    fun onCannotReachCxClicked()
}
