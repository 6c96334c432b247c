/*
 * NullPointerException subtype that carries a required message string.
 */
package com.brarilio.driverapp.delivery.errors

class NullMessageException(message: String) : NullPointerException(message)
