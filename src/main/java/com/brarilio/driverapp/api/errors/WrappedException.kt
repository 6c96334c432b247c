/*
 * Runtime exception whose blank message is replaced by the cause's string form.
 */
package com.brarilio.driverapp.api.errors

class WrappedException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(if (message.isNullOrBlank()) cause.toString() else message, cause)
