/*
 * Pairs an image file with the delivery id it belongs to.
 */
package com.brarilio.driverapp.core.models.domain

import java.io.File

data class StoreClosedConfirmation(
	val image: File,
	val deliveryId: String
)
