/*
 * Single hook the payment view calls when a pay event arrives.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview

interface PaymentComponentCallbacks {
    fun onPayClick()
}
