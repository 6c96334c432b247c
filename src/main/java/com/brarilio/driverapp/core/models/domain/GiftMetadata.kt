/*
 * Gift flags plus an optional recipient; the defaults describe a non-gift.
 */
package com.brarilio.driverapp.core.models.domain

data class GiftMetadata(
    val isGift: Boolean = false,
    val giftRecipient: String? = null,
    val giftRecipientHasContactInfo: Boolean = false
)
