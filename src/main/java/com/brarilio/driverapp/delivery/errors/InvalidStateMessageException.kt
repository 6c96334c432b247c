/*
 * IllegalStateException subtype that carries a required message string.
 */
package com.brarilio.driverapp.delivery.errors

class InvalidStateMessageException(message: String) : IllegalStateException(message)
