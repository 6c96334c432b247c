/*
 * Relays the navigation view's night-mode events to GoogleNavigationManager, which maps them to a
 * style string for its listener.
 */
package com.brarilio.android.navigation.google

import com.google.android.libraries.navigation.NavigationView
import com.google.android.libraries.navigation.NightModeChangedEvent

object NightModeHandler : NavigationView.OnNightModeChangedListener {

    override fun onNightModeChanged(event: NightModeChangedEvent) {
        GoogleNavigationManager.notifyNightMode(event.inNightMode())
    }
}
