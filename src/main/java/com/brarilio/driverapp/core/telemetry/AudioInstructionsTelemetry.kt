/*
 * Reports two analytics events for audio instructions: a tap on the on/off switch and each text
 * that is played. Both are tagged with the delivery UUID. Both signals join one shared group and
 * are registered while the object is constructed, so an instance can log as soon as it exists.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class AudioInstructionsTelemetry : TelemetryGroup("AudioInstructionsTelemetry") {

    /**
     * Declared before the signals because Kotlin runs property initializers in order, and each
     * signal reads this group in its own initializer.
     */
    private val analyticsGroup: SignalGroup<EventSignal> =
        SignalGroup(
            name = "audio-instructions-analytics",
            description = "Analytic data for tracking Audio instructions feature"
        )

    private val switchTappedEvent = EventSignal(
        name = "m_audio_instructions_switch_tapped",
        description = "Sent when the “audio instructions” switch is tapped",
        groups = setOf(analyticsGroup)
    ).also { it.register() }

    private val textEvent = EventSignal(
        name = "m_audio_instructions_text",
        description = "Sent when the “audio instructions” is played out to the Dx",
        groups = setOf(analyticsGroup)
    ).also { it.register() }

    fun trackSwitchTapped(deliveryUuid: String, isEnabled: Boolean) {
        switchTappedEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "is_enabled" to isEnabled
            )
        }
    }

    /**
     * Length and volume are sent exactly as passed, and nothing is derived from text here; a
     * volume of 7 out of 15 goes out as 7 and 15.
     */
    fun trackAudioText(deliveryUuid: String, text: String, textLength: Int, audioVolume: Int, maxAudioVolume: Int) {
        textEvent.logEvent {
            mapOf(
                "delivery_uuid" to deliveryUuid,
                "audio_instructions_text" to text,
                "audio_instructions_text_length" to textLength,
                "audio_volume" to audioVolume,
                "max_audio_volume" to maxAudioVolume
            )
        }
    }
}
