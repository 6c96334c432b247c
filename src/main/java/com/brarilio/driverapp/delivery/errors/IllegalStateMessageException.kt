/*
 * IllegalStateException that requires a message at construction.
 */
package com.brarilio.driverapp.delivery.errors

class IllegalStateMessageException(message: String) : IllegalStateException(message)
