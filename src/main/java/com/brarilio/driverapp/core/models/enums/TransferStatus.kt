/*
 * Transfer states paired with lowercase strings. fromValue matches exactly and case-sensitively,
 * so "PAID" or null gives UNDEFINED.
 */
package com.brarilio.driverapp.core.models.enums

enum class TransferStatus(val value: String) {
    TRANSFER_STATUS_NEW("new"),
    TRANSFER_STATUS_UNPAID("unpaid"),
    TRANSFER_STATUS_UNSENT("unsent"),
    TRANSFER_STATUS_PENDING("pending"),
    TRANSFER_STATUS_IN_TRANSIT("in_transit"),
    TRANSFER_STATUS_PAID("paid"),
    TRANSFER_STATUS_COMPLETED("completed"),
    TRANSFER_STATUS_FAILED("failed"),
    TRANSFER_STATUS_CANCELED("canceled"),
    /**
     * UNDEFINED has no branch of its own; "undefined" reaches it through else like any unlisted
     * text.
     */
    UNDEFINED("undefined");

    companion object {
        /**
         * Each listed constant needs its own branch here; a constant left out would parse as
         * UNDEFINED.
         */
        fun fromValue(value: String?): TransferStatus = when (value) {
            TRANSFER_STATUS_NEW.value -> TRANSFER_STATUS_NEW
            TRANSFER_STATUS_UNPAID.value -> TRANSFER_STATUS_UNPAID
            TRANSFER_STATUS_UNSENT.value -> TRANSFER_STATUS_UNSENT
            TRANSFER_STATUS_PENDING.value -> TRANSFER_STATUS_PENDING
            TRANSFER_STATUS_IN_TRANSIT.value -> TRANSFER_STATUS_IN_TRANSIT
            TRANSFER_STATUS_PAID.value -> TRANSFER_STATUS_PAID
            TRANSFER_STATUS_COMPLETED.value -> TRANSFER_STATUS_COMPLETED
            TRANSFER_STATUS_FAILED.value -> TRANSFER_STATUS_FAILED
            TRANSFER_STATUS_CANCELED.value -> TRANSFER_STATUS_CANCELED
            else -> UNDEFINED
        }
    }
}
