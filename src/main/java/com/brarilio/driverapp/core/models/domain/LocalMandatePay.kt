/*
 * Holds monetary fields with an optional label and info text and gives them value equality; the
 * monetary part is compared through its own equals and hashCode.
 */
package com.brarilio.driverapp.core.models.domain

class LocalMandatePay(
        val localMandatePayMonetaryFields: MonetaryFields,
        val localMandatePayLabel: String?,
        val localMandatePayInfo: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalMandatePay) return false

        return localMandatePayMonetaryFields == other.localMandatePayMonetaryFields &&
                localMandatePayLabel == other.localMandatePayLabel &&
                localMandatePayInfo == other.localMandatePayInfo
    }

    override fun hashCode(): Int {
        var result = localMandatePayMonetaryFields.hashCode()
        // A null label or info adds 0 to the hash. This matches equals, where two nulls compare
        // equal and null never equals a string.
        result = 31 * result + (localMandatePayLabel?.hashCode() ?: 0)
        result = 31 * result + (localMandatePayInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LocalMandatePay(localMandatePayMonetaryFields=$localMandatePayMonetaryFields, " +
                "localMandatePayLabel=$localMandatePayLabel, " +
                "localMandatePayInfo=$localMandatePayInfo)"
}
