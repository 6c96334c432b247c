/*
 * Illegal-state exception taking just a message; its constructor accepts no cause.
 */
package com.brarilio.driverapp.checkout.error

class InvalidStateFailure(message: String) : IllegalStateException(message)
