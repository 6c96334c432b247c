/*
 * Feedback category whose fields all have defaults: id 0 and null strings.
 */
package com.brarilio.driverapp.core.models.domain

data class PostDeliveryFeedbackCategory(
    val id: Int = 0,
    val group: String? = null,
    val name: String? = null,
    val nameToShow: String? = null
)
