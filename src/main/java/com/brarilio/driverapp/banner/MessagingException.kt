/*
 * An IllegalStateException for messaging failures, with an optional underlying cause.
 */
package com.brarilio.driverapp.banner

class MessagingException : IllegalStateException {
    constructor(errorMessage: String) : super(errorMessage)

    constructor(errorMessage: String, cause: Exception) : super(errorMessage, cause)
}
