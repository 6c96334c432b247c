/*
 * Logs in-app chat analytics for contactless image messages, with one method for a successful send
 * and one for a failure. Both methods build a map with fixed keys: type image, a success flag, the
 * channel URL and the delivery UUID. They pass it to a signal in the shared chat analytics group.
 * Only the failure method supplies a caller-provided error text.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register
import java.io.File

class DeliveryChatTelemetry : TelemetryGroup(groupName = Name) {

    private companion object {
        private const val Name = "DeliveryChatTelemetry"
    }

    private val deliveryChatAnalytics = SignalGroup<EventSignal>(
        name = "deliverychat-analytics",
        description = "Analytic data for in app chat events"
    )

    private val contactlessMessageSentEvent = EventSignal(
        name = "m_chat_contactless_message",
        description = "Fired when in app chat contactless successful photo or text sent.",
        groups = setOf(deliveryChatAnalytics)
    ).register()

    /**
     * This signal and the success signal above carry the same event name, so downstream data can
     * tell them apart only by the success field.
     */
    private val contactlessMessageFailedEvent = EventSignal(
        name = "m_chat_contactless_message",
        description = "Fired when in app chat contactless  photo or text failed to sent.",
        groups = setOf(deliveryChatAnalytics)
    ).register()

    fun trackContactlessPhotoFailed(file: File, message: String, channelUrl: String, deliveryUuid: String, error: String) {
        // The map is built before logEvent is called, and the lambda only returns it.
        val map = mapOf(
            "type" to "image",
            "success" to false,
            "channelUrl" to channelUrl,
            "delivery_uuid" to deliveryUuid,
            "error" to error
        )
        contactlessMessageFailedEvent.logEvent { map }
    }

    fun trackContactlessPhotoSent(file: File, message: String, channelUrl: String, deliveryUuid: String) {
        val map = mapOf(
            "type" to "image",
            "success" to true,
            "channelUrl" to channelUrl,
            "delivery_uuid" to deliveryUuid,
            "error" to ""
        )
        contactlessMessageSentEvent.logEvent { map }
    }
}
