/*
 * Pairs a delivery id with a masking code as one immutable value.
 */
package com.brarilio.driverapp.ui.onDash.common.o

data class CallTextEvent(val deliveryId: String, val maskingCode: String)
