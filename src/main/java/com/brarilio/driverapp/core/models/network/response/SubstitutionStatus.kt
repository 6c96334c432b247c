/*
 * Maps the server's prefixed status strings to shorter enum names.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

enum class SubstitutionStatus {
    /**
     * A JSON string that matches none of these four gives null from Gson, not UNSPECIFIED.
     */
    @SerializedName("SUBSTITUTION_STATUS_UNSPECIFIED")
    UNSPECIFIED,
    @SerializedName("SUBSTITUTION_STATUS_CONTACT_CUSTOMER")
    CONTACT_CUSTOMER,
    @SerializedName("SUBSTITUTION_STATUS_REFUND_CUSTOMER")
    REFUND_CUSTOMER,
    @SerializedName("SUBSTITUTION_STATUS_SELECT_SUBSTITUTION")
    SELECT_SUBSTITUTION
}
