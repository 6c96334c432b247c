/*
 * Delivery contact state; call and text info default to hidden, and unread messages default to
 * zero.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.viewstate

data class ContactViewState(
    val deliveryId: String,
    val maskingCode: String,
    val doShowCallInfo: Boolean = false,
    val doShowTextInfo: Boolean = false,
    val unreadMessagesCount: Int = 0
)
