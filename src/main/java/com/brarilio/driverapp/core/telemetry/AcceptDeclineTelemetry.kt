/*
 * Defines one analytics event for the pay info shown on the accept/decline view, and a method that
 * logs it with delivery, experiment and pay fields. The signal is built and registered when an
 * instance is constructed, so callers only need to call trackPayInfo.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class AcceptDeclineTelemetry : TelemetryGroup("AcceptDeclineTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "accept-decline-analytics",
        description = "Analytic data for Accept Decline view."
    )

    private val payInfoEvent = EventSignal(
        name = "dx_mobile_shadow_accept_model_pay ",
        description = "Tracks the pay info view for shadow deliveries",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    fun trackPayInfo(
        deliveryUuid: String,
        isTreatment: Boolean,
        isDeliveryReserved: Boolean,
        payInfoTitle: String,
        payInfoDescription: String,
        payPerActiveHour: Int,
    ) {
        // The fields are supplied through a lambda rather than a ready map, and payPerActiveHour
        // goes in as a raw Int with no formatting.
        payInfoEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_treatment" to isTreatment,
                "delivery_reserved" to isDeliveryReserved,
                "pay_info_title" to payInfoTitle,
                "pay_info_description" to payInfoDescription,
                "pay_per_active_hour" to payPerActiveHour
            )
        }
    }
}
