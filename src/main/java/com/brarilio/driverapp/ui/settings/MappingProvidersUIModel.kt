package com.brarilio.driverapp.ui.settings

import com.brarilio.driverapp.DoorDashApp

/**
 * The adapter checks the row whose navigationApp equals currentProvider.
 */
data class MappingProvidersUIModel(val mappingProviders: List<MappingProvider>, val currentProvider: DoorDashApp.NavigationApp)

/**
 * One navigation app of the settings' list: its icon, its name and the app it selects.
 */
data class MappingProvider(val imageResId: Int, val name: String, val navigationApp: DoorDashApp.NavigationApp)
