/*
 * Wraps a single closed flag for a store check result.
 */
package com.brarilio.driverapp.core.models.domain

data class StoreClosedCheck(
	val isClosed: Boolean
)
