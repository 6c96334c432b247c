package com.brarilio.driverapp.ui.settings

import com.brarilio.driverapp.DoorDashApp

/**
 * The adapter checks the row whose navigationApp equals currentProvider.
 */
data class MappingProvidersUIModel(val mappingProviders: List<MappingProvider>, val currentProvider: DoorDashApp.NavigationApp)
