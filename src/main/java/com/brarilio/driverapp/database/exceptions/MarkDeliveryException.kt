/*
 * Subclass of IllegalStateException that carries only a caller-supplied message, so
 * IllegalStateException handlers catch it.
 */
package com.brarilio.driverapp.database.exceptions

class MarkDeliveryException(message: String) : IllegalStateException(message)
