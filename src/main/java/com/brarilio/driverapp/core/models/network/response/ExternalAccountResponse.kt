/*
 * Describes a linked bank account from a response: the routing number, the bank name and the last
 * four digits, read from the last4 key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ExternalAccountResponse(
        @SerializedName("routing_number")
        val routingNumber: String? = null,
        @SerializedName("bank_name")
        val bankName: String? = null,
        @SerializedName("last4")
        val bankAccountLast4: String? = null
) {
    /**
     * Prints all three values, including the full routing number.
     */
    override fun toString(): String =
            "ExternalAccountResponse(" +
                    "routingNumber=$routingNumber, " +
                    "bankName=$bankName, " +
                    "bankAccountLast4=$bankAccountLast4)"
}
