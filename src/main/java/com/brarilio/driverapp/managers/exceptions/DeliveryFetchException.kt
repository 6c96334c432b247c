/*
 * Turns a delivery fetch failure into one exception that carries a DeliveryErrorType. The error
 * type can be given directly or derived from the failure that caused it. When no type is given,
 * the companion function maps the thrown failure to a type, and the original throwable stays
 * attached as the cause.
 */
package com.brarilio.driverapp.managers.exceptions

import com.brarilio.driverapp.delivery.errors.DeliveryErrorType
import java.io.IOException

import retrofit2.HttpException

/**
 * The message is the cause's message when there is one; otherwise it is built from the id and the
 * type name, for example "Failed to fetch delivery 42 IO".
 */
class DeliveryFetchException(private val deliveryId: String, val errorType: DeliveryErrorType, cause: Throwable?) :
    RuntimeException(cause?.message ?: "Failed to fetch delivery $deliveryId ${errorType.name}", cause) {

    /**
     * With no cause, the message always falls back to the text built from the id and the type
     * name.
     */
    constructor(deliveryId: String, errorType: DeliveryErrorType) : this(deliveryId, errorType, null)

    /**
     * Both the error type and the cause come from the same throwable, so handlers can check
     * errorType instead of inspecting the cause.
     */
    constructor(deliveryId: String, throwable: Throwable) : this(deliveryId, fromThrowable(throwable), throwable)

    companion object {
        // IOException maps to IO and retrofit's HttpException maps to HTTP. A wrapped
        // DeliveryFetchException passes on its own type, which keeps the type when one is
        // rewrapped; anything else maps to UNKNOWN.
        fun fromThrowable(throwable: Throwable): DeliveryErrorType =
            when (throwable) {
                is IOException -> DeliveryErrorType.IO
                is HttpException -> DeliveryErrorType.HTTP
                is DeliveryFetchException -> throwable.errorType
                else -> DeliveryErrorType.UNKNOWN
            }
    }
}
