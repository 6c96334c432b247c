/*
 * Subclass of IllegalStateException with two constructors, one taking a message alone and one also
 * taking a cause, so handlers for that type catch it.
 */
package com.brarilio.driverapp.framework.messaging

class InvalidPushMessageException : IllegalStateException {
    constructor(errorMessage: String) : super(errorMessage)

    /**
     * The cause is typed as Exception, so an Error or other non-Exception Throwable can't be
     * wrapped here.
     */
    constructor(errorMessage: String, cause: Exception) : super(errorMessage, cause)
}
