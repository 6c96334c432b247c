/*
 * Opens a PickupMAndIFragment with the delivery ID from each pickup success event it receives.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import androidx.lifecycle.Observer
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

internal class ViewStateObserver(
    private val callbackHost: DropoffCallbackHost
) : Observer<OneTimeEvent<String>> {

    override fun onChanged(t: OneTimeEvent<String>) {
        val deliveryId = t.getContentIfNotHandled()
        // A null ID shows nothing, and a missing child fragment manager also skips the sheet.
        if (deliveryId != null) {
            callbackHost.childFragmentManager?.let { PickupMAndIFragment.show(it, deliveryId) }
        }
    }
}
