/*
 * Records analytics for a queue flow on arrival: the check-in code shown and the position in the
 * queue. Both signals share one analytics group and are registered on construction.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * End-points for the FIFO queue
 */
class ShadowDeliveryQueueTelemetry : TelemetryGroup("ShadowDeliveryQueueTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "shadow-delivery-analytics",
        description = "Analytic data for shadow delivery"
    )

    private val checkInCodeEvent =
        EventSignal(
                name = "m_fifo_arrived_at_mx_with_code",
                description = "Track Mx checkin code screen",
                groups = setOf(analyticsGroup)
            ).register()

    private val queuePositionEvent =
        EventSignal(
                name = "m_fifo_arrived_at_mx_queue_position",
                description = "Tracks Dx queue position screen",
                groups = setOf(analyticsGroup)
            ).register()

    /**
     * Shares queuePositionEvent with reportQueuePosition; only this variant adds
     * estimated_wait_time, so the presence of that key tells the two calls apart.
     */
    fun reportQueuePositionChange(queuePosition: Int, estimatedWaitTime: String) {
        queuePositionEvent.logEvent {
            mapOf(
                "queue_position" to queuePosition,
                "estimated_wait_time" to estimatedWaitTime
            )
        }
    }

    fun reportQueuePosition(queuePosition: Int) {
        queuePositionEvent.logEvent {
            mapOf(
                "queue_position" to queuePosition
            )
        }
    }

    /**
     * The check-in code is sent as given under check_in_code, with no formatting.
     */
    fun reportCheckInCode(checkInCode: String) {
        checkInCodeEvent.logEvent {
            mapOf(
                "check_in_code" to checkInCode
            )
        }
    }
}
