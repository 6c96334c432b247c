/*
 * Carries three Boolean flags read from a JSON response. Gson binds each property to a snake_case
 * key through @SerializedName, and each key differs from its Kotlin name.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class CommunicationLogResponse(
    @SerializedName("enforce_dasher_contacting_consumer")
    val shouldEnforceDxContactCx: Boolean,
    @SerializedName("dasher_texts_customer")
    val dasherTextedConsumer: Boolean,
    @SerializedName("dasher_calls_customer")
    val dasherCalledConsumer: Boolean
)
