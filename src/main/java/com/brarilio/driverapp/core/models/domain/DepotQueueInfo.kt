/*
 * Holds the queue wait in seconds, the queue position, a check-in code and an optional check-in
 * time.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class DepotQueueInfo(
	val queueTimeSeconds: Int,
	val queuePosition: Int,
	val checkInCode: String,
	val checkedInAt: Date?
)
