/*
 * Models the three screens the queue fragment can show: check-in with a code and an address, a
 * waiting screen built from raw numbers, and a newer waiting screen built from ready-made texts
 * with an optional compensation banner.
 */
package com.brarilio.driverapp.ui.onDash.queue

sealed class QueueState {
    data class CheckIn(
        val checkInCode: String,
        val queueTimeMinutes: Int,
        val addressInfo: AddressInfoViewState
    ) : QueueState()

    data class AwaitingOrder(
            val queueTimeMinutes: Int,
            val queuePosition: Int
    ) : QueueState()

    data class AwaitingOrderV2(
            val estimatedWaitTimeText: String,
            val queuePositionText: String,
            val doShowAdditionalCompensation: Boolean,
            val compensationTitle: String,
            val compensationDescription: String
    ) : QueueState()
}
