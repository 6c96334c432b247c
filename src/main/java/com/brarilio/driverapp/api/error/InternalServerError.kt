/*
 * RuntimeException whose toString gives only the message when it is not blank, and otherwise the
 * default Throwable text.
 */
package com.brarilio.driverapp.api.error

class InternalServerError(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    override fun toString(): String {
        return message.takeUnless {
            it.isNullOrBlank()
        } ?: super.toString()
    }
}
