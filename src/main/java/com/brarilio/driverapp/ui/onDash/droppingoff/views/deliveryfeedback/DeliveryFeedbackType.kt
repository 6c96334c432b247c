/*
 * Positive and negative feedback kinds, each tagged with a fixed group string.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

enum class DeliveryFeedbackType(val group: String) {
    POSITIVE(group = "good_delivery"),
    NEGATIVE(group = "bad_delivery")
}
