package com.brarilio.driverapp.ui.onDash.droppingoff.contactcx

/**
 * Implemented by the parent fragment. The dialog finds it by casting parentFragment.
 */
interface ContactCxListener {

    /**
     * Called when driver clicks on 'Call Customer' button.
     */
    fun onCallCustomer()

    /**
     * Called when driver clicks on 'Received instructions' button.
     */
    fun onInstructionsReceived()
}
