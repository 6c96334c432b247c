/*
 * Maps filter keys to sets of values, and defaults to no filters.
 */
package com.brarilio.driverapp.core.models.domain

data class DeviceFilter(
	val activeFilters: Map<String, Set<String>> = emptyMap()
)
