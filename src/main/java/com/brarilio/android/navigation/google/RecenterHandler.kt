/*
 * Passes recenter-button clicks from the navigation view on to GoogleNavigationManager's current
 * listener.
 */
package com.brarilio.android.navigation.google

import com.google.android.libraries.navigation.NavigationView

object RecenterHandler : NavigationView.OnRecenterButtonClickedListener {
    override fun onRecenterButtonClick() {
        GoogleNavigationManager.notifyRecenter()
    }
}
