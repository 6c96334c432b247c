/*
 * Illegal-state exception built from a message alone; no cause can be attached.
 */
package com.brarilio.driverapp.checkout.error

class InvalidStateException(message: String) : IllegalStateException(message)
