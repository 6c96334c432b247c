/*
 * Registers seven rest-break signals, all in one analytics group, while the class is being
 * constructed, and offers one tracking method per signal. Four methods log with no payload at all;
 * the others turn their string arguments into a map under fixed snake_case keys. The UI texts and
 * times are sent exactly as received, with no formatting or checks here.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class RestRequirementTelemetry : TelemetryGroup("RestRequirementTelemetry") {
    /**
     * Declared first because every signal initialiser below reads it.
     */
    private val restRequirementGroup = SignalGroup<EventSignal>("rest-requirement-analytics", "Analytic data for Rest Requirement.")

    private val bannerShownEvent = EventSignal(
        "m_rest_break_banner_shown",
        "This event is triggered when the rest break banner is shown or is viewed on the home screen.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    private val bannerTappedEvent = EventSignal(
        "m_rest_break_banner_tapped",
        "This event is triggered when the \"Learn More\" button has been tapped.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    private val takeoverShownEvent = EventSignal(
        "m_rest_break_takeover_shown",
        "Triggered when the rest break takeover is shown.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    private val takeoverClosedEvent = EventSignal(
        "m_rest_break_takeover_closed",
        "This event is triggered when tapping on the X close button on the takeover screen.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    private val preventativeModalShownEvent = EventSignal(
        "m_preventative_rest_break_modal_shown",
        "Triggered when the preventative rest break modal is shown.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    private val gotItTappedEvent = EventSignal(
        "m_preventative_rest_break_modal_got_it_tapped",
        "Triggered when the \"Got It\" button is tapped on the modal.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    private val dashNowTappedEvent = EventSignal(
        "m_preventative_rest_break_modal_dash_now_tapped",
        "Triggered when the \"Dash Now\" button is tapped on the modal.",
        setOf(restRequirementGroup)
    ).also { it.register() }

    /**
     * Calls logEvent with no map, so only the event itself is recorded; the same holds for
     * trackGotItTapped, trackBannerTapped and trackTakeoverClosed.
     */
    fun trackDashNowTapped() {
        dashNowTappedEvent.logEvent()
    }

    fun trackGotItTapped() {
        gotItTappedEvent.logEvent()
    }

    fun trackPreventativeModalShown(body: String) {
        preventativeModalShownEvent.logEvent { mapOf("body" to body) }
    }

    /**
     * The parameter names differ from the keys: ctaText goes under call_to_action_text and the end
     * time under rest_break_end_time. Renaming a parameter leaves the payload unchanged, but
     * renaming a key changes it.
     */
    fun trackBannerShown(bannerText: String, ctaText: String, restBreakEndTimeIso8061: String) {
        bannerShownEvent.logEvent {
            mapOf(
                "banner_text" to bannerText,
                "call_to_action_text" to ctaText,
                "rest_break_end_time" to restBreakEndTimeIso8061
            )
        }
    }

    fun trackBannerTapped() {
        bannerTappedEvent.logEvent()
    }

    fun trackTakeoverClosed() {
        takeoverClosedEvent.logEvent()
    }

    /**
     * timestamp is sent under until_time; all four keys are always present, even when a string is
     * empty.
     */
    fun trackTakeoverShown(title: String, subtitle: String, timestamp: String, body: String) {
        takeoverShownEvent.logEvent {
            mapOf(
                "title" to title,
                "subtitle" to subtitle,
                "until_time" to timestamp,
                "body" to body
            )
        }
    }
}
