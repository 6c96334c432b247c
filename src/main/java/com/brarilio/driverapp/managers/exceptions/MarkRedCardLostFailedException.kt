/*
 * Subclass of IllegalStateException holding the thrower's message and no cause.
 */
package com.brarilio.driverapp.managers.exceptions

class MarkRedCardLostFailedException(message: String) : IllegalStateException(message)
