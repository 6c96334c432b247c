/*
 * Holds a single event signal, registered when the class is constructed, which
 * trackWaitingForOrderView logs with no attributes each time it is called.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class OnADashTelemetry() : TelemetryGroup("OnADashTelemetry") {

    /**
     * Initialized first so the signal below can reference it in its groups set.
     */
    private val analyticsGroup: SignalGroup<EventSignal> = SignalGroup(
        name = "on-a-dash-analytics",
        description = "Analytic data for On a dash flow."
    )

    private val waitingForOrderEvent: EventSignal = EventSignal(
        name = "m_on_waiting_for_order_view",
        description = "Fired when waiting for order view is shown.",
        groups = setOf(analyticsGroup)
    ).also { it.register() }

    fun trackWaitingForOrderView() {
        waitingForOrderEvent.logEvent()
    }

}
