/*
 * Runtime exception whose string form is its message alone, falling back to the standard form when
 * the message is null or blank.
 */
package com.brarilio.driverapp.api.errors

class DetailedException(message: String?, cause: Throwable?) :
    RuntimeException(message, cause) {
    override fun toString(): String {
        return message.let { detailedMessage ->
            if (detailedMessage.isNullOrBlank()) {
                super.toString()
            } else {
                detailedMessage
            }
        }
    }
}
