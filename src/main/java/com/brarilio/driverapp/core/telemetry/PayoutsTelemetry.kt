/*
 * Declares the payout banner and earnings transfers analytics events in one group, and exposes a
 * track method for four of them. All five signals register during construction, in declaration
 * order: the init block runs between primaryButtonEvent and dismissEvent, after analyticsGroup is
 * set.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class PayoutsTelemetry : TelemetryGroup("PayoutsTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "payouts-analytics",
        description = "Analytic data for Payouts."
    )

    private val primaryButtonEvent = EventSignal(
        name = "m_payout_config_banner_primary_button_tapped",
        description = "When dasher taps primary button on banner.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    // Registered only; this class never logs it.
    init {
        // The signal is built without storing a reference, so it cannot be logged later from this
        // class unless a property is added.
        EventSignal(
                name = "m_payout_config_banner_secondary_button_tapped",
                description = "When dasher taps secondary button on banner.",
                groups = setOf(analyticsGroup),
            ).register()
    }

    private val dismissEvent = EventSignal(
        name = "m_payout_config_banner_dismiss_button_tapped",
        description = "When dasher taps dismiss button on banner.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    private val transfersSectionEvent = EventSignal(
        name = "m_earnings_transfers_section",
        description = "When dasher taps on transfers section.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    private val japanTaxEvent = EventSignal(
        name = "m_earnings_transfers_japan_tax_compliance_shown",
        description = "When Japan Tax Compliance shown in Transfers Details screen.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    /**
     * The source string is logged unchanged, so callers decide how an absent source is labelled.
     */
    fun trackDismiss(source: String) = dismissEvent.logEvent {
        mapOf("source" to source)
    }

    /**
     * This method takes no arguments, so the event carries no fields; the same holds for
     * trackTransfersSection.
     */
    fun trackJapanTaxShown() = japanTaxEvent.logEvent()

    fun trackPrimaryButton(source: String, action: String) = primaryButtonEvent.logEvent {
        mapOf("source" to source, "action" to action)
    }

    fun trackTransfersSection() = transfersSectionEvent.logEvent()
}
