/*
 * Holds the nullable result of a store-closed check; null means the status key was missing or
 * null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class StoreClosedCheckResponse(
        @SerializedName("status")
        var status: Boolean? = null
) {
    override fun toString(): String =
            "StoreClosedCheckResponse(" +
                    "status=$status)"
}
