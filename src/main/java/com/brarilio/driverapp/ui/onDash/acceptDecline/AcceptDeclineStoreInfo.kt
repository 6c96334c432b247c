/*
 * One store row's text, order count, icon choice and count visibility.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

data class AcceptDeclineStoreInfo(val name: String, val orderCount: Int, val icon: StoreInfoIcon, val doShowOrderCount: Boolean)
