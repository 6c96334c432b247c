package com.brarilio.android.navigation.google

import com.google.android.libraries.navigation.Navigator

/** Emits [navigator] when its available */
interface NavigatorReadyCallback {

    /** Notifies [navigator] readiness */
    fun onNavigatorReady(navigator: Navigator)
}
