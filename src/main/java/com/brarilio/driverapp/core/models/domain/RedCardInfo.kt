/*
 * Groups a card token, last4, delightNumber and a virtual-card flag into one immutable value.
 */
package com.brarilio.driverapp.core.models.domain

data class RedCardInfo(
    val cardToken: String,
    val last4: String,
    val delightNumber: String,
    val isVirtualCard: Boolean
)
