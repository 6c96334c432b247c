/*
 * Illegal-state exception that carries only a message and takes no cause.
 */
package com.brarilio.driverapp.checkout.error

class IllegalStateFailure(message: String) : IllegalStateException(message)
