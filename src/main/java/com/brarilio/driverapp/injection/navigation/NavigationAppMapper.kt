package com.brarilio.driverapp.injection.navigation

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.delivery.MapProviderController

/**
 * Maps the custom defined Navigation Provider to a custom String defined to help with Performance tracing
 *
 */
class NavigationAppMapper(private val appNavPreferencesManager: MapProviderController) {
    fun getMapType(): String {
        // There is no else branch, so the when must cover every NavigationApp and a new provider
        // fails to compile until it is mapped here. The results are reported as D2R's map_type.
        return when (appNavPreferencesManager.currentProvider) {
            DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION -> {
                "IN_APP"
            }
            DoorDashApp.NavigationApp.MP_GOOGLE_MAPS -> {
                "GOOGLE"
            }
            DoorDashApp.NavigationApp.MP_WAZE -> {
                "WAZE"
            }
        }
    }
}
