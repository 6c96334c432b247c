/*
 * Takes the cause first and the message second, which is the reverse of RuntimeException's order,
 * and both may be null.
 */
package com.brarilio.driverapp.managers.exceptions

class GetStartingPointException(e: Throwable?, message: String?) : RuntimeException(message, e)
