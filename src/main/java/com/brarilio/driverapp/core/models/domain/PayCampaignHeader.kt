/*
 * Holds a title, a subtitle and an active flag for a header.
 */
package com.brarilio.driverapp.core.models.domain

data class PayCampaignHeader(
	val title: String,
	val subtitle: String,
	val active: Boolean
)
