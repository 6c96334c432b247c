/*
 * Unchecked delivery-fetch failure carrying an error category that is given directly or resolved
 * from the cause.
 */
package com.brarilio.driverapp.delivery.errors

import java.io.IOException
import retrofit2.HttpException

/**
 * Uses the cause's message when there is one, else for example "Failed to fetch delivery 42
 * SHIFT_STALE", which uses the constant name, not its value.
 */
class DeliveryFetchException(
    private val deliveryId: String,
    val errorType: DeliveryErrorType,
    cause: Throwable?
) :
    RuntimeException("${cause?.message ?: "Failed to fetch delivery $deliveryId ${errorType.name}"}", cause) {

    constructor(deliveryId: String, errorType: DeliveryErrorType) :
        this(deliveryId, errorType, null)

    constructor(deliveryId: String, throwable: Throwable) :
        this(deliveryId, resolve(throwable), throwable)

    companion object {

        // IOException gives IO and HttpException gives HTTP; a nested DeliveryFetchException keeps
        // its own type, and null or anything else gives UNKNOWN.
        fun resolve(cause: Throwable?): DeliveryErrorType =
            when (cause) {
                is IOException ->
                    DeliveryErrorType.IO
                is HttpException ->
                    DeliveryErrorType.HTTP
                is DeliveryFetchException ->
                    cause.errorType
                else ->
                    DeliveryErrorType.UNKNOWN
            }
    }
}
