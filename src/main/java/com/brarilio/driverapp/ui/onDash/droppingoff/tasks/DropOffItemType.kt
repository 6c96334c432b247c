/*
 * Defines the fixed set of drop-off task kinds as singleton objects, each carrying a key string
 * and an analytics event name. A DropOffTaskItem holds one of these objects as its type, and the
 * adapter passes it back to its click callbacks.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

sealed class DropOffItemType(val key: String, val analyticsEvent: String) {
    object ParkingDetails : DropOffItemType(
        key = "parking_details",
        analyticsEvent = "m_tap_drop_off_tasks_parking_details"
    )

    object IdConfirmation : DropOffItemType(
        key = "id_confirmation",
        analyticsEvent = "m_id_check_identity_confirmed"
    )

    object AgeVerification : DropOffItemType(
        key = "age_verification",
        analyticsEvent = "m_tap_drop_off_tasks_age_verification"
    ) {
        /**
         * This is a mutable field on a singleton, so it is shared process-wide: one write changes
         * what every reader sees until it is written again. It starts as true.
         */
        var enabled = true
    }

    object InAppIdVerification : DropOffItemType(
        key = "in_app_id_verification",
        analyticsEvent = "m_verify_cx_id_click"
    )

    object BarcodeScan : DropOffItemType(
        key = "barcode_scan",
        analyticsEvent = "m_tap_drop_off_tasks_barcode_scan"
    )

    object CateringSetup : DropOffItemType(
        key = "catering_setup",
        analyticsEvent = "m_tap_drop_off_tasks_catering_setup"
    )

    object Signature : DropOffItemType(
        key = "signature",
        analyticsEvent = "m_tap_drop_off_tasks_signature"
    )

    object DeliveryNotes : DropOffItemType(
        key = "delivery_notes",
        analyticsEvent = "m_tap_drop_off_tasks_delivery_notes"
    )
}
